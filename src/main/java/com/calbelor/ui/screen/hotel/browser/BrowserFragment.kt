/*
 * Shows a hotel booking page inside an in-app web view, with a toolbar and a gate-logo or price
 * placeholder shown while it loads. State from the presenter arrives through bindTo. That state is
 * kept in a snapshot that survives configuration changes, so it can be bound again once the view
 * is recreated. Web view events, toolbar clicks and back presses all go into one relay, which is
 * exposed through getEventStream. The web view is created lazily, removed and destroyed in
 * onDestroyView, and its navigation history is saved into, and restored from, the instance-state
 * bundle.
 */
package com.calbelor.ui.screen.hotel.browser

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.analytics.Constants
import com.calbelor.api.ImageUrlProvider
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.browser.view.appbar.BrowserToolbarLayout
import com.calbelor.ui.screen.hotel.browser.view.placeholder.PlaceHolderViewModel
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView
import com.calbelor.ui.screen.hotel.browser.view.webview.WebViewModel
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import com.calbelor.ui.utils.kotlin.isRtl
import com.calbelor.ui.view.AutoResizeTextView
import com.calbelor.ui.view.TintedImageButton
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.showInstallPrompt
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R
import timber.log.Timber

internal class BrowserFragment : BaseMvpFragment(), BrowserView, OnBackPressHandler {

    /**
     * Holds the dependency component together with the last bound screen state. The state is a var
     * so that bindTo can update it in place on the retained instance.
     */
    data class BrowserScreenSnapshot(
        val component: BrowserComponent,
        var browserViewModel: BrowserViewModel? = null,
    )

    /**
     * Must be assigned before component or retainedSnapshot is first read, because the lazy
     * factory copies it into a new snapshot on first access.
     */
    lateinit var initialComponent: BrowserComponent

