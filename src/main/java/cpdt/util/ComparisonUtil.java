package cpdt.util;

public final class ComparisonUtil {

    private ComparisonUtil() {
    }

    /**
     * Compares two values of which either may be null; null comes first.
     */
    public static <T extends Comparable<? super T>> int compare(T a, T b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return a.compareTo(b);
    }
}
