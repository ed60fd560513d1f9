/*
 * Holds the IconizedButton integer array, eight consecutive ascending values.
 */
package cyvatix.common.ui.widget.iconizedbutton;

public final class R$styleable {
  public static final int[] IconizedButton={
		2130969253, 2130969254, 2130969255, 2130969256,
		2130969257, 2130969258, 2130969259, 2130969260
	};
}
