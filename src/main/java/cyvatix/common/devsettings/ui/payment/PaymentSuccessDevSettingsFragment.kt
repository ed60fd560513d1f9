/*
 * Shows the payment-success developer settings screen and passes what the user does there to a
 * presenter. onCreate builds the DI component, and the Mosby base class then builds the presenter
 * from that component. The presenter pushes state into bind, which redraws every control. Clicks,
 * switches and radio choices become ViewAction values on a single relay, which the presenter reads
 * through observeActions.
 */
package cyvatix.common.devsettings.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.view.isVisible

import cyvatix.common.devsettings.di.DaggerPaymentSuccessDevSettingsComponent
import cyvatix.common.devsettings.di.PaymentSuccessDevSettingsComponent
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.onSafeClick

import com.hannesdorfmann.mosby.mvp.MvpFragment
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlinx.android.synthetic.main.fragment_dev_settings_payment.*

import ru.cyvatix.di.AppComponent
import ru.bruimafia.officialtickets.R

class PaymentSuccessDevSettingsFragment :
    MvpFragment<PaymentSuccessDevSettingsView, PaymentSuccessDevSettingsPresenter>(), PaymentSuccessDevSettingsView {

    /**
     * Set in onCreate. createPresenter reads it later, so using it before onCreate has run throws
     * on the uninitialised lateinit.
     */
    private lateinit var component: PaymentSuccessDevSettingsComponent

    /**
     * PublishRelay keeps no history, so actions sent before the presenter subscribes in attachView
     * are lost.
     */
    private val actionsRelay: PublishRelay<PaymentSuccessDevSettingsView.ViewAction> = PublishRelay.create()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component depends on the app-wide AppComponent, which the presenter uses to get all
        // of its collaborators.
        component = DaggerPaymentSuccessDevSettingsComponent.factory().create(
            AppComponent.appComponent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dev_settings_payment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region MVP

    override fun createPresenter(): PaymentSuccessDevSettingsPresenter {
        // The cast works only for the Dagger-built component made in onCreate. That exposes the
        // AppComponent that supplies the settings, flags, router and search-params repository.
        val appComponent = (component as DaggerPaymentSuccessDevSettingsComponent).appComponent
        return PaymentSuccessDevSettingsPresenter(
            appComponent.devSettings(),
            appComponent.featureFlagsRepository(),
            PaymentSuccessDevSettingsRouter(appComponent.PaymentSuccessRouter()),
            appComponent.oldSearchParamsRepository()
        )
    }

    /**
     * Called with each new state. It rebuilds the whole radio list instead of patching it, so the
     * group always matches the current list of models.
     */
    override fun bind(state: PaymentSuccessDevSettingsState) {
        openPaymentSuccessButton.isVisible = state.isOpenPaymentSuccessVisible

        // Without clearing first, each state would add another full set of buttons to the group.
        assistedTypeOverrideRadioGroup.removeAllViews()

        // A null model list leaves the group empty. Each button's tag holds the model id, which is
        // the enum ordinal set by the presenter.
        state.assistedMobileTypeModels?.forEach { model ->
            RadioButton(activity).also {
                it.tag = model.id
                it.text = model.title
                it.setTextColor(it.getColor(ru.cyvatix.core.R.color.profile_dev_settings_payment_title))
                // The checked flag is set before the listener is attached, so restoring the saved
                // choice does not send an AssistedTypeSelected action back.
                it.isChecked = model.id == state.selectedAssistedTypeId
                it.setOnCheckedChangeListener { _, isChecked ->
                    // The previously checked button also reports its unchecking; only the newly checked one selects
                    if (isChecked) {
                        actionsRelay.accept(
                            PaymentSuccessDevSettingsView.ViewAction.AssistedTypeSelected(typeId = model.id)
                        )
                    }
                }
                assistedTypeOverrideRadioGroup.addView(it)
            }
        }

        // Setting these switches runs the listeners attached in onViewCreated whenever the value
        // actually changes. That sends the same value back for the presenter to store.
        mockPaymentSuccessWebViewEventSwitch.isChecked = state.isMockPaymentSuccessChecked
        skipToNativeAssistedPaymentSuccessSwitch.isChecked = state.isSkipAssistedPaymentChecked
    }

    /**
     * The presenter subscribes to this stream in attachView and stops in detachView.
     */
    override fun observeActions(): Observable<PaymentSuccessDevSettingsView.ViewAction> = actionsRelay

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onSafeClick is this project's click helper.
        openPaymentSuccessButton.onSafeClick {
            actionsRelay.accept(PaymentSuccessDevSettingsView.ViewAction.OpenPaymentSuccessScreenClick)
        }
        // Each switch change is sent as-is, whether the user flipped it or bind set it.
        mockPaymentSuccessWebViewEventSwitch.setOnCheckedChangeListener { _, isChecked ->
            actionsRelay.accept(PaymentSuccessDevSettingsView.ViewAction.MockPaymentSuccessSwitched(isChecked))
        }
        skipToNativeAssistedPaymentSuccessSwitch.setOnCheckedChangeListener { _, isChecked ->
            actionsRelay.accept(PaymentSuccessDevSettingsView.ViewAction.SkipNativeAssistedPaymentSwitched(isChecked))
        }
    }
}
