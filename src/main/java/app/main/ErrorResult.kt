/*
 * Marks a failed load, carrying optional data and a message that default to null and empty; two
 * instances are equal only when both fields are equal.
 */
package app.main

class ErrorResult(val data: Any? = null, val message: String = "") : LoadResult(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (data != other.data) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Null data hashes as 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(data=$data, message=$message)"
    }
}
