/*
 * Supplies a new TravelRestrictionsTransferHintDetector to Dagger on each get() call; since the
 * factory has no fields, one shared copy lives in InstanceHolder.INSTANCE.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class TravelRestrictionsTransferHintDetector_Factory implements Factory<TravelRestrictionsTransferHintDetector> {
  @Override
  public TravelRestrictionsTransferHintDetector get() {
    return new TravelRestrictionsTransferHintDetector();
  }

  public static final class InstanceHolder {
    public static final TravelRestrictionsTransferHintDetector_Factory INSTANCE = new TravelRestrictionsTransferHintDetector_Factory();
  }
}
