/*
 * Before buy data loads, records the chosen offer's price, fills and sends the buy-ticket-clicked
 * statistics event, and increments the persisted count of buy transitions.
 */
package ru.cyvatix.screen.purchasebrowser

import cyvatix.flights.booking.model.BuyInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.cyvatix.statistics.event.AsStatisticsEvent

internal class LoadDataBuyInfoConsumer(
  private val buyInfo: BuyInfo,
  private val presenter: PurchaseBrowserPresenter
) : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    with(presenter.browserStatisticsInteractor) {
      buyStatisticsPersistentData.price = buyInfo.unifiedPrice
      fillBrowserStatisticsData()
      browserStatistics.sendEvent(AsStatisticsEvent.BuyTicketClicked)
    }
    with(presenter.statsPrefsRepository) {
      buyTransitionsCount += 1L
      // The incremented in-memory count is written back under a fixed key, and apply() saves it
      // asynchronously.
      prefs.edit().putLong("buy_transitions_count", buyTransitionsCount).apply()
    }
  }
}
