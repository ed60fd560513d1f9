/*
 * Holds one constant int array, FilterTag, with ten fixed entries.
 */
package cyvatix.library.view.filtertag;

public final class R$styleable {
  public static final int[] FilterTag = { 16842766, 16842804, 16842904, 16842923, 16842964,
          16843087, 2130968611, 2130968669, 2130969694, 2130969695 };
}
