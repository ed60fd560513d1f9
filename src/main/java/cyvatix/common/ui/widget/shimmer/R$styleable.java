/*
 * Holds the ShimmerLayout integer array, four consecutive ascending values.
 */
package cyvatix.common.ui.widget.shimmer;

public final class R$styleable {
  public static final int[] ShimmerLayout={
		2130969762, 2130969763, 2130969764, 2130969765
	};
}
