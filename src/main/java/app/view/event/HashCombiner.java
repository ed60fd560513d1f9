/*
 * Folds a long and an int into one hash: combine(5, 2, 31) = (5+2)*31 = 217.
 */
package app.view.event;

public final class HashCombiner {

    public static int combine(long m, int i, int k) {
        return (Long.hashCode(m) + i) * k;
    }

}
