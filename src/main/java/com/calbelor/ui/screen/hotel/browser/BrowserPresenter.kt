/*
 * Drives the browser screen. On attach it sets share and help visibility, binds each browser view
 * model to the view, and routes user and page-loading events to navigation, sharing and analytics.
 * Only Offer data starts the click-duration timer. That timer is ended on back press, on detach,
 * or when a finished page matches a gate pattern. Finished pages also feed the interactor's
 * loading analytics before each page event is forwarded to the app bar.
 */
package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpFragment
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.cyvatix.core.R
import timber.log.Timber

class BrowserPresenter(
  val browserComponent: BrowserComponent,
  val appRouter: AppRouter,
  val buildInfo: BuildInfo,
  val browserData: BrowserData,
  val browserInteractor: BrowserInteractor,
  val analytics: HotelAnalytics,
  val analyticsData: HotelAnalyticsData,
  val hotelScreenRouter: HotelScreenRouter,
  val rxSchedulers: RxSchedulers,
  val sharingInteractor: SharingInteractor,
  val stringProvider: StringProvider
) : BasePresenter<BrowserView>() {

  override fun attachView(view: BrowserView) {
    super.attachView(view)
    view.setShareVisible(buildInfo.sharingHotelsEnabled)
    // Help is offered only for Offer data; Review and RoomSelect hide it.
    view.setHelpVisible(browserData is BrowserData.Offer)

    if (browserData is BrowserData.Offer) {
      // The matching trackEnd calls are in the back-press branch, the predicted-booking branch and
      // detachView; only the prediction branch has no Offer check.
      analyticsData.clickDuration.trackStart()
    }

    // The fragment's web view loads the model's link itself, so every model is only bound.
    subscribeUntilDetach(
      browserInteractor.browserViewModel
        .doOnNext { Timber.d(it.toString()) }
        .observeOn(rxSchedulers.ui()),
      onNext = view::bindTo
    )
    // Events are logged before dispatch, and the when has no else branch, so any event type not
    // listed does nothing.
    subscribeUntilDetach(
      view.eventStream.doOnNext { Timber.d(it.toString()) },
      onNext = { event ->
        when (event) {
          is BrowserEvent.OnErrorShown -> appRouter.back()
          is BrowserEvent.OnHelpClicked -> appRouter.openModalBottomSheet(
            BrowserHelpFragment().apply {
              initialComponent = browserComponent.browserHelpComponent()
            },
            stringProvider.getString(R.string.hl_browser_help_title)
          )
          is BrowserEvent.OnShareClicked -> handleShareClicked()
          is BrowserWebView.PageLoadingEvent -> {
            // Only the finished state records the loading duration, URL and loaded flag and
            // signals contentLoadedEvent; other loading states go straight to the app bar.
            if (event is BrowserWebView.PageLoadingEvent.OnFinished) {
              browserInteractor.analyticsData.gateLoadingDuration.trackEnd()
              browserInteractor.analyticsData.clickUri.set(event.url)
              browserInteractor.analyticsData.clickLoaded.set(true)
              browserInteractor.contentLoadedEvent.accept(Unit)
              // A loaded page whose URL matches a known gate pattern counts as a predicted booking
              if (browserInteractor.gatePredictedRegexps.any { it.matches(event.url) }) {
                browserInteractor.analyticsData.clickDuration.trackEnd()
                browserInteractor.analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingPredicted)
              }
            }
            // Every page-loading event, finished or not, reaches the app bar interactor, after the
            // analytics above.
            browserInteractor.appBarInteractor.pageLoadingEvents.accept(event)
          }
          is BrowserEvent.OnBackPressed -> {
            // Review and RoomSelect screens send no close event on back.
            if (browserData is BrowserData.Offer) {
              analyticsData.clickDuration.trackEnd()
              analytics.sendEvent(HotelAnalyticsEvent.OnFrameClosed)
            }
          }
        }
      }
    )
  }

  private fun handleShareClicked() {
    // Instant builds get an install prompt instead of the share flow.
    if (buildInfo.isInstant) {
      view?.showInstantAppInstallPrompt()
    } else {
      // Sharing runs on the io scheduler and its result is handled on the UI scheduler. The share
      // button is disabled on subscribe and re-enabled once the share succeeds or fails.
      subscribeUntilDetach(
        sharingInteractor.share()
          .subscribeOn(rxSchedulers.io())
          .observeOn(rxSchedulers.ui())
          .doOnSubscribe { view?.setShareEnabled(isEnabled = false) }
          .doAfterTerminate { view?.setShareEnabled(isEnabled = true) },
        onSuccess = { hotelScreenRouter.sharePlainText(it) },
        onError = { Timber.e(it) }
      )
    }
  }

  override fun detachView() {
    // Ending the timer here covers leaving the screen without a back-press event; it runs before
    // super.detachView().
    if (browserData is BrowserData.Offer) {
      analyticsData.clickDuration.trackEnd()
    }
    super.detachView()
  }
}
