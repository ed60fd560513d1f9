/*
 * Shows a web browser screen through the BrowserMvpView methods that the presenter calls. The web
 * view and the Dagger component live in a Snapshot, and the Snapshot is kept across configuration
 * changes. onCreateView creates or reuses the web view and points it at the current activity.
 * onViewCreated attaches it and routes the toolbar buttons into a relay. onDestroyView detaches
 * it. The presenter reads button clicks and web view actions as one merged stream, and it sends
 * back a BrowserViewModel, scripts and navigation commands.
 */
package cyvatix.common.browser

import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.browser.BrowserMvpView.ViewAction
import cyvatix.common.browser.di.BrowserComponent
import cyvatix.common.browser.di.BrowserDependencies
import cyvatix.common.browser.di.BrowserInitialData
import cyvatix.common.browser.di.DaggerBrowserComponent
import cyvatix.common.browser.webview.BrowserWebView
import cyvatix.common.mvp.view.MvpFragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.bruimafia.officialtickets.R

class BrowserFragment : MvpFragment<BrowserMvpView, BrowserPresenter>(), BrowserMvpView {

	// Survives configuration changes through a holder kept in the fragment's view model store
	val snapshot: Snapshot by NonConfigurationInstanceLazy(
		{
			// The factory reads dependencies and initialData, so both lateinit fields must be set
			// before snapshot is first read, or UninitializedPropertyAccessException is thrown.
			val component = DaggerBrowserComponent.builder()
				.browserDependencies(dependencies)
				.browserInitialData(initialData)
				.build()
			Snapshot(component)
		},
		createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
	)

	/**
	 * requireNotNull throws IllegalArgumentException if this is read before onCreateView has
	 * stored a web view in the snapshot.
	 */
	val webView: BrowserWebView
		get() = requireNotNull(snapshot.webView)

	lateinit var dependencies: BrowserDependencies

	lateinit var initialData: BrowserInitialData

	/**
	 * A PublishRelay hands each click only to the subscribers present at the click, so a view made
	 * anew does not repeat the last one.
	 */
	private val viewActionsStream: PublishRelay<ViewAction> = PublishRelay.create()

	class Snapshot(
		var component: BrowserComponent,
		var webView: BrowserWebView? = null
	)

	/**
	 * The presenter comes from the kept component's provider, so the cast fails with
	 * ClassCastException for any BrowserComponent other than DaggerBrowserComponent.
	 */
	override fun createPresenter(): BrowserPresenter =
		(snapshot.component as DaggerBrowserComponent).browserPresenterProvider.get() as BrowserPresenter

	override fun bindTo(model: BrowserViewModel) {
		requireView().findViewById<TextView>(R.id.titleView).text = getString(model.labelRes)
		requireView().findViewById<ProgressBar>(R.id.progressBar).apply {
			progress = model.progress
			// The bar hides once progress reaches its maximum: with max 100, progress 100 hides it
			// and progress 40 shows it.
			isVisible = model.progress != max
		}
		requireView().findViewById<ImageButton>(R.id.backButton).isEnabled =
			model.isBackButtonAvailable
		requireView().findViewById<ImageButton>(R.id.forwardButton).isEnabled =
			model.isForwardButtonAvailable

		webView.loadUrl(model.url)
	}

	override fun evaluateScripts(scripts: List<String>) {
		// Scripts run in list order, and their results are dropped because no callback is passed.
		scripts.forEach { script ->
			webView.evaluateJavascript(script, null)
		}
	}

	override fun goBack() {
		webView.goBack()
	}

	override fun goForward() {
		webView.goForward()
	}

	override fun goHome() {
		// Steps back one history entry at a time until none remains, which leaves the first page
		// loaded in this web view showing.
		while (webView.canGoBack()) {
			webView.goBack()
		}
	}

	override fun refresh() {
		webView.reload()
	}

	/**
	 * Reads webView, so this throws if called before onCreateView. Web view actions are wrapped in
	 * OnBrowserAction so that both sources share the ViewAction type.
	 */
	override fun observeViewActions(): Observable<ViewAction> = Observable.merge(
		viewActionsStream,
		webView.viewActionsStream
			.map { ViewAction.OnBrowserAction(it) }
	)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Reusing the existing web view keeps page state across view recreation; a new one is made
		// only on first creation. Its context is pointed at the current activity each time, so a
		// web view kept across a configuration change does not hold the destroyed activity.
		if (snapshot.webView == null) {
			snapshot.webView = BrowserWebView(MutableContextWrapper(requireActivity()))
		}
		(webView.context as MutableContextWrapper).baseContext = requireActivity()
		return inflater.inflate(R.layout.fragment_browser, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The web view is added to the new container here and removed again in onDestroyView.
		// Without that removal it would still have a parent, and addView would throw
		// IllegalStateException on the next view.
		requireView().findViewById<FrameLayout>(R.id.contentContainer)
			.addView(
				webView,
				ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)
		// Each toolbar button only pushes its ViewAction into viewActionsStream, and whoever
		// subscribes through observeViewActions acts on it.
		requireView().findViewById<ImageButton>(R.id.backButton).setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				viewActionsStream.accept(ViewAction.OnBackButtonClick)
			}
		})
		requireView().findViewById<ImageButton>(R.id.forwardButton).setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				viewActionsStream.accept(ViewAction.OnForwardButtonClick)
			}
		})
		requireView().findViewById<ImageButton>(R.id.homeButton).setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				viewActionsStream.accept(ViewAction.OnHomeButtonClick)
			}
		})
		requireView().findViewById<ImageButton>(R.id.refreshButton).setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				viewActionsStream.accept(ViewAction.OnRefreshButtonClick)
			}
		})
	}

	override fun onDestroyView() {
		requireView().findViewById<FrameLayout>(R.id.contentContainer).removeView(webView)
		super.onDestroyView()
	}

	override fun onDestroy() {
		// The snapshot outlives only a configuration change, so otherwise its web view ends here.
		if (!requireActivity().isChangingConfigurations) {
			snapshot.webView?.destroy()
		}
		super.onDestroy()
	}
}
