/*
 * Orders possibly null Comparables with null first: compareNullable(null, x) gives -1, and
 * identical references, including two nulls, give 0.
 */
package comparison;

public class ComparableUtil {
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second)
            return 0;
        if (first == null)
            return -1;
        if (second == null)
            return 1;
        return first.compareTo(second);
    }
}
