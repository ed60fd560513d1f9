/*
 * Delays the ticket-shown report: each ticket emission restarts a one-second timer, and only a
 * timer that completes without being replaced reports the ticket as shown on the io scheduler.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.domain.model.TicketData
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class ScheduleScreenEventConsumer(
    private val presenter: TicketPresenter,
) : Consumer<TicketData> {

    override fun accept(fullTicket: TicketData) {
        // Read now, so the delayed report uses the open source current at emission rather than one
        // read a second later.
        val ticketOpenSource = presenter.openSource

        // Disposing the previous timer cancels its pending report, so two emissions half a second
        // apart produce one report, one second after the second.
        presenter.screenTimerDisposable.dispose()
        presenter.screenTimerDisposable = Completable.timer(1, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeBy(onComplete = SendTicketEventShowedWithDelayLambda(presenter, fullTicket, ticketOpenSource))
            .addTo(presenter.disposables)
    }
}
