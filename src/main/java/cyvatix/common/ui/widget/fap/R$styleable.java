/*
 * Holds the FloatingActionPanel integer array, five consecutive ascending values.
 */
package cyvatix.common.ui.widget.fap;

public final class R$styleable {
  public static final int[] FloatingActionPanel={
		2130969174, 2130969175, 2130969176, 2130969177,
		2130969178
	};
}
