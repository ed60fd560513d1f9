/*
 * Shows a confirm/cancel dialog about opening an external browser and turns its two button clicks
 * and its dismissal into ViewAction events on one relay. The presenter comes from a component that
 * is kept across configuration changes, and it reads those events through getViewActions.
 * Listeners are attached in onViewCreated, so clicks only produce actions once the layout has been
 * inflated.
 */
package com.calbelor.ui.screen.hotel.browser.help.external

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpDialogFragment
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserView.ViewAction
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

class ExternalBrowserDialog : BaseMvpDialogFragment(), ExternalBrowserView {

    /**
     * Must be set before the presenter is first built while no kept component exists, because
     * reading an unset lateinit throws.
     */
    lateinit var initialComponent: ExternalBrowserComponent

    // Keeps the component across configuration changes; the first instance comes from initialComponent
    private val componentDelegate = NonConfigurationInstanceLazy<ExternalBrowserComponent>(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * A publish relay replays nothing, so actions sent before the presenter subscribes are lost,
     * and it never terminates on its own.
     */
    private val viewActions = PublishRelay.create<ViewAction>()

    override fun getLayoutId(): Int = R.layout.hl_external_browser_dialog

    override fun createPresenter(): MvpPresenter<*> =
        componentDelegate.value.presenter()

    override fun getViewActions(): Observable<ViewAction> = viewActions

    override fun onDismiss(dialog: DialogInterface) {
        // The event is sent before the base dismissal handling runs.
        viewActions.accept(ViewAction.OnDismissed)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmButton = requireView().findViewById<AppCompatButton>(R.id.confirmButton)
        // Both buttons only emit an action, and closing the dialog is left to the presenter.
        confirmButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnConfirmClicked)
            }
        })
        val cancelButton = requireView().findViewById<AppCompatButton>(R.id.cancelButton)
        cancelButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnCancelClicked)
            }
        })
    }

    companion object
}
