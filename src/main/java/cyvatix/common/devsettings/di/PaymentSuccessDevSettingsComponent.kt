package cyvatix.common.devsettings.di

/**
 * The payment success dev settings screen's component; its fragment takes what it needs from the
 * app component the implementation holds.
 */
interface PaymentSuccessDevSettingsComponent
