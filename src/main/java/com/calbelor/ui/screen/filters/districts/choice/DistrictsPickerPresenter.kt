/*
 * Connects the districts picker view to the filter interactor. Initialized models flow from the
 * interactor to the view, and debounced item clicks flow back to the interactor as toggles.
 */
package com.calbelor.ui.screen.filters.districts.choice

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DistrictsPickerPresenter(
    private val interactor: DistrictsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistrictsPickerView>() {

    override fun attachView(view: DistrictsPickerView) {
        super.attachView(view)

        // ofType drops every other model state, and bindTo runs on the ui scheduler because it
        // changes views.
        interactor.viewModel
            .ofType(MultiChoiceFilterModel.Initialized::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                view::bindTo,
                { Timber.w(it) }
            )

        // Only the last click of a burst passes, so two taps 30 ms apart toggle once. Clicks
        // carrying a null model are ignored.
        view.getItemsClicks()
            .debounce(50, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .subscribeUntilDetach(
                { it.model?.let(interactor::toggleItem) },
                { Timber.w(it) }
            )
    }
}
