/*
 * Holds one constant int array, Loader, with four fixed entries.
 */
package cyvatix.library.view;

public final class R$styleable {
  public static final int[] Loader = { 2130969467, 2130969468, 2130969469, 2130969470 };
}
