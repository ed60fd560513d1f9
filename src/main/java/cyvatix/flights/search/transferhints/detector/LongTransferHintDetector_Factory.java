/*
 * Creates a fresh LongTransferHintDetector each time get() is called; InstanceHolder holds one
 * shared factory because it keeps no state.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class LongTransferHintDetector_Factory implements Factory<LongTransferHintDetector> {
  @Override
  public LongTransferHintDetector get() {
    return new LongTransferHintDetector();
  }

  public static final class InstanceHolder {
    public static final LongTransferHintDetector_Factory INSTANCE = new LongTransferHintDetector_Factory();
  }
}
