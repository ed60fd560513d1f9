/*
 * Holds the Badge integer array, whose entries are kept in ascending order.
 */
package cyvatix.common.ui.widget.badge;

public final class R$styleable {
  public static final int[] Badge={
		16842804, 16842904, 16843071, 16843072, 16843883,
		2130968657, 2130968672, 2130968674, 2130969251, 2130969536,
		2130969537, 2130969599, 2130970063
	};
}
