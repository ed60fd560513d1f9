/*
 * Hosts a full-screen WebView that is built once per fragment instance and loads url with a GET,
 * or with a POST when postData is set. Because the instance is retained, every new view takes the
 * same WebView: onViewCreated detaches it from its old parent, points its MutableContextWrapper at
 * the current context and adds it to the placeholder frame. Back and forward navigation goes
 * through the options menu, or through a bottom bar when useDefaultMenu is false. The WebView
 * clients call setUpBrowserNav on each page start and finish to refresh the buttons, and the
 * WebView is torn down only in onDestroy.
 */
package ru.cyvatix.screen.browser

import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.view.isVisible

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.hideKeyboard

import com.google.android.gms.internal.ads.FragmentArguments
import com.tencent.mm.opensdk.utils.WebViewHelpers

import ru.cyvatix.core.R as CoreR
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

import timber.log.Timber

open class BrowserFragment : BaseFragment() {

    /**
     * Set in onPrepareOptionsMenu. They stay null when useDefaultMenu is false, because that
     * method then returns before assigning them.
     */
    private var menuBtnBack: MenuItem? = null
    private var menuBtnForward: MenuItem? = null

    /**
     * Kept in the fragment arguments. A null useDefaultMenu acts like true, since every check
     * compares it with false.
     */
    var url: String? by FragmentArguments.argumentNullable(this)
    var titleText: String? by FragmentArguments.argumentNullable(this)
    var useDefaultMenu: Boolean? by FragmentArguments.argumentNullable(this)
    /**
     * Kept outside the arguments. postData must be set before webView is first accessed for the
     * first load to be a POST.
     */
    var postData: ByteArray? = null
    /**
     * Its result becomes shouldOverrideUrlLoading's answer, where true stops the WebView from
     * loading that URL. Example: { it.startsWith("https") } blocks every https link.
     */
    var onRedirect: ((url: String) -> Boolean)? = null
    /**
     * Becomes true when the lazy webView starts a load with a non-null url, so onViewCreated does
     * not load the same page a second time.
     */
    private var initialLoadDone = false

