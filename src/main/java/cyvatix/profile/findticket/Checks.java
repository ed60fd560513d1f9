/*
 * Static helpers for argument checks, null-tolerant equality and converting a seconds count into a
 * Date.
 */
package cyvatix.profile.findticket;

import java.util.Date;

public final class Checks {

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    // Converts seconds counted from 1904-01-01 UTC into a Date.
    public static Date toDate(long secondsSince1904) {
        // For example, an input of 2082844800 gives difference 0, which is the Unix epoch.
        long difference = -2082844800L + secondsSince1904;
        return new Date(difference * 1000L);
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal; a null and a non-null value never are.
        return a == b || (a != null && a.equals(b));
    }
}
