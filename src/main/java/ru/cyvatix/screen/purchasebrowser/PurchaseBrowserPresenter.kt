/*
 * Presenter of the purchase browser that routes buy statistics, buy-data results and web-view
 * events, and drives passenger autofill. The LoadData* handlers read and write its public state,
 * such as clickId, gateName and browserOpenTime. Attach registers on the event bus and turns
 * passenger selections into fill scripts. Detach unregisters and, unless the instance is retained,
 * stops the polling that startCheckingPageForPassengerFields starts.
 */
package ru.cyvatix.screen.purchasebrowser

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.api.model.BuyData
import cyvatix.flights.booking.model.BuyInfo
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.profile.flightsbookinginfo.domain.usecase.SaveFlightsBookingInfoUseCase
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException
import ru.cyvatix.BusProvider
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.profile.AuthStatusChangedEvent
import ru.cyvatix.ottoevents.stats.StatsGeneralErrorEvent
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.screen.purchasebrowser.statistics.model.WebViewRawEvent
import ru.cyvatix.screen.purchasebrowser.usecase.GetBuyUrlUseCase
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber

class PurchaseBrowserPresenter(
  val interactor: PurchaseBrowserInteractor,
  val buyRepository: BuyRepository,
  val ticketSharingInteractor: TicketSharingInteractor,
  val purchaseBrowserRouter: PurchaseBrowserRouter,
  val eventBus: BusProvider,
  val buildInfo: AppBuildInfo,
  val browserStatisticsInteractor: BrowserStatisticsInteractor,
  val statsPrefsRepository: StatsPrefsRepository,
  settings: DevSettings,
  val checkNewPaymentSuccessEnabled: CheckNewPaymentSuccessEnabledUseCase,
  val getBuyUrl: GetBuyUrlUseCase,
  val saveFlightsBookingInfo: SaveFlightsBookingInfoUseCase
) : BasePresenter<PurchaseBrowserMvpView>() {

  var gateName: String? = null

  var devUrl = ""
  var devGateKey = ""

  /**
   * Read once at construction, so later changes to the dev setting do not affect this presenter.
   */
  val shouldMockPaymentSuccessEvent = settings.mockPaymentSuccessEvent.get()
  /**
   * Starts as an empty disposable so that dispose() can be called before the first check is
   * scheduled.
   */
  var checkPassengerFieldsSubscription: Disposable = Disposables.empty()

  var fillingScript: String? = null

  var canShowPassengersButton = false
  var passengersCountLoaded: Boolean = false

  var pendingShowBottomSheet = false

  var browserOpenTime: Long = System.currentTimeMillis()

  var enteredEmail: String? = null

  var isDevBrowser = false

  var clickId: Long? = null

  override fun attachView(view: PurchaseBrowserMvpView) {
    super.attachView(view)
    eventBus.register(this)
    // If the flag was set earlier, the button is shown again on the newly attached view.
    if (canShowPassengersButton) {
      this.view.showPassengersButton()
    }

    // Empty selections are skipped. Each non-empty selection builds a fill script from the current
    // fillingScript, with unbounded flatMap concurrency, on the io scheduler, and the result is
    // delivered on the main thread. Errors are only logged, and they end the stream.
    disposables.add(
      interactor.selectedPassengersRepository
        .selectedPassengersStream
        .filter { it.isNotEmpty() }
        .flatMap(
          { selectedPassengers ->
            interactor.buildFillPassengersInfoScript(
              selectedPassengers,
              fillingScript
            )
          },
          Int.MAX_VALUE
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { script: String -> view.fillPassengersInfo(script) },
          { e ->
            Timber
              .tag("Browser")
              .e(e, "Error while parsing passengers")
          }
        )
    )

    val gateKey = buyRepository.buyInfo?.gateKey
    view.loadAgencyLogo(gateKey.orEmpty())
  }

  override fun detachView(retainInstance: Boolean) {
    super.detachView(retainInstance)
    eventBus.unregister(this)
    // With a retained instance, the passenger-field polling keeps running across the detach.
    if (!retainInstance) {
      checkPassengerFieldsSubscription.dispose()
    }
  }

  fun onBuyDataRequested(buyInfo: BuyInfo) {
    // The consumer ignores its disposable argument, so an empty one is passed just to run it
    // synchronously.
    LoadDataBuyInfoConsumer(buyInfo, this).accept(Disposables.empty())
  }

  fun handleBuyData(buyData: BuyData) {
    LoadDataSuccessHandler(this).invoke(buyData)
  }

  fun handleError(e: Throwable) {
    timber.log.Timber.e(e)
    view.showAgencyAdapterServerError()
    browserStatisticsInteractor.trackGeneralError("buy ticket server error")
    // Network failures map to the connection label, HTTP error responses map to the API label, and
    // anything else maps to unknown. The label is then posted on the bus.
    val errorDescriptionText: String = when (e) {
      is IOException -> "BuyConnectionException"
      is HttpException -> "BuyApiException"
      else -> "BuyUnknownException"
    }
    eventBus.post(StatsGeneralErrorEvent(errorDescriptionText))
  }

  @Subscribe
  fun onAuthStatusChangedEvent(event: AuthStatusChangedEvent) {
    pendingShowBottomSheet = true
  }

  fun onWebViewEvent(event: WebViewRawEvent) {
    if (event.type == "event") {
      // Each named tracker gets the event under its own name; unknown names are dropped, and a
      // null list gives an empty set.
      val additionalTrackers =
        event.additionalTrackers
          ?.mapNotNull {
            when (it.lowercase()) {
              "firebase" -> TrackingSystemData.Firebase(event.name)
              "appsflyer" -> TrackingSystemData.AppsFlyer(event.name)
              else -> null
            }
          }
          ?.toSet()
          .orEmpty()
      // Each forwarded event goes to Snowplow under the web-view category plus any extra trackers,
      // and null params are sent as an empty map.
      browserStatisticsInteractor.browserStatistics.sendEvent(
        AsStatisticsEvent.BrowserWebViewEvent(
          TrackingSystemData.Snowplow(event.name, "webview"),
          additionalTrackers,
          event.params.orEmpty()
        )
      )

      // Email capture and the payment-success display run only when the new payment success screen
      // is enabled. With the mock setting on, any forwarded event other than the email hook shows
      // the success screen.
      if (checkNewPaymentSuccessEnabled()) {
        when {
          // Пользователь указал email в платежке
          event.name == "Ticket Checkout Email Hook" -> {
            // A missing or non-string email sets the stored value to null.
            enteredEmail = event.params?.get("email") as? String
          }
          // Платеж был совершен
          event.name == "Ticket Prediction" || shouldMockPaymentSuccessEvent -> {
            view.showPaymentSuccessful()
          }
        }
      }
    }
  }

  fun startCheckingPageForPassengerFields(
    gateKey: String?,
    clickId: String,
    searchId: String,
    proposalPrice: String,
    proposalCurrency: String
  ) {
    // Polling is skipped for SDK builds, for a missing gate key and when the button is already
    // allowed. In the last case the button is just shown again.
    if (buildInfo.appType == BuildInfo.AppType.SDK) {
      return
    }
    if (gateKey == null) {
      return
    }

    if (canShowPassengersButton) {
      view.showPassengersButton()
      return
    }

    // Only the first script in the gate's stored set is used, and a missing set leaves
    // fillingScript null.
    fillingScript = interactor.gateScriptsRepository.fillingScriptsStorage
      .getStringSet(gateKey, null)
      .orEmpty()
      .firstOrNull()
      ?.let { script ->
        interactor
          .replaceScriptPlaceholders(
            script,
            clickId,
            searchId,
            proposalPrice,
            proposalCurrency
          )
      }

    // Appends the passenger-count call to the filling script, or yields an empty string when there
    // is no script.
    val apiCheckForPassengerFields: Observable<String> =
      Observable
        .fromCallable {
          return@fromCallable fillingScript?.let { "$it\n CyvatixAutoFiller.getNumberOfPassengers();" }
            .orEmpty()
        }

    val scheduleApiCheckForPassengerFields = interactor.createPassengerFieldsCheckScheduleObservable()

    // The previous poll is disposed first, so repeated calls never leave two schedules running.
    checkPassengerFieldsSubscription.dispose()
    // The callable emits once, so combineLatest re-sends that same script to the view on each
    // schedule tick. Errors are logged with the gate key and end the polling.
    checkPassengerFieldsSubscription =
      Observable
        .combineLatest(
          apiCheckForPassengerFields,
          scheduleApiCheckForPassengerFields,
          BiFunction { response: String, _: Long -> response })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { script: String -> view.checkPageForPassengerFields(script) },
          { throwable ->
            Timber
              .tag("Autofill error")
              .e(throwable, "Gate %s autofill error", gateKey)
          }
        )
  }
}
