/*
 * A Dagger factory returning a new SightseeingTransferHintDetector per get() call; it takes no
 * dependencies, so InstanceHolder.INSTANCE is shared by every caller.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class SightseeingTransferHintDetector_Factory implements Factory<SightseeingTransferHintDetector> {
  @Override
  public SightseeingTransferHintDetector get() {
    return new SightseeingTransferHintDetector();
  }

  public static final class InstanceHolder {
    public static final SightseeingTransferHintDetector_Factory INSTANCE = new SightseeingTransferHintDetector_Factory();
  }
}
