/*
 * Drives the detailed reviews screen once a view attaches. It streams view models from the
 * interactor into the view and turns screen actions into navigation. A gate label tap opens a gate
 * selector bottom sheet built from a child component. Logo and gate-review taps both open a review
 * link through the router. Both subscriptions end on detach, and errors are only logged.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorComponent
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorFragment
import com.ixdelia.utils.rx.RxSchedulers
import javax.inject.Inject
import ru.cyvatix.core.R
import timber.log.Timber

class DetailedReviewsPresenter @Inject constructor(
    private val rxSchedulers: RxSchedulers,
    private val component: DetailedReviewsComponent,
    private val interactor: DetailedReviewsInteractor,
    private val router: HotelScreenRouter,
    private val analyticsData: HotelAnalyticsData
) : BasePresenter<DetailedReviewsView>() {

    override fun attachView(view: DetailedReviewsView) {
        super.attachView(view)

        // Work starts on the io scheduler and results reach bindTo on the ui scheduler. An error
        // is logged with Timber and ends this stream, so later view models are not bound until the
        // view attaches again.
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )

        // There is no observeOn here, so actions are handled on whatever thread the view emits
        // them. OnLogoClick forwards its own link, while OnGateReviewsClick passes a null link for
        // the gate.
        view.screenActions()
            .subscribeUntilDetach(
                onNext = { action ->
                    when (action) {
                        is DetailedReviewsModel.ScreenAction.OnGateLabelClick -> {
                            // Build the gate selector component for the clicked selector and show it as a bottom sheet
                            val gateSelectorComponent = component.gateSelectorComponentBuilder()
                                .dataModule(
                                    ReviewGateSelectorComponent.DataModule(
                                        ReviewGateSelectorComponent.InitialData(action.data)
                                    )
                                )
                                .build()
                            // The child component is set on the fragment before the fragment is
                            // handed to the router for display.
                            val fragment = ReviewGateSelectorFragment().apply {
                                initialComponent = gateSelectorComponent
                            }
                            router.appRouter.openModalBottomSheet(
                                fragment,
                                router.strings.getString(R.string.hl_hotel_reviews_detailed_gate_selector_title)
                            )
                        }
                        is DetailedReviewsModel.ScreenAction.OnLogoClick -> router.openReviewLink(action.gate, action.link)
                        is DetailedReviewsModel.ScreenAction.OnGateReviewsClick -> router.openReviewLink(action.gate, null)
                    }
                },
                onError = Timber::w
            )

        // Set on every attach, after both subscriptions are made.
        analyticsData.userReviewsViewed.set(true)
    }
}
