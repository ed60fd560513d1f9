/*
 * Holds a single int array of attribute ids for the DashedLineView styleable.
 */
package cyvatix.flights.booking.assisted;

public final class R$styleable {
    public static final int[] DashedLineView = {2130969044, 2130969081, 2130969445, 2130969847};
}
