/*
 * Shows the assisted booking payment success screen by inflating its layout and handing the model
 * from the fragment arguments to the embedded success view. The Dagger component is built lazily
 * from the host activity's component. It is cached in a ViewModel-scoped holder, and the presenter
 * is taken from it. Back presses are turned into actions on a relay, which the presenter observes
 * and handles. The fragment itself never closes the screen.
 */
package cyvatix.flights.booking.assisted.success

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.success.di.DaggerPaymentSuccessComponent
import cyvatix.flights.booking.assisted.success.model.PaymentSuccessModel
import cyvatix.flights.booking.assisted.success.view.AssistedPaymentSuccessfulView
import com.google.android.gms.internal.ads.FragmentArguments
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class PaymentSuccessFragment : BaseMvpFragment<PaymentSuccessMvpView, MvpPresenter<PaymentSuccessMvpView>>(), PaymentSuccessMvpView {

    /**
     * Backed by the fragment arguments, so it has to be assigned through create before
     * onViewCreated reads it.
     */
    private var model: PaymentSuccessModel by FragmentArguments.argument(this)

    // Component is kept in a ViewModel-backed holder so it survives configuration changes
    private val componentLazy =
        NonConfigurationInstanceLazy(
            {
                // Runs only on first access, from createPresenter, and needs the host to be an
                // AssistedBookingActivity or the cast throws.
                val activityComponent = (activity as AssistedBookingActivity).component
                DaggerPaymentSuccessComponent.factory()
                    .create(activityComponent)
            },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
        )

    override fun createPresenter(): MvpPresenter<PaymentSuccessMvpView> =
        componentLazy.value.presenter


    /**
     * A PublishRelay keeps no history, so actions emitted before the presenter subscribes are
     * lost.
     */
    private val actionsRelay = PublishRelay.create<PaymentSuccessMvpView.Action>()
    /**
     * hide exposes only the Observable side, so subscribers cannot push actions into the relay.
     */
    override fun observeActions(): Observable<PaymentSuccessMvpView.Action> =
        actionsRelay.hide()

    /**
     * Always reports the press as consumed after emitting the action, leaving the decision to
     * finish to the presenter.
     */
    override fun onBackPressed(): Boolean {
        actionsRelay.accept(PaymentSuccessMvpView.Action.BackButtonClicked)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_assisted_booking_payment_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the inflated layout has no view with this id.
        requireView().findViewById<AssistedPaymentSuccessfulView>(R.id.paymentSuccessfulView)!!
            .setUpView(model)
    }

    companion object {
        /**
         * The model is kept in the arguments, so it survives recreation.
         */
        fun create(model: PaymentSuccessModel): PaymentSuccessFragment =
            PaymentSuccessFragment().apply { this.model = model }
    }
}
