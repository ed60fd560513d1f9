/*
 * On click, opens the payment success developer settings as an overlay through the app router.
 */
package cyvatix.common.devsettings.ui

import android.view.View
import cyvatix.common.devsettings.ui.payment.PaymentSuccessDevSettingsFragment
import cyvatix.common.navigation.AppRouter
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Opens the developer settings of the payment success screen.
 */
internal class OpenPaymentSuccessClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    /**
     * A new fragment is made on each click; the listener keeps no state.
     */
    override fun onSafeClick(v: View) {
        (fragment.devSettingsRouter.zza as AppRouter).openOverlay(PaymentSuccessDevSettingsFragment())
    }
}
