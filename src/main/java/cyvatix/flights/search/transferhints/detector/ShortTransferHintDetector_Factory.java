/*
 * Builds a new ShortTransferHintDetector on each get() with no inputs; InstanceHolder exposes one
 * shared factory, created when the holder is first touched.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class ShortTransferHintDetector_Factory implements Factory<ShortTransferHintDetector> {
  @Override
  public ShortTransferHintDetector get() {
    return new ShortTransferHintDetector();
  }

  public static final class InstanceHolder {
    public static final ShortTransferHintDetector_Factory INSTANCE = new ShortTransferHintDetector_Factory();
  }
}
