/*
 * Handles a successful buy-data response by storing the click id, building the agency URL,
 * installing the gate's tracking scripts, and then either showing the page or reporting an error.
 * The URL and the scripts both need the buy info held in the repository, and without it the
 * handler falls through to the error branch.
 */
package ru.cyvatix.screen.purchasebrowser

import cyvatix.flights.booking.api.model.BuyData
import ru.cyvatix.statistics.event.AsStatisticsEvent

internal class LoadDataSuccessHandler(
  private val presenter: PurchaseBrowserPresenter
) : (BuyData) -> Unit {

  override fun invoke(buyData: BuyData) {
    presenter.clickId = buyData.clickId
    presenter.view.setProgressBarToDeterminate()

    val buyInfo = presenter.buyRepository.buyInfo
    // The URL is null when there is no buy info or generateBuyUrl yields null. For assisted
    // bookings, the assisted-booking parameters are appended after a '#' fragment.
    val buyUrl = buyInfo?.let {buyInfo ->
      with(presenter.getBuyUrl) {
        buyData.generateBuyUrl()?.let { generatedUrl ->
          buildString {
            append(generatedUrl)
            if (buyInfo.isAssisted) {
              append("#")
              append(assistedBookingParamsData(buyInfo, isWebView = true).toString())
            }
          }
        }
      }
    }

    if (buyInfo != null) {
      presenter.gateName = buyInfo.gateLabel
      val interactor = presenter.interactor
      val clickId = buyData.clickId.toString()
      val proposalPrice = buyInfo.price.toString()
      // The gate key's stored scripts get the click id, search id, price and currency substituted,
      // and a missing set gives an empty list.
      val trackingScripts = interactor.gateScriptsRepository.trackingScriptsStorage
        .getStringSet(buyInfo.gateKey, null)
        .orEmpty()
        .map { script ->
          interactor.replaceScriptPlaceholders(
            script,
            clickId,
            buyInfo.searchId,
            proposalPrice,
            buyInfo.currency
          )
        }
      presenter.view.setupTrackingScripts(trackingScripts)
    }

    when {
      // A reported error takes precedence even when a URL was built.
      buyData.error != null -> {
        presenter.browserStatisticsInteractor.trackGeneralError("incorrect deeplink")
        presenter.view.showAgencyAdapterServerError()
      }
      buyUrl != null && buyInfo != null -> {
        presenter.startCheckingPageForPassengerFields(
          gateKey = buyInfo.gateKey,
          clickId = buyData.clickId.toString(),
          searchId = buyInfo.searchId,
          proposalPrice = buyInfo.price.toString(),
          proposalCurrency = buyInfo.currency
        )

        presenter.view.showUrl(buyUrl)

        with(presenter.browserStatisticsInteractor.browserStatistics) {
          browserStatisticsData.clickId = buyData.clickId.toString()
          sendEvent(AsStatisticsEvent.BuyTicketSuccess)
        }
        presenter.browserOpenTime = System.currentTimeMillis()
      }
      else -> {
        presenter.browserStatisticsInteractor.trackGeneralError("BuyTicketError")
        presenter.view.showAgencyAdapterServerError()
      }
    }
  }
}
