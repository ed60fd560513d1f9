/*
 * Immutable snapshot of the payment-success developer settings screen, handed to the view's bind
 * for rendering.
 */
package cyvatix.common.devsettings.ui.payment

data class PaymentSuccessDevSettingsState(
    val isOpenPaymentSuccessVisible: Boolean,
    val isMockPaymentSuccessChecked: Boolean,
    val isSkipAssistedPaymentChecked: Boolean,
    val selectedAssistedTypeId: Int,
    val assistedMobileTypeModels: List<AssistedMobileTypeModel>?,
)
