/*
 * Holds the NoInternetView integer array, three values in ascending order.
 */
package cyvatix.common.ui.widget.nointernet;

public final class R$styleable {
  public static final int[] NoInternetView={
		2130968636, 2130968639, 2130970018
	};
}
