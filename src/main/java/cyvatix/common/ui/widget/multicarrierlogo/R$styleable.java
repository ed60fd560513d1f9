/*
 * Holds the MultiCarrierLogoView integer array, six values in ascending order.
 */
package cyvatix.common.ui.widget.multicarrierlogo;

public final class R$styleable {
  public static final int[] MultiCarrierLogoView={
		16842927, 2130969130, 2130969131, 2130969132,
		2130969474, 2130969611
	};
}
