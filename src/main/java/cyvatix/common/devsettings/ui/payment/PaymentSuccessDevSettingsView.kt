/*
 * Contract between the payment-success dev settings screen and its presenter: user input flows out
 * as ViewAction values through observeActions, and each new state comes back through bind.
 */
package cyvatix.common.devsettings.ui.payment

import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface PaymentSuccessDevSettingsView : MvpView {
    fun observeActions(): Observable<ViewAction>

    fun bind(state: PaymentSuccessDevSettingsState)

    sealed class ViewAction {
        data class AssistedTypeSelected(val typeId: Int) : ViewAction()
        data class SkipNativeAssistedPaymentSwitched(val isChecked: Boolean) : ViewAction()
        data class MockPaymentSuccessSwitched(val isChecked: Boolean) : ViewAction()
        // A single object suffices because this click carries no data.
        object OpenPaymentSuccessScreenClick : ViewAction()
    }
}
