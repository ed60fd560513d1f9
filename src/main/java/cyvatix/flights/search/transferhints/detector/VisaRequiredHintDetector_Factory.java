/*
 * Creates a new VisaRequiredHintDetector on every get() call; InstanceHolder keeps one factory,
 * which needs no state or inputs.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class VisaRequiredHintDetector_Factory implements Factory<VisaRequiredHintDetector> {
  @Override
  public VisaRequiredHintDetector get() {
    return new VisaRequiredHintDetector();
  }

  public static final class InstanceHolder {
    public static final VisaRequiredHintDetector_Factory INSTANCE = new VisaRequiredHintDetector_Factory();
  }
}
