package cyvatix.common.browser

import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.browser.BrowserMvpView.ViewAction
import cyvatix.common.browser.webview.BrowserAction
import cyvatix.common.mvp.presenter.BasePresenter
import io.reactivex.Observable

class BrowserPresenter(
	private val interactor: BrowserInteractor,
	private val rxSchedulers: RxSchedulers,
) : BasePresenter<BrowserMvpView>() {

	private val viewModelMapper = BrowserViewModelMapper(interactor)

	override fun attachView(view: BrowserMvpView) {
		super.attachView(view)
		// Not shared: each subscriber gets the web view's latest state replayed, the first page load among them.
		val actions = view.observeViewActions()

		actions.subscribeUntilDetach { action ->
			when (action) {
				ViewAction.OnBackButtonClick -> view.goBack()
				ViewAction.OnForwardButtonClick -> view.goForward()
				ViewAction.OnHomeButtonClick -> view.goHome()
				ViewAction.OnRefreshButtonClick -> view.refresh()
				is ViewAction.OnBrowserAction -> Unit
			}
		}

		val browserActions = actions.ofType(ViewAction.OnBrowserAction::class.java).map { it.action }

		// Every web view event carries the navigation state the buttons and progress follow.
		browserActions
			.flatMap { action -> action.state?.let { Observable.just(it) } ?: Observable.empty() }
			.map(viewModelMapper)
			.subscribeUntilDetach(view::bindTo)

		// The filtration scripts run on each page once it has loaded.
		browserActions
			.ofType(BrowserAction.OnPageFinished::class.java)
			.switchMapSingle {
				interactor.getScripts()
					.subscribeOn(rxSchedulers.io())
					.onErrorReturnItem(emptyList())
			}
			.observeOn(rxSchedulers.ui())
			.subscribeUntilDetach(view::evaluateScripts)
	}
}
