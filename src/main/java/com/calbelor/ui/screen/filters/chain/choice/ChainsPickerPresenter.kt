/*
 * Connects the chain picker view to the chains filter interactor. On attach it opens two
 * subscriptions that last until detach. The first sends the interactor's models to the view on the
 * ui scheduler. The second forwards item clicks to toggleItem. Errors from either subscription are
 * logged as warnings.
 */
package com.calbelor.ui.screen.filters.chain.choice

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.chain.ChainsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The interactor and schedulers are supplied by whoever builds the presenter, which in this
 * document is the component.
 */
internal class ChainsPickerPresenter(
    private val interactor: ChainsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<ChainsPickerView>() {

    override fun attachView(view: ChainsPickerView) {
        super.attachView(view)

        // ofType drops every model that is not Initialized, so bindTo never receives any other
        // state. The interactor's stream is subscribed on the io scheduler. Clicks that carry a
        // null model are ignored.
        interactor.viewModel
            .ofType(MultiChoiceFilterModel.Initialized::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        // Within any 50 ms burst only the last click is forwarded, and toggleItem runs on the
        // computation scheduler.
        view.itemsClicks
            .debounce(50, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .subscribeUntilDetach({ it.model?.let(interactor::toggleItem) }, Timber::w)
    }
}
