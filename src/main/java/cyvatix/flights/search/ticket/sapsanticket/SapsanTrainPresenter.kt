/*
 * Loads the Sapsan train model for the chosen ticket sign and binds it to the view. setTicketSign
 * stores the sign and switches the interactor's data provider to it. attachView and each variant
 * selection then call updateView, which loads off the main thread and binds on it.
 */
package cyvatix.flights.search.ticket.sapsanticket

import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SearchResultTicketDataProvider
import cyvatix.flights.search.ticket.sapsanticket.adapter.delegate.SapsanTicketVariantDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.source.DeviceDataProvider
import timber.log.Timber

class SapsanTrainPresenter : BasePresenter<SapsanView>(),
    SapsanTicketVariantDelegate.SapsanVariantsListener {
    lateinit var deviceDataProvider: DeviceDataProvider

    lateinit var sapsanInteractor: SapsanTrainInteractor

    /**
     * Read by updateView, so setTicketSign must be called before attachView or the access throws.
     */
    private lateinit var ticketSign: String

    override fun attachView(view: SapsanView) {
        super.attachView(view)
        updateView()
    }

    override fun onTicketSelected(ticketSign: String?) {
        // A null sign returns early and leaves the view as it is.
        setTicketSign(ticketSign ?: return)
        updateView()
    }

    fun setTicketSign(ticketSign: String) {
        // The cast throws unless the interactor's provider is a SearchResultTicketDataProvider.
        this.ticketSign = ticketSign;
        (sapsanInteractor.ticketDataProvider as SearchResultTicketDataProvider).changeTicket(
            ticketSign
        )
    }

    fun updateView() {
        val interactor = sapsanInteractor
        // Load errors are only logged, and each call adds its own subscription to disposables.
        interactor.loadSapsanViewModel(ticketSign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sapsanViewModel -> view.bindData(sapsanViewModel) }, { Timber.e(it) })
            .addTo(disposables)

    }
}
