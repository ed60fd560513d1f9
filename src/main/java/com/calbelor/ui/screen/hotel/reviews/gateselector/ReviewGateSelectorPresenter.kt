/*
 * When a view attaches, the presenter pushes the starting GateSelector item to it. Until detach,
 * it then listens for selections. Each pick goes to the interactor, and then the router navigates
 * back. Errors on the stream are only logged.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor
import timber.log.Timber

class ReviewGateSelectorPresenter(
    private val initialData: ReviewGateSelectorComponent.InitialData,
    private val router: AppRouter,
    private val interactor: DetailedReviewsInteractor
) : BasePresenter<ReviewGateSelectorMvpView>() {

    override fun attachView(view: ReviewGateSelectorMvpView) {
        super.attachView(view)
        // This runs on every attach, so a recreated view shows the initial selection again.
        view.bindTo(initialData.data)
        subscribeUntilDetach(
            view.observeSelections(),
            onError = Timber::w,
            onNext = { selection ->
                interactor.selectGate(selection.gate)
                router.back()
            }
        )
    }
}
