/*
 * A Dagger factory that builds a new OvernightTransferHintDetector per get() call with no inputs;
 * InstanceHolder.INSTANCE is its one shared, stateless object.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class OvernightTransferHintDetector_Factory implements Factory<OvernightTransferHintDetector> {
  @Override
  public OvernightTransferHintDetector get() {
    return new OvernightTransferHintDetector();
  }

  public static final class InstanceHolder {
    public static final OvernightTransferHintDetector_Factory INSTANCE = new OvernightTransferHintDetector_Factory();
  }
}