    /**
     * Created once, on first access, and kept for the fragment's whole life, so page state
     * outlives view recreation; its context is pointed at the current activity on each view
     * creation. requireContext() throws if the fragment is not attached yet. A non-null postData
     * sends a POST to url, otherwise a GET; with a null url nothing loads.
     */
    val webView by lazy {
        WebView(MutableContextWrapper(requireContext())).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.webChromeClient = AsWebChromeClient()
            this.webViewClient = AsWebViewClient()
            with(this.settings) {
                this.javaScriptEnabled = true
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
                this.javaScriptCanOpenWindowsAutomatically = true
                this.builtInZoomControls = true
                this.displayZoomControls = false
                this.domStorageEnabled = true
                this.setSupportZoom(true)
                this.setSupportMultipleWindows(false)
            }
            CookieManager.getInstance().setAcceptCookie(true)
            val loadUrl = this@BrowserFragment.url
            initialLoadDone = loadUrl != null
            postData?.let {
                loadUrl?.let { url -> postUrl(url, it) }
            } ?: loadUrl?.let { url -> loadUrl(url) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance, and with it the lazy WebView and its history, across configuration
        // changes.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When the bottom bar replaces the menu, no items are inflated, so menuBtnBack and
        // menuBtnForward stay null.
        if (useDefaultMenu == false)
            return
        inflater.inflate(CoreR.menu.browser_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns null when there is no container; no view is then created for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.let {
            LayoutInflater.from(it.context).inflate(R.layout.fragment_as_browser, container, false)
        }

    /**
     * Hides the WebView, detaches it, wipes its history and cache, then destroys it. If webView
     * was never accessed, touching it here builds it first.
     */
    override fun onDestroy() {
        webView.visibility = View.INVISIBLE
        (webView.parent as? ViewGroup)?.removeAllViews()
        webView.clearHistory()
        webView.clearCache(true)
        webView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Hides the keyboard before the view hierarchy is released.
        activity?.currentFocus?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both items report the click as handled even when there is no history to move
            // through.
            CoreR.id.back -> {
                if (webView.canGoBack())
                    webView.goBack()
                true
            }
            CoreR.id.forward -> {
                if (webView.canGoForward())
                    webView.goForward()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (useDefaultMenu == false)
            return
        menuBtnBack = menu.findItem(CoreR.id.back)
        menuBtnForward = menu.findItem(CoreR.id.forward)
        // Syncs the menu items with the WebView history each time the menu is prepared.
        setUpBrowserNav()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(titleText)

        (webView.parent as? ViewGroup)?.removeView(webView)
        (webView.context as MutableContextWrapper).baseContext = requireContext()
        // Clears the placeholder before adding. The lines above have already removed the WebView
        // from its previous parent, which addView requires because a view may have only one
        // parent.
        requireView().findViewById<FrameLayout>(R.id.webViewPlaceHolder).removeAllViews()
        WebViewHelpers.NightMode.applyDarkening(webView.settings, resources.configuration)
        requireView().findViewById<FrameLayout>(R.id.webViewPlaceHolder)
            .addView(webView)

        // The bottom bar is shown and wired only when useDefaultMenu is false; otherwise it is
        // hidden and the options menu is used.
        if (useDefaultMenu == false) {
            requireView().findViewById<LinearLayout>(R.id.bottomView).isVisible = true
            requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        if (webView.canGoBack()) {
                            webView.goBack()
                        }
                    }
                }
            )
            requireView().findViewById<ImageView>(R.id.btnForward).setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        if (webView.canGoForward()) {
                            webView.goForward()
                        }
                    }
                }
            )
            setUpBrowserNav()
        } else {
            requireView().findViewById<LinearLayout>(R.id.bottomView).isVisible = false
        }

        // Loads only on a fresh start when the WebView did not already load the page on creation;
        // after recreation the retained WebView keeps its current page.
        if (savedInstanceState == null && !initialLoadDone) {
            val loadUrl = url
            postData?.let {
                loadUrl?.let { url -> webView.postUrl(url, it) }
            } ?: loadUrl?.let { url -> webView.loadUrl(url) }
        }
    }

    /**
     * Enables each button only when the WebView can move in that direction, and dims a disabled
     * one to alpha 100 out of 255. With no view, or before the menu items are found, the ?. calls
     * skip the update.
     */
    fun setUpBrowserNav() {
        if (useDefaultMenu == false) {
            view?.findViewById<ImageView>(R.id.btnBack)?.isEnabled = webView.canGoBack()
            view?.findViewById<ImageView>(R.id.btnBack)?.imageAlpha =
                if (webView.canGoBack()) 255 else 100
            view?.findViewById<ImageView>(R.id.btnForward)?.isEnabled = webView.canGoForward()
            view?.findViewById<ImageView>(R.id.btnForward)?.imageAlpha =
                if (webView.canGoForward()) 255 else 100
        } else {
            menuBtnBack?.isEnabled = webView.canGoBack()
            menuBtnBack?.icon?.alpha = if (webView.canGoBack()) 255 else 100
            menuBtnForward?.isEnabled = webView.canGoForward()
            menuBtnForward?.icon?.alpha = if (webView.canGoForward()) 255 else 100
        }
    }

    inner class AsWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            setUpBrowserNav()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.e(url)
            setUpBrowserNav()
        }

        /**
         * The close link is handled first and never reaches onRedirect. Any other URL goes to
         * onRedirect, and a null callback yields false, so the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url == "cyvatix://close_ad") {
                // Hands the close request to the activity's back handling and tells the WebView
                // not to load the link.
                activity?.onBackPressed()
                return true
            }
            onRedirect?.invoke(url)?.let {
                return it
            }
            return false
        }
    }

    inner class AsWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Looks the bar up in the current view on every callback, so progress that arrives
            // while there is no view is ignored. The bar hides once progress reaches 100.
            this@BrowserFragment.view?.findViewById<ProgressBar>(CoreR.id.progressBar)?.run {
                progress = newProgress
                isVisible = newProgress < 100
            }
        }
    }

    companion object
}
