/*
 * Defines the contract between the browser presenter and its view: the presenter pushes a model,
 * scripts and navigation commands, and it reads user and web view events back from
 * observeViewActions.
 */
package cyvatix.common.browser

import cyvatix.common.browser.webview.BrowserAction
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface BrowserMvpView : MvpView {

	fun bindTo(model: BrowserViewModel)

	fun evaluateScripts(scripts: List<String>)

	fun goBack()

	fun goForward()

	fun goHome()

	fun refresh()

	fun observeViewActions(): Observable<ViewAction>

	sealed class ViewAction {
		object OnBackButtonClick : ViewAction()
		object OnForwardButtonClick : ViewAction()
		object OnRefreshButtonClick : ViewAction()
		object OnHomeButtonClick : ViewAction()
		data class OnBrowserAction(val action: BrowserAction) : ViewAction()
	}
}