    // Keeps the snapshot across configuration changes
    private val retainedSnapshotDelegate = NonConfigurationInstanceLazy(
        { BrowserScreenSnapshot(component = initialComponent) },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
    /**
     * Resolves to the same snapshot object across configuration changes, unless
     * restoreStateFromSnapshot has forced a different one.
     */
    private val retainedSnapshot by retainedSnapshotDelegate

    val component: BrowserComponent
        get() = retainedSnapshot.component

    private lateinit var sharingDelegate: SharingDelegate

    private var webView: BrowserWebView? = null
    /**
     * The bundle passed to onCreate. bindWebView replays it into a newly created web view so its
     * history returns after recreation.
     */
    private var webViewSavedState: Bundle? = null
    private var waitingDialog: DialogFragment? = null

    /**
     * Every screen event, from the web view, the toolbar buttons, back presses and errors, is
     * pushed here as an untyped Any.
     */
    private val eventStream = PublishRelay.create<Any>()
    /**
     * Pixel size read from resources on first use, so the fragment must be attached by then. It
     * also forms part of the logo image URL path.
     */
    private val gateLogoWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_browser_gate_logo_width)
    }
    private val gateLogoHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_browser_gate_logo_height)
    }

    /**
     * The web view container is hidden in every case. The offer group is visible only for Offer,
     * and the simple logo group only for Review or RoomSelect. Any other placeholder type hides
     * both groups.
     */
    private fun bindPlaceholder(model: PlaceHolderViewModel) {
        requireView().findViewById<Group>(R.id.offerPlaceHolderGroup)
            .isVisible = model is PlaceHolderViewModel.Offer

        requireView().findViewById<Group>(R.id.simpleGateLogoPlaceHolderGroup)
            .isVisible = (model is PlaceHolderViewModel.Review || model is PlaceHolderViewModel.RoomSelect)

        requireView().findViewById<FrameLayout>(R.id.webViewContainer)
            .isVisible = false

        when (model) {
            is PlaceHolderViewModel.Offer -> {
                requireView().findViewById<AutoResizeTextView>(R.id.priceView)
                    .text = model.offerPrice
                requireView().findViewById<TextView>(R.id.titleView)
                    .text = getString(R.string.hl_browser_place_holder_tip)
                requireView().findViewById<TextView>(R.id.nightsCount).run {
                    val nights = model.nights
                    // The nights count both picks the plural form and fills the format argument,
                    // so with 3 nights the plural form for 3 is formatted with 3.
                    text = this@BrowserFragment.resources.getQuantityString(R.plurals.hl_price_for_nights, nights, nights)
                }
                // Passing the current controller as the old one lets Fresco reuse it when the logo
                // changes, instead of starting from scratch.
                requireView().findViewById<SimpleDraweeView>(R.id.gateLogoView).controller =
                    Fresco.newDraweeControllerBuilder()
                        .setUri(gateLogoUrl(model.gateId))
                        .setOldController(requireView().findViewById<SimpleDraweeView>(R.id.gateLogoView).controller)
                        .build()
            }
            is PlaceHolderViewModel.Review -> bindSimpleGateLogoPlaceholder(model.gateId)
            is PlaceHolderViewModel.RoomSelect -> bindSimpleGateLogoPlaceholder(model.gateId)
            else -> {
            }
        }
    }

    private fun bindSimpleGateLogoPlaceholder(gateId: Int) {
        requireView().findViewById<SimpleDraweeView>(R.id.simpleGateLogoView).controller =
            Fresco.newDraweeControllerBuilder()
                .setUri(gateLogoUrl(gateId))
                .setOldController(requireView().findViewById<SimpleDraweeView>(R.id.simpleGateLogoView).controller)
                .build()
    }

    /**
     * Stores the state in the retained snapshot before binding, so onViewCreated can replay the
     * latest state after the view is recreated.
     */
    override fun bindTo(browserViewModel: BrowserViewModel) {
        retainedSnapshot.browserViewModel = browserViewModel
        when (browserViewModel) {
            is BrowserViewModel.DeeplinkLoading -> {
                browserViewModel.appBarModel?.let(requireView().findViewById<BrowserToolbarLayout>(R.id.browserAppBar)::bindTo)
                bindPlaceholder(browserViewModel.placeHolderViewModel)
            }
            is BrowserViewModel.ContentLoading -> {
                browserViewModel.appBarModel?.let(requireView().findViewById<BrowserToolbarLayout>(R.id.browserAppBar)::bindTo)
                bindPlaceholder(browserViewModel.placeHolderViewModel)
                browserViewModel.webViewModel?.let(::bindWebView)
            }
            is BrowserViewModel.Content -> {
                browserViewModel.appBarModel?.let(requireView().findViewById<BrowserToolbarLayout>(R.id.browserAppBar)::bindTo)
                browserViewModel.webViewModel?.let(::bindWebView)
                requireView().findViewById<Group>(R.id.offerPlaceHolderGroup).isVisible = false
                requireView().findViewById<Group>(R.id.simpleGateLogoPlaceHolderGroup).isVisible = false
                requireView().findViewById<FrameLayout>(R.id.webViewContainer).isVisible = true
            }
            is BrowserViewModel.Error -> {
                // Uses the application context so the toast does not hold the fragment's context.
                // OnErrorShown is then emitted so listeners learn the error was displayed.
                val context = requireContext()
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.hl_error_deeplink_loading),
                    Toast.LENGTH_SHORT,
                ).show()
                eventStream.accept(BrowserEvent.OnErrorShown)
            }
        }
    }

    /**
     * Returns early when a web view already exists and is attached. Otherwise it reuses the
     * detached instance or creates a new one, restores any saved state, adds it full-size to the
     * container and subscribes to its events until destroy.
     */
    private fun bindWebView(webViewModel: WebViewModel) {
        if (webView != null && webView?.parent != null) return
        val view = webView ?: context?.let { BrowserWebView(it, webViewModel) }
        webViewSavedState?.let { view?.restoreState(it) }
        webView = view
        requireView().findViewById<FrameLayout>(R.id.webViewContainer)
            .addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        view?.let {
            // Forwards every web view event unchanged to the fragment's relay. Errors are only
            // logged.
            keepUntilDestroy(
                it.eventStream.subscribe(
                    eventStream::accept,
                    Timber::w
                )
            )
            keepUntilDestroy(
                it.eventStream
                    .filter { event -> event is BrowserWebView.LoadingProgressEvent }
                    .map { event -> event as BrowserWebView.LoadingProgressEvent }
                    .subscribe(
                        { event ->
                            if (event.progress == 100) {
                                // Injected scripts run each time progress reaches 100, after the
                                // page finishes loading, and before the toolbar progress is
                                // updated.
                                webViewModel.additionalJs?.forEach { js -> it.evaluateJavascript(js, null) }
                            }
                            requireView().findViewById<BrowserToolbarLayout>(R.id.browserAppBar).updateLoadingProgress(event.progress)
                        },
                        Timber::w
                    )
            )
            keepUntilDestroy(
                it.eventStream
                    .filter { event -> event is BrowserWebView.PageLoadingEvent }
                    .map { event -> event as BrowserWebView.PageLoadingEvent }
                    .subscribe(
                        { event ->
                            requireView().findViewById<TintedImageButton>(R.id.menuBack).isEnabled = webView?.canGoBack() ?: false
                            requireView().findViewById<TintedImageButton>(R.id.menuForward).isEnabled = webView?.canGoForward() ?: false
                        },
                        Timber::w
                    )
            )
        }
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun getEventStream(): Observable<Any> {
        return eventStream
    }

    /**
     * Emits OnBackPressed for listeners on the event stream and always returns false, reporting
     * the press as not handled here.
     */
    override fun onBackPressedHandled(): Boolean {
        eventStream.accept(BrowserEvent.OnBackPressed)
        return false
    }

    /**
     * Builds an https logo URL whose folder depends on night mode. For example, a 120x60 px logo
     * for gate 42 in night mode gives the path hl_gates_night/120/60/42--center.png, where the
     * suffix is the lowercased enum name CENTER.
     */
    fun gateLogoUrl(gateId: Int): String {
        val context = requireContext()

        // Masks uiMode to its night bits and compares the result with UI_MODE_NIGHT_YES. When
        // there is no configuration, day mode is assumed.
        val isNightMode = context.resources.configuration?.let {
            it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } ?: false
        return Uri.Builder().scheme("https").authority("images.example")
            .appendPath(if (isNightMode) "hl_gates_night" else "hl_gates")
            .appendPath(gateLogoWidth.toString())
            .appendPath(gateLogoHeight.toString())
            .appendPath("$gateId--${ImageUrlProvider.Gravity.CENTER.name.lowercase()}.png")
            .toString()
    }

    override fun getLayoutId() = R.layout.hl_fragment_browser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept only so bindWebView can restore web history. This is the same bundle that
        // onSaveInstanceState fills with webView.saveState.
        webViewSavedState = savedInstanceState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching the router here pairs with the detach in onDestroyView.
        component.router().attach(activity)
        sharingDelegate = component.sharingDelegate()

        // Re-binds the retained state, if any, so a recreated view shows the same placeholder,
        // toolbar and web view as before.
        retainedSnapshot.browserViewModel?.let(::bindTo)

        val isRtl = view.isRtl
        // In right-to-left layouts the back and forward icons are swapped, so each arrow points in
        // the reading direction.
        requireView().findViewById<TintedImageButton>(R.id.menuBack).setImageResource(
            if (isRtl) {
                R.drawable.hl_ic_forward
            } else {
                R.drawable.hl_ic_back
            }
        )
        requireView().findViewById<TintedImageButton>(R.id.menuForward).setImageResource(
            if (isRtl) {
                R.drawable.hl_ic_back
            } else {
                R.drawable.hl_ic_forward
            }
        )

        requireView().findViewById<TintedImageButton>(R.id.menuBack).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                webView?.goBack()
            }
        })
        requireView().findViewById<TintedImageButton>(R.id.menuForward).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                webView?.goForward()
            }
        })
        requireView().findViewById<TintedImageButton>(R.id.menuRefresh).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                webView?.reload()
            }
        })
        requireView().findViewById<TintedImageButton>(R.id.menuShare).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                eventStream.accept(BrowserEvent.OnShareClicked)
            }
        })
        requireView().findViewById<TintedImageButton>(R.id.menuHelp).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                eventStream.accept(BrowserEvent.OnHelpClicked)
            }
        })

        val layout = view as ConstraintLayout
        // Phones are screens that are neither large nor xlarge
        val isPhone = context?.let {
            val screenSize = it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Only LARGE and XLARGE screens count as non-phone. Small, normal and undefined sizes
            // count as phones.
            screenSize != Configuration.SCREENLAYOUT_SIZE_LARGE && screenSize != Configuration.SCREENLAYOUT_SIZE_XLARGE
        } ?: false
        // On a landscape phone the large gate logo is hidden, and the offer placeholder is pinned
        // directly under the app bar to fit the short height.
        if (isPhone && AndroidUtils.isLandscape(context)) {
            requireView().findViewById<SimpleDraweeView>(R.id.gateLogoView).isVisible = false
            ConstraintSet().apply {
                clone(layout)
                connect(R.id.offerPlaceHolder, ConstraintSet.TOP, R.id.browserAppBar, ConstraintSet.BOTTOM)
                applyTo(layout)
            }
        }

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetworkInfo
        // A missing ConnectivityManager or a null active network both count as offline. The result
        // only shows a toast and does not stop loading.
        val isConnected = cm != null && activeNetwork != null
            && activeNetwork.isConnected

        if (!isConnected) {
            Toast.makeText(
                requireContext().applicationContext,
                requireContext().getString(R.string.hl_error_message_network),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Disposes the sharing subscription, dismisses any waiting dialog and detaches the router. The
     * web view is then taken out of its container and destroyed.
     */
    override fun onDestroyView() {
        sharingDelegate.disposable?.dispose()
        sharingDelegate.disposable = null
        waitingDialog?.dismiss()
        component.router().detach()
        webView?.run {
            (parent as ViewGroup).removeView(this)
            destroy()
        }
        // Clearing the field makes the next bindWebView create a fresh web view rather than reuse
        // the destroyed one.
        webView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the web view's history into the same bundle that onCreate later hands back as
        // webViewSavedState.
        webView?.saveState(outState)
    }

    override fun restoreStateFromSnapshot(state: Any) {
        // Replaces the lazily created snapshot with the given one. Any object other than a
        // BrowserScreenSnapshot throws ClassCastException on the cast.
        retainedSnapshotDelegate.forcedValue = state as BrowserScreenSnapshot
    }

    override fun takeSnapshot(): Any {
        // Returns the live snapshot object, including the last bound browser state.
        return retainedSnapshot
    }

    override fun setHelpVisible(visible: Boolean) {
        requireView().findViewById<TintedImageButton>(R.id.menuHelp).isVisible = visible
    }

    override fun setShareEnabled(isEnabled: Boolean) {
        requireView().findViewById<TintedImageButton>(R.id.menuShare).isEnabled = isEnabled
    }

    override fun setShareVisible(visible: Boolean) {
        requireView().findViewById<TintedImageButton>(R.id.menuShare).isVisible = visible
    }

    override fun showInstantAppInstallPrompt() {
        showInstallPrompt(requireActivity())
    }

    override fun showShareChooser(model: SharingViewModel) {
        sharingDelegate.showSharing(requireActivity(), Constants.ShareReferrer.BROWSER, model)
    }

    override fun showShareError() {
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_error_toast_while_sharing),
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Showing stores the new dialog so that hiding, or onDestroyView, can dismiss it later.
     */
    override fun showShareLoading(show: Boolean) {
        if (show) {
            waitingDialog = Dialogs.showShareWaitingDialog(requireActivity())
        } else {
            waitingDialog?.dismiss()
        }
    }
}
