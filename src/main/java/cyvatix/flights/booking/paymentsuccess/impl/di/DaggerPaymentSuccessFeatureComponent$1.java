package cyvatix.flights.booking.paymentsuccess.impl.di;

/**
 * Type of the last, unused constructor parameter of DaggerPaymentSuccessFeatureComponent; callers
 * pass null. Never instantiated.
 */
public final class DaggerPaymentSuccessFeatureComponent$1 {
    private DaggerPaymentSuccessFeatureComponent$1() {
    }
}
