/*
 * Payment screen of assisted booking, acting as the view for a Mosby MVP presenter. bind fills a
 * RecyclerView with order, card form, pay button and agreement items, and each item's callback
 * becomes an Action on a relay that the presenter reads through observeActions. The presenter
 * comes from a Dagger component built from the host activity's component and kept in a
 * ViewModel-backed holder across configuration changes. The presenter then calls back to show or
 * hide progress, card errors and error dialogs.
 */
package cyvatix.flights.booking.assisted.payment

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.payment.adapter.PaymentGroupAdapter
import cyvatix.flights.booking.assisted.payment.di.DaggerPaymentComponent
import cyvatix.flights.booking.assisted.payment.item.OrderItem
import cyvatix.flights.booking.assisted.payment.item.PayButtonItem
import cyvatix.flights.booking.assisted.payment.item.PaymentCardFormItem
import cyvatix.flights.booking.assisted.payment.item.PurchaseAgreementItem
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidationError
import cyvatix.flights.booking.assisted.payment.view.PaymentCardFormView
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import cyvatix.flights.booking.assisted.util.goofyDialog
import cyvatix.flights.booking.assisted.util.indeterminateProgressDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_assisted_booking_payment.recyclerView
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.snackbar.AsSnackbar

class PaymentFragment : BaseMvpFragment<PaymentMvpView, MvpPresenter<PaymentMvpView>>(), PaymentMvpView {

    /**
     * Set by showPaymentProgress so that hidePaymentProgress can dismiss it; stays null until the
     * first showPaymentProgress call.
     */
    private var paymentProgressDialog: ProgressDialog? = null

    // Survives configuration changes via a ViewModel-backed holder
    private val componentLazy = NonConfigurationInstanceLazy(
        {
            // The host must be an AssistedBookingActivity, or this cast throws when the component
            // is first read.
            val assistedBookingComponent =
                (activity as AssistedBookingActivity).component

            DaggerPaymentComponent
                .factory()
                .create(assistedBookingComponent)
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * A PublishRelay does not replay, so actions sent before the presenter subscribes are dropped;
     * it never ends with an error.
     */
    private val actionsRelay = PublishRelay.create<PaymentMvpView.Action>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_assisted_booking_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the bottom by the system inset so the last item is not hidden under the navigation
        // bar.
        view.applySystemWindowInsetsToPadding(bottom = true)
        recyclerView.addItemDecoration(
            OffsetsItemDecoration(resources.getDimensionPixelOffset(R.dimen.guides_standard_margin))
        )
    }

    /**
     * Reading value builds the component on first use, so the fragment must already be attached to
     * its activity.
     */
    override fun createPresenter(): MvpPresenter<PaymentMvpView> =
        componentLazy.value.presenter

    /**
     * Each call builds a new adapter, so any card form state the old items held is lost; the total
     * price feeds both the order item and the pay button.
     */
    override fun bind(state: PaymentMvpView.State) {
        val model = state.model

        recyclerView.adapter = PaymentGroupAdapter(
            OrderItem(model.priceInfo.totalPrice) {
                actionsRelay.accept(PaymentMvpView.Action.OrderDetailsItemClicked)
            },
            PaymentCardFormItem { paymentCardModel ->
                actionsRelay.accept(PaymentMvpView.Action.PaymentCardChanged(paymentCardModel))
            },
            PayButtonItem(model.priceInfo.totalPrice) {
                actionsRelay.accept(PaymentMvpView.Action.PayButtonClicked)
            },
            PurchaseAgreementItem {
                actionsRelay.accept(PaymentMvpView.Action.PurchaseAgreementLinkClicked)
            }
        )
    }

    override fun showPaymentCardValidationError(errors: List<PaymentCardValidationError>) {
        // If bind has not run yet, there is no adapter, and the method returns without marking
        // fields or showing the snackbar.
        val paymentCardFormItem = (recyclerView.adapter as? PaymentGroupAdapter)
            ?.paymentCardFormItem
            ?: return

        // Each flag is set by membership in errors, so duplicates change nothing and an empty list
        // clears every flag; [CardNumberError] sets only cardNumberError.
        paymentCardFormItem.paymentCardFormState = paymentCardFormItem.paymentCardFormState.copy(
            errors = PaymentCardFormView.PaymentCardFormErrors(
                cardNumberError = PaymentCardValidationError.CardNumberError in errors,
                expirationDateError = PaymentCardValidationError.ExpirationDateError in errors,
                securityCodeError = PaymentCardValidationError.SecurityCodeError in errors,
                cardholderNameError = PaymentCardValidationError.CardholderNameError in errors,
            )
        )

        // Without this the item would keep drawing its old state.
        paymentCardFormItem.notifyChanged()

        // The view is null once it has been destroyed, and then the snackbar is skipped.
        view?.let {
            AsSnackbar.make(it, R.string.assisted_booking_payment_card_validation_error, 0).show()
        }
    }

    override fun showPaymentProgress() {
        paymentProgressDialog = indeterminateProgressDialog(R.string.payment_processing) {
            // The user cannot cancel the dialog; it closes only through hidePaymentProgress.
            setCancelable(false)
        }
    }

    override fun hidePaymentProgress() {
        paymentProgressDialog?.dismiss()
    }

    override fun showPaymentError(e: PaymentMvpView.PayError) {
        val title = getString(R.string.ticket_purchase_error)
        // The when covers every PayError subtype; the message fields are not read, and each case
        // shows a fixed string resource.
        val description = when (e) {
            is PaymentMvpView.PayError.PaymentError -> getString(R.string.payment_error_message)
            is PaymentMvpView.PayError.ValidationError -> getString(R.string.validation_error_message)
            PaymentMvpView.PayError.GenericError -> getString(R.string.default_error_message)
        }
        goofyDialog(title, description, getString(R.string.label_ok))
    }

    override fun showRedirectToAgencySiteAlert() {
        goofyDialog(
            getString(R.string.assisted_preauth_title),
            getString(R.string.assisted_preauth_message),
            getString(R.string.label_ok)
        )
    }

    /**
     * hide() returns a plain Observable, so subscribers cannot push actions into the relay.
     */
    override fun observeActions(): Observable<PaymentMvpView.Action> = actionsRelay.hide()
}
