/*
 * Shows the browser help choices as a single-choice radio group and turns each checked item into a
 * BrowserFeedbackType pushed through a relay, which the presenter reads through getActions. The
 * presenter comes from a component held by componentDelegate. The presenter then calls back into
 * bindAppName, showFeedbackThanks and sendFeedbackEmail to label the screen, thank the user or
 * launch an email.
 */
package com.calbelor.ui.screen.hotel.browser.help

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.choice.SingleChoiceRadioButton
import com.calbelor.ui.view.choice.SingleChoiceRadioGroup
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

class BrowserHelpFragment : BaseMvpFragment(), BrowserHelpMvpView {

    /**
     * PublishRelay replays nothing, so a choice checked before the presenter subscribes is not
     * delivered. As a relay it never sends completion or error.
     */
    private val actions = PublishRelay.create<BrowserFeedbackType>()

    /**
     * Must be assigned before the presenter is created; reading an unset lateinit property throws.
     */
    lateinit var initialComponent: BrowserHelpComponent
    /**
     * Pairs the initialComponent reference with a NonConfigurationInstanceHolder view model taken
     * from this fragment's viewModelStore, which outlives configuration changes.
     */
    private val componentDelegate = NonConfigurationInstanceLazy(
        ::initialComponent,
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }),
    )

    override fun createPresenter(): MvpPresenter<*> {
        return componentDelegate.value.presenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the checked radio id to a feedback type. Any id not listed throws, so a new item
        // added to the layout needs a branch here.
        requireView()
            .findViewById<SingleChoiceRadioGroup>(R.id.helpGroup)
            .setOnItemCheckedListener { id ->
                val type = when (id) {
                    R.id.wrongPrice -> BrowserFeedbackType.WrongPriceClicked
                    R.id.offerOutdated -> BrowserFeedbackType.OfferOutdatedClicked
                    R.id.gateComplicated -> BrowserFeedbackType.GateComplicatedClicked
                    R.id.bookingError -> BrowserFeedbackType.BookingErrorClicked
                    R.id.loadingError -> BrowserFeedbackType.LoadingErrorClicked
                    R.id.support -> BrowserFeedbackType.SupportClicked
                    else -> throw UnsupportedOperationException("Unknown help item")
                }
                actions.accept(type)
            }
    }

    override fun getActions(): Observable<BrowserFeedbackType> {
        return actions
    }

    /**
     * Fills the support item's label with the app name through the hl_browser_help_support format
     * string.
     */
    override fun bindAppName(appName: String) {
        requireView()
            .findViewById<SingleChoiceRadioButton>(R.id.support)
            .setText(getString(R.string.hl_browser_help_support, appName))
    }

    override fun showFeedbackThanks() {
        requireContext().apply {
            // Builds the thanks toast on the application context and centres it with zero offsets
            // before showing it.
            Toast.makeText(
                applicationContext,
                getString(R.string.hl_booking_help_thank_you),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }

    override fun sendFeedbackEmail(intent: Intent) {
        startActivity(intent)
    }

    override fun getLayoutId() = R.layout.hl_fragment_browser_help
}
