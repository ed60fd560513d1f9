/*
 * Lists the ten resource ids grouped under the ExplorePlaceholderView styleable, in array order.
 */
package cyvatix.explore.ui;

public final class R$styleable {
  public static final int[] ExplorePlaceholderView = {
    0x7f04009e, 0x7f0402ae, 0x7f0402b1, 0x7f0402b3,
    0x7f0402b4, 0x7f0402b6, 0x7f0404fe, 0x7f040501,
    0x7f040594, 0x7f040597
  };
}
