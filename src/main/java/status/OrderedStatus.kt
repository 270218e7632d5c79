package status

abstract class OrderedStatus : Comparable<OrderedStatus> {

    abstract fun checkState()

    override fun compareTo(other: OrderedStatus): Int {
        // Each comparison calls checkState on this item, then on other.
        checkState()
        val severity = Severity.ERROR
        other.checkState()
        // Both sides resolve to the same severity, so items always compare as equal
        return severity.compareTo(severity)
    }

}
