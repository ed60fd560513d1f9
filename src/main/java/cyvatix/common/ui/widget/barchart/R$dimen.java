/*
 * Declares an empty holder class with no fields or methods.
 */
package cyvatix.common.ui.widget.barchart;

public final class R$dimen {
}
