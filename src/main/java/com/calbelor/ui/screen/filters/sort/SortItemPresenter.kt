/*
 * Connects the sort row view to its interactor while the view is attached. View models are
 * produced on the io scheduler and bound on the ui scheduler. Row clicks open the sort choice
 * bottom sheet, and filter-tag clicks reset the sort.
 */
package com.calbelor.ui.screen.filters.sort

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.calbelor.ui.screen.filters.widget.sortchoice.SortChoiceFragment
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.core.R
import timber.log.Timber

class SortItemPresenter(
    private val router: FiltersRouter,
    private val interactor: SortItemContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<SortItemContract.View>() {
    override fun attachView(view: SortItemContract.View) {
        super.attachView(view)

        // Each stream is subscribed until detach, and its errors are logged as warnings, not
        // rethrown.
        subscribeUntilDetach(
            interactor
                .viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            view::bindTo,
            { Timber.w(it) }
        )

        subscribeUntilDetach(
            view.viewClicks(),
            {
                router.appRouter.openModalBottomSheet(
                    SortChoiceFragment(),
                    router.stringProvider.getString(R.string.hl_sorting)
                )
            },
            Timber::w
        )

        // observeOn(io) runs the reset on the io scheduler instead of the thread that emitted the
        // click.
        subscribeUntilDetach(
            view
                .filterTagClicks()
                .observeOn(rxSchedulers.io()),
            { interactor.resetFilters() },
            Timber::w
        )
    }
}
