/*
 * Wires the view to the interactor when the view attaches. The state stream does its work on the
 * io scheduler and delivers on the ui scheduler. Each state is rendered with bindTo, and errors
 * are logged as warnings.
 */
package com.calbelor.ui.screen.filters.name.picker

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class HotelNamePickerPresenter(
    val rxSchedulers: RxSchedulers,
    val interactor: HotelNamePickerContract.Interactor
) : BasePresenter<HotelNamePickerContract.View>() {

    override fun attachView(view: HotelNamePickerContract.View) {
        super.attachView(view)
        subscribeUntilDetach(
            interactor.viewModel(view.queryChanges(), view.querySubmits())
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            { viewModel -> view.bindTo(viewModel) },
            Timber::w
        )
    }
}
