/*
 * Holds two integer arrays, AppBar and AsToolbar, each with entries in ascending order.
 */
package cyvatix.common.ui.widget.toolbar;

public final class R$styleable {
  public static final int[] AppBar={
		2130968619, 2130969589, 2130969592, 2130969842
	};
  public static final int[] AsToolbar={
		2130968646, 2130968979, 2130969586, 2130969853,
		2130969854, 2130970004, 2130970085
	};
}
