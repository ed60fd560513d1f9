/*
 * Shows an agency's booking page inside an in-app WebView and wraps it with native controls: back
 * and forward, share, passenger autofill, an exit confirmation and a payment-success overlay. On
 * first creation onViewCreated requests buy data for the stored buy info and passes the result to
 * the presenter, which drives the page through the PurchaseBrowserMvpView methods such as showUrl,
 * setupTrackingScripts and checkPageForPassengerFields. The fragment is retained, so the main
 * WebView outlives configuration changes: onCreateView rebinds it to the new context and
 * onDestroyView detaches it from the old container. Page JavaScript reports events through
 * onEvent, and window.open calls are shown in a stacked popup WebView.
 */
package ru.cyvatix.screen.purchasebrowser

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.extractActivity
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.statusbar.StatusBarDecoration
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.common.util.urlEncode
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessArguments
import cyvatix.profile.auth.api.AuthPrimaryFeature

import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.tencent.mm.opensdk.utils.WebViewHelpers

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import ru.cyvatix.api.RetryRx2Func
import ru.cyvatix.core.R
import ru.cyvatix.core.utils.CoreDefined
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.screen.purchasebrowser.passengers.PassengersBottomSheetFragment
import ru.cyvatix.screen.purchasebrowser.statistics.model.WebViewRawEvent
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor
import ru.cyvatix.statistics.event.AsStatisticsEvent
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.AnimationUtils
import ru.cyvatix.utils.PriceUtil

import timber.log.Timber

