/*
 * Holds the BarchartView integer array, whose entries are kept in ascending order.
 */
package cyvatix.common.ui.widget.barchart;

public final class R$styleable {
  public static final int[] BarchartView={
		16842904, 2130968777, 2130968778, 2130968779, 2130968780,
		2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
		2130968786, 2130968787
	};
}
