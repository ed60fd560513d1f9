package cyvatix.explore.filters;

import java.util.LinkedHashMap;

/**
 * Helpers that the hand-written components call through this name.
 */
public final class R$id {

  /**
   * A map that takes {@code expectedSize} entries without growing: a LinkedHashMap keeps the order the
   * bindings are put in.
   */
  public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
    int capacity;
    if (expectedSize < 3) {
      capacity = expectedSize + 1;
    } else if (expectedSize < (1 << 30)) {
      // The default load factor is 0.75, so this many buckets hold expectedSize entries.
      capacity = (int) (expectedSize / 0.75f + 1.0f);
    } else {
      capacity = Integer.MAX_VALUE;
    }
    return new LinkedHashMap<>(capacity);
  }
}