class PurchaseBrowserFragment : BaseMvpFragment<PurchaseBrowserMvpView, PurchaseBrowserPresenter>(),
    PurchaseBrowserMvpView,
    StatusBarDecoration,
    GoofyDialog.OnDialogActionCallback {

    /**
     * Agency label read from the arguments in onCreate and shown capitalised in the header and the
     * toolbar title.
     */
    private var agencyName: String? = null
    /**
     * Fade animation of the autofill button; showPassengersButton keeps it so a running fade can
     * be cancelled before a new one starts.
     */
    private var animator: Animator? = null
    private var component: PurchaseBrowserComponent? = null
    /**
     * Main page WebView; built once in onCreateView and kept across view recreation because the
     * instance is retained, destroyed only in onDestroy.
     */
    private var webView: WebView? = null
    /**
     * Popup window created by onCreateWindow and stacked above the main WebView in the same
     * container; the back, forward and nav-state logic check it first.
     */
    private var secondaryWebView: WebView? = null
    /**
     * Crossfade from placeholder to page started by showWebPage; onSaveInstanceState checks
     * whether it has started to decide if the page still counts as loading.
     */
    private var pagePlaceholderAnimator: Animator? = null
    /**
     * Scripts run in the main WebView after every finished page load; replaced as a whole by
     * setupTrackingScripts.
     */
    private val trackingScripts = mutableListOf<String>()
    /**
     * Answer given by isLightStatusBar; set to false once the payment-success overlay paints the
     * status bar in its own colour.
     */
    private var isStatusBarLight = true

    /**
     * Returns the presenter injected in onCreate, so that assignment must have happened before
     * this is used.
     */
    override fun createPresenter(): PurchaseBrowserPresenter = presenter

    /**
     * Resolved once on first use; null when the hosting activity does not implement
     * StatusBarDecoratorProvider, in which case the status bar is never invalidated.
     */
    private val statusBarDecorator by lazy {
        val activity = requireContext().extractActivity()
        (activity as? StatusBarDecoratorProvider)?.statusBarDecorator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the webView field, across configuration changes so the
        // loaded page is not lost.
        retainInstance = true
        component = DaggerPurchaseBrowserComponent.builder()
            .appComponent(appComponent())
            .fragmentModule(FragmentModule(this))
            .build()
        presenter = component!!.browserPresenter

        arguments?.let { args ->
            agencyName = args.getString(ARGUMENT_AGENCY)
            // Dev-browser mode skips the buy-data request and loads devUrl directly; a missing URL
            // or gate falls back to an empty string, which onViewCreated treats as no dev URL.
            presenter.isDevBrowser = args.getBoolean(ARGUMENT_DEV_BROWSER, false)
            presenter.devUrl = args.getString(ARGUMENT_URL, "")
            presenter.devGateKey = args.getString(ARGUMENT_GATE, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_purchase_browser, container, false)

        // Null only on the first view creation; later creations reuse the retained WebView.
        if (webView == null) {
            // The MutableContextWrapper lets the retained WebView be pointed at the new activity
            // after a configuration change instead of holding the destroyed one.
            webView = WebView(MutableContextWrapper(requireContext())).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Page scripts can call the @JavascriptInterface methods of this fragment, such as
                // onEvent, through the window.android object.
                addJavascriptInterface(this@PurchaseBrowserFragment, "android")
                webChromeClient = AsWebChromeClient()
                webViewClient = AsWebViewClient()

                settings.apply {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    // Together with setSupportMultipleWindows(true) this makes window.open reach
                    // AsWebChromeClient.onCreateWindow instead of replacing the current page.
                    javaScriptCanOpenWindowsAutomatically = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    domStorageEnabled = true
                    setSupportZoom(true)
                    setSupportMultipleWindows(true)
                }
                CookieManager.getInstance().setAcceptCookie(true)
            }
        } else {
            (webView?.parent as? ViewGroup)?.removeView(webView)
            // The retained web view now serves this activity, not the one destroyed by the change.
            (webView?.context as? MutableContextWrapper)?.baseContext = requireContext()
        }

        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvBuyHint).text =
            getString(R.string.text_purchase_browser_hint, appComponent().appBuildInfo().appName)

        // Autofill needs a signed-in profile: signed-in users get the passengers sheet, others are
        // sent to auth with the AUTOFILL feature; the click is tracked either way.
        view.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.btnFillInfo).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val buyInfo = presenter.buyRepository.buyInfo
                presenter.browserStatisticsInteractor.trackAutofill(presenter.clickId?.toString(), buyInfo?.gateKey, false)
                if (presenter.interactor.profileStorage.isLoggedIn) {
                    presenter.purchaseBrowserRouter.appRouter.openModalBottomSheet(PassengersBottomSheetFragment())
                } else {
                    presenter.purchaseBrowserRouter.authRouter.openAuthScreen("browser", AuthPrimaryFeature.AUTOFILL)
                }
            }
        })

        // While a popup exists, back works inside it and, once its history is empty, removes it
        // from the container; the main WebView is used only when there is no popup.
        view.findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnBack).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val popUpView = secondaryWebView
                if (popUpView != null) {
                    if (popUpView.canGoBack()) {
                        popUpView.goBack()
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.webViewContainer).removeView(popUpView)
                    }
                } else {
                    webView?.goBack()
                }
            }
        })

        // Forward goes to the popup when one exists, even if it cannot go forward, and never to
        // the main WebView in that case.
        view.findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnForward).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val popUpView = secondaryWebView
                if (popUpView != null) {
                    if (popUpView.canGoForward()) {
                        popUpView.goForward()
                    }
                } else {
                    webView?.goForward()
                }
            }
        })

        // The share button is shown only when sharing is enabled in the build info.
        view.findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnShare).visibility =
            if (AppComponent.appComponent.appBuildInfo().sharingTicketsEnabled) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnShare).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val interactor = presenter.interactor
                // Sharing data comes from one of two sources: a subscribed ticket when the buy
                // info has a subscription ticket id, otherwise the filtered proposal found by its
                // sign in the last search; if neither is found, the click does nothing.
                val buyInfo = interactor.ticketBuyRepository.buyInfo
                var sharingInfo: TicketSharingInteractor.TicketSharingInfo? = null
                if (buyInfo != null) {
                    val subscriptionTicketId = buyInfo.subscriptionTicketId
                    if (subscriptionTicketId != null) {
                        val ticket = interactor.subscriptionsHandler.getTicket(subscriptionTicketId)
                        if (ticket != null) {
                            sharingInfo = TicketSharingInteractor.TicketSharingInfo(
                                ticket.proposal,
                                ticket.searchParams,
                                ticket.searchTime,
                                interactor.subscriptionsHandler.airlines ?: emptyMap(),
                                "browser"
                            )
                        }
                    } else {
                        val filteredProposal = interactor.searchDataRepository.getFilteredProposal(buyInfo.proposalSign)
                        if (filteredProposal != null) {
                            sharingInfo = TicketSharingInteractor.TicketSharingInfo(
                                filteredProposal,
                                interactor.searchParamsRepository.get(),
                                interactor.searchParamsRepository.searchTimeOfLastSearch,
                                interactor.searchDataRepository.searchData?.airlines ?: emptyMap(),
                                "browser"
                            )
                        }
                    }
                }
                sharingInfo?.let { info ->
                    val purchaseBrowserRouter = presenter.purchaseBrowserRouter
                    // The short link is fetched on the IO scheduler and shared on the main thread;
                    // on failure the error is logged and a toast is shown through the application
                    // context, skipped if the fragment is already detached.
                    presenter.ticketSharingInteractor.loadShortUrlLink(info)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ link -> purchaseBrowserRouter.shareTicket(link) }, {
                            Timber.e(it)
                            context?.applicationContext?.let { context ->
                                Toast.makeText(context, context.getString(R.string.hl_error_toast_while_sharing), Toast.LENGTH_SHORT).show()
                            }
                        })
                        .addTo(presenter.disposables)
                }
            }
        })

        requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvAgencyName).text = agencyName?.capitalize() ?: ""

        // Clears anything left in the new container before the WebView, detached in onCreateView,
        // is attached again.
        requireView().findViewById<FrameLayout>(R.id.webViewContainer).removeAllViews()

        webView?.let { WebViewHelpers.NightMode.applyDarkening(it.settings, resources.configuration) }

        requireView().findViewById<FrameLayout>(R.id.webViewContainer).addView(webView)

        // Sets the nav buttons from the retained WebView's history, which may already have entries
        // after recreation.
        setUpBrowserNav()

        val title = String.format(getString(R.string.browser_title), agencyName?.capitalize() ?: "")
        toolbar?.setToolbarTitle(title)

        // A saved state means the page is already loaded or loading in the retained WebView, so
        // only the native overlay is restored and no new request is made.
        if (savedInstanceState != null) {
            val isInLoadingState = savedInstanceState.getBoolean(KEY_IS_IN_LOADING_STATE)
            requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvTicketPrice).text =
                savedInstanceState.getString(KEY_PRICE_VIEW_TEXT, "")
            // During loading the placeholder covers the page, and the container stays INVISIBLE
            // rather than GONE so the WebView keeps its layout.
            if (isInLoadingState) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).progress =
                    savedInstanceState.getInt(KEY_PROGRESS_PAR_VALUE, 0)
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                requireView().findViewById<Group>(ru.bruimafia.officialtickets.R.id.clPurchasePlaceholder).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.webViewContainer).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<Group>(ru.bruimafia.officialtickets.R.id.clPurchasePlaceholder).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.webViewContainer).visibility = View.VISIBLE
            }
        } else {
            if (presenter.isDevBrowser && presenter.devUrl.isNotBlank()) {
                // Распознавание полей пассажиров
                presenter.startCheckingPageForPassengerFields(presenter.devGateKey, "", "", "", "")
                // Произведение перехода на страницу покупки
                presenter.view.showUrl(presenter.devUrl)
            } else {
                // Normal flow: show an indeterminate bar and the price placeholder, then fetch buy
                // data; the request kind depends on the buy info.
                presenter.view.showProgressBar()
                val buyInfo = presenter.buyRepository.buyInfo
                if (buyInfo != null) {
                    presenter.view.showGatePlaceholder(
                        PriceUtil.formatPriceWithCurrency(buyInfo.unifiedPrice, buyInfo.passengersCount)
                    )
                    val buyRepository = presenter.buyRepository
                    val requestBuyInfo = buyRepository.buyInfo
                    val buyData = if (requestBuyInfo != null) {
                        // Brand tickets use the advertisement endpoint with replace parameters
                        // from the brand-ticket advertisement (empty map when none) and convert
                        // the result to buy data; assisted bookings pass the assisted string only
                        // when it is not empty; all others use the plain buy-data call.
                        when {
                            requestBuyInfo.isBrandTicket -> {
                                val params = buyRepository.brandTicketReplaceParamsProvider.brandTicketRepository
                                    .advertisement?.params
                                buyRepository.api.advertTicketBuyData(
                                    requestBuyInfo.searchId,
                                    requestBuyInfo.url,
                                    buyRepository.extractMarker(requestBuyInfo),
                                    requestBuyInfo.host.urlEncode(),
                                    buyRepository.isGateUnique(requestBuyInfo),
                                    params?.buyTicketReplaceParameters ?: emptyMap()
                                ).map { brandTicketBuyData -> buyRepository.toBuyData(brandTicketBuyData) }
                            }
                            requestBuyInfo.isAssisted -> {
                                val assistedString = requestBuyInfo.assistedString
                                buyRepository.api.webAssistedBookingData(
                                    requestBuyInfo.searchId,
                                    requestBuyInfo.url,
                                    buyRepository.extractMarker(requestBuyInfo),
                                    buyRepository.isGateUnique(requestBuyInfo),
                                    requestBuyInfo.gateKey,
                                    assistedString.takeIf { it.isNotEmpty() },
                                    requestBuyInfo.gateLabel
                                )
                            }
                            else -> {
                                buyRepository.api.buyData(
                                    requestBuyInfo.searchId,
                                    requestBuyInfo.url,
                                    buyRepository.extractMarker(requestBuyInfo),
                                    requestBuyInfo.host.urlEncode(),
                                    buyRepository.isGateUnique(requestBuyInfo),
                                    requestBuyInfo.assistedFallback
                                )
                            }
                        }
                    } else {
                        // Unreachable when the outer check passed, but it keeps buyData a Single
                        // on every branch.
                        Single.error(IllegalStateException("BuyInfo is null"))
                    }
                    // Retried through RetryRx2Func before an error reaches handleError;
                    // onBuyDataRequested runs when the subscription starts, before the request is
                    // issued, and the presenter's disposables own the subscription.
                    buyData
                        .retry(RetryRx2Func(1000, 3))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { presenter.onBuyDataRequested(buyInfo) }
                        .subscribeBy(onSuccess = presenter::handleBuyData, onError = presenter::handleError)
                        .addTo(presenter.disposables)
                } else {
                    // With no buy info there is nothing to request, so the presenter gets the
                    // error directly.
                    presenter.handleError(IllegalStateException("BuyInfo is null"))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only overlay state is saved; the page itself lives on in the retained WebView.
        super.onSaveInstanceState(outState)
        // The page still counts as loading while the placeholder is shown and its crossfade has not started
        val isInLoadingState =
            (requireView().findViewById<Group>(ru.bruimafia.officialtickets.R.id.clPurchasePlaceholder).visibility == View.VISIBLE) &&
                (pagePlaceholderAnimator?.let {
                    // Example: placeholder visible and no crossfade yet (animator null) gives
                    // true; once showWebPage has started the crossfade it gives false even though
                    // the placeholder is still visible while fading.
                    !it.isStarted && !it.isRunning
                } ?: true)
        outState.putBoolean(KEY_IS_IN_LOADING_STATE, isInLoadingState)
        outState.putInt(KEY_PROGRESS_PAR_VALUE, requireView().findViewById<ProgressBar>(R.id.progressBar).progress)
        outState.putString(
            KEY_PRICE_VIEW_TEXT,
            requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvTicketPrice).text.toString()
        )
    }

    override fun onDestroy() {
        // The WebView is torn down only here, because onDestroyView keeps it for reuse by the
        // retained instance.
        webView?.let { view ->
            view.removeAllViews()
            view.clearHistory()
            view.clearCache(true)
            view.destroy()
            webView = null
        }

        val browserStatisticsInteractor = presenter.browserStatisticsInteractor
        val currentTimeMillis = System.currentTimeMillis()
        // Reports how long the browser was open, in whole seconds: opened 90,500 ms ago gives 90,
        // because toSeconds truncates.
        browserStatisticsInteractor.browserStatistics.sendEvent(
            AsStatisticsEvent.BrowserClosed(
                TimeUnit.MILLISECONDS.toSeconds(
                    currentTimeMillis - browserStatisticsInteractor.buyStatisticsPersistentData.openedTime
                ),
                browserStatisticsInteractor.resultsStatsPersistentData.browserOpenedTimes
            )
        )
        component = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Hides the keyboard while a focused view still exists, before the view hierarchy goes
        // away.
        activity?.currentFocus?.hideKeyboard()
        super.onDestroyView()

        // If retainInstance is true and the webView is currently in the view hierarchy,
        // remove it from its parent view group (if any).
        webView?.takeIf { (it.parent is ViewGroup) && retainInstance }?.let { webView ->
            (webView.parent as ViewGroup).removeView(webView)
        }
    }

    override fun onPause() {
        dismissDialog()
        super.onPause()
    }

    /**
     * Called by the presenter with a detection script; a blank script is skipped so
     * evaluateJavascript is not run for nothing.
     */
    override fun checkPageForPassengerFields(jsFunction: String) {
        if (jsFunction.isBlank()) return
        // The callback gets the script result as a JSON string, the literal "null" when the script
        // returns nothing, and it is ignored once a count has already been found.
        webView?.evaluateJavascript(jsFunction) { result ->
            if (!presenter.passengersCountLoaded) {
                // The page has passenger fields when the script returns a positive count
                val hasPassengerFields = result != "null" && Pattern.compile("\\d+").matcher(result).let { matcher ->
                    matcher.find() && try {
                        // Only the first run of digits counts: a result of 3 gives true, "0" gives
                        // false, and a run too long for Int throws and gives false.
                        matcher.group().toInt() > 0
                    } catch (e: NumberFormatException) {
                        false
                    }
                }
                if (hasPassengerFields) {
                    // Marks the count as found and stops the presenter's periodic check so the
                    // button is shown once.
                    presenter.passengersCountLoaded = true
                    presenter.canShowPassengersButton = true
                    val checkPassengerFieldsSubscription = presenter.checkPassengerFieldsSubscription
                    if (!checkPassengerFieldsSubscription.isDisposed) {
                        checkPassengerFieldsSubscription.dispose()
                    }
                    presenter.view.showPassengersButton()
                }
            }
        }
    }

    override fun fillPassengersInfo(jsFunction: String) {
        // The fill script's result is ignored; the toast is shown as soon as the script has been
        // sent.
        webView?.evaluateJavascript(jsFunction) {}
        activity?.applicationContext?.let { context ->
            Toast.makeText(context, context.getString(R.string.autofill_alert), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupTrackingScripts(scripts: List<String>) {
        // Replaces rather than appends, so calling it again with the same list does not run any
        // script twice.
        trackingScripts.apply {
            clear()
            addAll(scripts)
        }
    }

    override fun showGatePlaceholder(price: String) {
        requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvTicketPrice).text = price
    }

    override fun showPassengersButton() {
        // Cancels a fade still running from an earlier call so two animations do not act on the
        // button at once.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        animator = requireView().findViewById<TextView>(ru.bruimafia.officialtickets.R.id.btnFillInfo).fadeIn(true)
    }

    override fun showProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // Indeterminate until setProgressBarToDeterminate is called; onProgressChanged then fills
        // it from 0.
        requireView().findViewById<ProgressBar>(R.id.progressBar).isIndeterminate = true
    }

    override fun hideProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun setProgressBarToDeterminate() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).isIndeterminate = false
        // Resets to 0 so the determinate bar starts empty instead of at a value from an earlier
        // load.
        requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 0
    }

    override fun showUrl(url: String) {
        webView?.let { web ->
            val extraHeaders = mutableMapOf<String, String>().apply {
                if (activity != null) {
                    put("Referer", "http://" + CoreDefined.getHost(requireActivity()))
                }
            }
            web.loadUrl(url, extraHeaders)
        }
    }

    override fun showExitConfirmationDialog() {
        GoofyDialog
            .create(
                title = getString(R.string.purchase_browser_exit_dialog_title),
                positiveText = getString(R.string.purchase_browser_exit_dialog_close),
                negativeText = getString(R.string.purchase_browser_exit_dialog_continue_purchase),
                targetFragment = this
            )
            .show(requireFragmentManager(), TAG_EXIT_CONFIRM_DIALOG)
    }

    override fun onBackPressed(): Boolean {
        val timeSinceStart = System.currentTimeMillis() - presenter.browserOpenTime
        // Back is consumed only after 30,000 ms: opened 45 s ago shows the exit dialog and returns
        // true; opened 10 s ago returns false and leaves back handling to the caller.
        return if (timeSinceStart > 30_000) {
            presenter.view.showExitConfirmationDialog()
            true
        } else {
            false
        }
    }

    override fun onDialogActionEvent(tag: String?, action: GoofyDialog.DialogAction) {
        // Only the positive button of the exit dialog closes the browser; any other action keeps
        // it open.
        if (tag == TAG_EXIT_CONFIRM_DIALOG && action is GoofyDialog.DialogAction.POSITIVE) {
            // Resetting the open time means onBackPressed returns false for the next 30 s instead
            // of showing the dialog again.
            presenter.browserOpenTime = System.currentTimeMillis()
            presenter.purchaseBrowserRouter.goBack()
        }
    }

    override fun isLightStatusBar(): Boolean = isStatusBarLight

    override fun showPaymentSuccessful() {
        // Posted to the UI thread so the call is safe to make from a non-main thread, such as the
        // JavaScript bridge.
        activity?.runOnUiThread {
            requireView().findViewById<AppBar>(R.id.appBar).visibility = View.GONE
            requireView().findViewById<Group>(ru.bruimafia.officialtickets.R.id.paymentSuccessGroup).visibility = View.VISIBLE
            activity?.let { activity ->
                activity.window?.statusBarColor = activity.getColor(R.color.ticket_purchase_browser_success_view_background)
                // Set before invalidating so the decorator reads the new value from
                // isLightStatusBar.
                isStatusBarLight = false
                statusBarDecorator?.invalidate(false)
            }

            requireView().findViewById<ImageButton>(ru.bruimafia.officialtickets.R.id.paymentSuccessDoneButton)
                .setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Booking info is saved without waiting, with errors swallowed by
                        // onErrorComplete; navigation to the success screen happens at once, with
                        // empty strings when email or gate name is missing.
                        presenter.saveFlightsBookingInfo.invoke(presenter.enteredEmail ?: "")
                            .onErrorComplete()
                            .subscribe()
                            .addTo(presenter.disposables)
                        presenter.purchaseBrowserRouter.paymentSuccessNavigator.openPaymentSuccessScreen(
                            PaymentSuccessArguments(presenter.enteredEmail ?: "", presenter.gateName ?: "")
                        )
                    }
                })
        }
    }

    override fun loadAgencyLogo(path: String) {
        val logoView = requireView().findViewById<SimpleDraweeView>(ru.bruimafia.officialtickets.R.id.ivAgencyLogo)
        val imageSize = resources.getDimensionPixelSize(R.dimen.agency_logo_width)
        val imageHeight = resources.getDimensionPixelSize(R.dimen.agency_logo_height)
        // Checks the night bit of uiMode, so the logo follows the current theme.
        val isDarkTheme = (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        // The path is made of the theme folder, the pixel width, the pixel height and the logo
        // name: a 96 by 48 px logo named abc in dark theme gives as_gates_night/96/48/abc.png.
        logoView.setImageURI(
            Uri.Builder()
                .scheme("https")
                .authority("images.example")
                .appendPath(if (isDarkTheme) "as_gates_night" else "as_gates")
                .appendPath(imageSize.toString())
                .appendPath(imageHeight.toString())
                .appendPath("$path.png")
                .toString()
        )
    }

    override fun showAgencyAdapterServerError() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        getApplication().applicationContext?.let { context ->
            Toast.makeText(context, context.getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOverlayClosed() {
        // The flag is cleared before opening, so the passengers sheet opens once for each pending
        // request.
        if (presenter.pendingShowBottomSheet) {
            presenter.pendingShowBottomSheet = false
            presenter.purchaseBrowserRouter.appRouter.openModalBottomSheet(PassengersBottomSheetFragment())
        }
    }

    override fun showWebPage() {
        // Fades the placeholder out and the WebView container in; the returned animator is kept
        // for onSaveInstanceState.
        pagePlaceholderAnimator = AnimationUtils.crossfadeViews(
            requireView().findViewById<Group>(ru.bruimafia.officialtickets.R.id.clPurchasePlaceholder),
            requireView().findViewById<FrameLayout>(R.id.webViewContainer)
        )
    }

    @JavascriptInterface
    @Suppress("UNUSED")
    fun onEvent(event: String) {
        // Android calls JavaScript interface methods on a WebView background thread, not the main
        // thread; malformed JSON or any presenter exception is logged and the event dropped.
        try {
            val webViewRawEvent = Gson().fromJson(event, WebViewRawEvent::class.java)
            presenter.onWebViewEvent(webViewRawEvent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private inner class AsWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Tracking scripts run after every page that finishes, so each page the user navigates
            // to gets them.
            trackingScripts.forEach { script ->
                view.evaluateJavascript(script, null)
            }
            // Page starts and finishes change the history, so the nav buttons are refreshed at
            // both points.
            setUpBrowserNav()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            setUpBrowserNav()
        }

        override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            Timber.d("Scale changed from $oldScale to $newScale")
        }
    }

    private fun setUpBrowserNav() {
        webView?.let { webView ->
            val btnBack = requireView().findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnBack)
            // Back is enabled if either WebView has history, matching the back click; forward
            // follows only the main WebView. Disabled buttons are dimmed to half opacity.
            btnBack.isEnabled = webView.canGoBack() || (secondaryWebView?.canGoBack() == true)
            btnBack.alpha = if (btnBack.isEnabled) 1.0F else 0.5F
            val btnForward = requireView().findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnForward)
            btnForward.isEnabled = webView.canGoForward()
            btnForward.alpha = if (btnForward.isEnabled) 1.0F else 0.5F
        }
    }

    private inner class AsWebChromeClient : WebChromeClient() {

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // Only one popup is kept: an earlier one is removed before the new one is created.
            secondaryWebView?.let {
                requireView().findViewById<FrameLayout>(R.id.webViewContainer).removeView(secondaryWebView)
            }

            secondaryWebView = WebView(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The popup shares this chrome client, so its own window requests and load
                // progress also drive onCreateWindow and the shared progress bar.
                webChromeClient = this@AsWebChromeClient
                webViewClient = WebViewClient()

                settings.apply {
                    javaScriptEnabled = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    WebViewHelpers.NightMode.applyDarkening(this, this@PurchaseBrowserFragment.resources.configuration)
                }
            }
            // Added after the main WebView, so the FrameLayout draws it on top.
            requireView().findViewById<FrameLayout>(R.id.webViewContainer).addView(secondaryWebView)
            cloneWebViewIntoPopup(secondaryWebView!!, resultMsg)
            // Returning true tells WebView the new window was created and is delivered through
            // resultMsg.
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            this@PurchaseBrowserFragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.let { progress ->
                progress.progress = newProgress
                // At 100 the bar is hidden and the placeholder crossfades to the page; a popup
                // reaching 100 triggers this as well.
                if (newProgress >= 100) {
                    presenter.view.hideProgressBar()
                    presenter.view.showWebPage()
                }
            }
        }

        override fun onCloseWindow(window: WebView) {
            if (secondaryWebView != null) {
                // Only removes the popup view; the secondaryWebView field keeps its value.
                requireView().findViewById<FrameLayout>(R.id.webViewContainer).removeView(secondaryWebView)
            }
        }
    }

    /**
     * Hands the popup WebView created in onCreateWindow() over to the WebView that requested the new window.
     */
    private fun cloneWebViewIntoPopup(popupWebView: WebView?, resultMsg: Message) {
        // WebView passes a WebViewTransport in obj; setting its webView and sending the message
        // completes the new window so the popup loads the requested page.
        val trPopUp = resultMsg.obj
        (trPopUp as WebView.WebViewTransport).webView = popupWebView
        resultMsg.sendToTarget()
    }

    companion object {
        /**
         * Tag that ties the exit dialog shown by showExitConfirmationDialog to its result in
         * onDialogActionEvent.
         */
        private const val TAG_EXIT_CONFIRM_DIALOG = "dialog_exit_confirmation"
        /**
         * Saved-state keys written in onSaveInstanceState and read back in onViewCreated.
         */
        private const val KEY_IS_IN_LOADING_STATE = "is_in_loading_state"
        private const val KEY_PROGRESS_PAR_VALUE = "progress_par_value"
        private const val KEY_PRICE_VIEW_TEXT = "price_view_text"
        /**
         * Argument keys read in onCreate.
         */
        private const val ARGUMENT_AGENCY = "agency"
        private const val ARGUMENT_DEV_BROWSER = "dev_browser"
        private const val ARGUMENT_URL = "url"
        private const val ARGUMENT_GATE = "gate"
    }
}
