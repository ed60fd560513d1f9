package cyvatix.common.devsettings.di;

/**
 * Type of the last, unused constructor parameter of DaggerPaymentSuccessDevSettingsComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerPaymentSuccessDevSettingsComponent$1 {
    private DaggerPaymentSuccessDevSettingsComponent$1() {
    }
}
