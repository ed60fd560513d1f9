/*
 * Hosts the rate-us screen as an MVP fragment. Taps on the dim view, the emoji and star rating
 * views, and the confirm and later buttons become ViewAction values on one relay, which the
 * presenter reads through observeViewActions. The presenter drives the screen back through the
 * view methods: it picks stars or emoji mode, sets the title and confirm text, and opens Google
 * Play or an email intent. The dependencies field must be assigned before the component is first
 * built, because building it reads that lateinit field.
 */
package com.calbelor.rateus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.rateus.RateUsMvpView.ViewAction
import com.calbelor.rateus.view.EmojiRateView
import com.calbelor.rateus.view.StarsRateView
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.GooglePlayPage
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

class RateUsDialog : BaseMvpFragment(), RateUsMvpView {

    private val component: RateUsFeatureComponent by nonConfigurationInstance {
        DaggerRateUsFeatureComponent(dependencies, null)
    }
    /**
     * A PublishRelay emits no terminal events. Actions accepted while nothing is subscribed are
     * dropped, not replayed later.
     */
    private val viewActionsStream = PublishRelay.create<ViewAction>()
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: RateUsFeatureDependencies

    override fun getLayoutId() = R.layout.hl_fragment_rate_us_dialog

    override fun createPresenter(): MvpPresenter<*> = component.screenPresenter()

    override fun observeViewActions(): Observable<ViewAction> = viewActionsStream

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired once per created view, so a recreated view gets fresh listeners on
        // the same relay.
        with(requireView()) {
            // Taps on dimView emit OnTouchedOutside; each clickable view here uses
            // MonkeySafeClickListener.
            findViewById<FrameLayout>(R.id.dimView).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActionsStream.accept(ViewAction.OnTouchedOutside)
                }
            })
            // Both rating views feed the same OnRated action. If the rating is fractional, toInt()
            // truncates it, so 3.5 becomes 3.
            findViewById<EmojiRateView>(R.id.emojiRateView)
                .setOnRateListener { rating ->
                    viewActionsStream.accept(ViewAction.OnRated(rating.toInt()))
                }
            findViewById<StarsRateView>(R.id.starsRateView)
                .setOnRateListener { rating ->
                    viewActionsStream.accept(ViewAction.OnRated(rating.toInt()))
                }
            findViewById<TextView>(R.id.confirmButton)
                .setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewActionsStream.accept(ViewAction.OnConfirmed)
                    }
                })
            findViewById<TextView>(R.id.laterButton)
                .setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewActionsStream.accept(ViewAction.OnLaterClicked)
                    }
                })
        }
    }

    override fun openGooglePlay() {
        // Opens the Play page for this app's own package name.
        GooglePlayPage.open(requireActivity(), requireActivity().packageName)
    }

    override fun sendMessage(emailIntent: Intent) {
        startActivity(emailIntent)
    }

    /**
     * This only ever makes the button visible; nothing in this class hides it again.
     */
    override fun showConfirmButton(text: String) {
        with(requireView().findViewById<TextView>(R.id.confirmButton)) {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.titleTextView)
            .setText(title)
    }

    /**
     * After each call exactly one rating view is visible: true shows stars, false shows emoji.
     * GONE also removes the hidden view from layout.
     */
    override fun starsMode(enabled: Boolean) {
        requireView().findViewById<StarsRateView>(R.id.starsRateView)
            .visibility = if (enabled) View.VISIBLE else View.GONE
        requireView().findViewById<EmojiRateView>(R.id.emojiRateView)
            .visibility = if (enabled) View.GONE else View.VISIBLE
    }
}
