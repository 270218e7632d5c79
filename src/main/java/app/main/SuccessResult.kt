/*
 * Marks a successful load carrying possibly null data; equality and hash depend on data alone,
 * with null data hashing to 0.
 */
package app.main

class SuccessResult(val data: Any?) : LoadResult(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
