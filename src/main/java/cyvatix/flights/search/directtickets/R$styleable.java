/*
 * Holds a single-entry attribute id array named DirectTicketsView.
 */
package cyvatix.flights.search.directtickets;

public final class R$styleable {
  public static final int[] DirectTicketsView = new int[] {
      2130969114
  };
}
