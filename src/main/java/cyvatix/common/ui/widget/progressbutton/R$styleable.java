/*
 * Holds the ProgressButton integer array, five values in ascending order.
 */
package cyvatix.common.ui.widget.progressbutton;

public final class R$styleable {
  public static final int[] ProgressButton={
		2130969061, 2130969261, 2130969273, 2130969678,
		2130969749
	};
}
