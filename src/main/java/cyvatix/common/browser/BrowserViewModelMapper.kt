/*
 * Maps each BrowserState to a BrowserViewModel. Navigation availability and progress come from the
 * state, while the url and the title resource come from the interactor's initial data, so those
 * two are the same for every state.
 */
package cyvatix.common.browser

import cyvatix.common.browser.webview.BrowserState
import io.reactivex.functions.Function

class BrowserViewModelMapper(
	private val interactor: BrowserInteractor,
) : Function<BrowserState, BrowserViewModel> {

	override fun apply(state: BrowserState): BrowserViewModel = BrowserViewModel(
		isBackButtonAvailable = state.canGoBack,
		isForwardButtonAvailable = state.canGoForward,
		progress = state.progress,
		url = interactor.initialData.url,
		labelRes = interactor.initialData.labelRes,
	)
}
