/*
 * Builds the hotel screen's single model from many segment interactors and restarts their data
 * streams when a retry is asked for. The phase stream decides which segment models are combined.
 * switchMap drops the previous combination whenever a new phase arrives, and each combined value
 * is pushed into hotelScreenModel. The retry methods first swap in new repository observables,
 * then reset and re-observe the segment interactors so they subscribe to the new streams. The init
 * subscription is held until destroy through the delegated composite disposable.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.main.modelcombiner.BasicModelCombiner
import com.calbelor.ui.screen.hotel.main.modelcombiner.ErrorModelCombiner
import com.calbelor.ui.screen.hotel.main.modelcombiner.FullModelCombiner
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import timber.log.Timber

/**
 * The segment streams are read only when a phase value reaches switchMap, not when this object is
 * built.
 */
class HotelScreenInteractor(
        val bestOfferInteractor: BestOfferInteractor,
        val favoriteInteractor: FavoriteInteractor,
        val hotelAmenitiesInteractor: HotelAmenitiesInteractor,
        val hotelAppBarInteractor: HotelAppBarInteractor,
        val hotelBannerInteractor: HotelBannerInteractor,
        val hotelCardInteractor: HotelCardInteractor,
        val hotelOffersRepository: HotelOffersRepository,
        val hotelInfoInteractor: HotelInfoInteractor,
        val hotelInfoRepository: HotelInfoRepository,
        val hotelLocationInteractor: HotelLocationInteractor,
        val hotelRatingsRepository: HotelRatingsRepository,
        val hotelReviewsRepository: HotelReviewsRepository,
        val hotelScreenPhaseInteractor: HotelScreenPhaseInteractor,
        val ratingsSegmentInteractor: RatingsInteractor,
        val reviewsInteractor: ReviewsInteractor,
        val roomAmenitiesInteractor: RoomAmenitiesInteractor,
        val suggestionsInteractor: SuggestionsInteractor
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Holds the latest combined model and replays it to each new subscriber. If the upstream chain
     * errors, Timber::e logs it and the subscription ends, so no further models arrive.
     */
    val hotelScreenModel = BehaviorRelay.create<HotelScreenModel>()

    /**
     * This is a function, not a stored set, so the interactors' model properties are read again on
     * each call and whatever observables they hold at that moment are used.
     */
    fun setOfBasicModels() = setOf(
            bestOfferInteractor.bestOfferModel,
            hotelLocationInteractor.hotelLocationModel,
            hotelCardInteractor.hotelCardModel,
            favoriteInteractor.hotelFavoriteModel,
            hotelAppBarInteractor.hotelAppBarModel
    )

    init {
        // The set of combined segment models depends on the current screen phase
        hotelScreenPhaseInteractor.phaseModel
                .switchMap {
                    // Basic and Error combine the same five streams and differ only in the
                    // combiner, while Full combines twelve. combineLatest emits nothing until
                    // every source has emitted once, so a Full model appears only after all twelve
                    // segments have a value.
                    when (it) {
                        is PhaseModel.BasicContent -> Observable.combineLatest(setOfBasicModels(), BasicModelCombiner())
                        is PhaseModel.FullContent -> Observable.combineLatest(
                                setOf(
                                        bestOfferInteractor.bestOfferModel,
                                        hotelLocationInteractor.hotelLocationModel,
                                        ratingsSegmentInteractor.ratingsModel,
                                        reviewsInteractor.reviewsModel,
                                        hotelInfoInteractor.hotelInfoModel,
                                        hotelAmenitiesInteractor.amenitiesModel,
                                        roomAmenitiesInteractor.amenitiesModel,
                                        suggestionsInteractor.suggestionsModel,
                                        hotelCardInteractor.hotelCardModel,
                                        hotelAppBarInteractor.hotelAppBarModel,
                                        favoriteInteractor.hotelFavoriteModel,
                                        hotelBannerInteractor.hotelBannerModel
                                ), FullModelCombiner())
                        is PhaseModel.ErrorContent -> Observable.combineLatest(setOfBasicModels(), ErrorModelCombiner())
                    }
                }
                .subscribe(hotelScreenModel::accept, Timber::e)
                .keepUntilDestroy()
    }

    fun retryReviewsSearch() {
        // The repositories get new observables before the interactor re-observes. In the other
        // order, the interactor would subscribe again to the old streams.
        with(hotelReviewsRepository) { hotelReviews = initHotelReviewsObservable() }
        with(hotelRatingsRepository) { hotelRatings = initHotelRatingsObservable() }
        reviewsInteractor.run {
            // Resetting first drops the subscriptions to the old reviews stream, so the interactor
            // is not subscribed twice.
            resetCompositeDisposable()
            observeReviews()
        }
    }

    /**
     * Asks for the hotel's info again and rebinds the segments built on it. Without the loader the
     * Initial state is skipped, so the screen keeps what it shows until the answer arrives. The
     * info is fetched for the hotel of the offers stream, which is hotelId's.
     */
    fun retryMainRequest(hotelId: Int, showLoader: Boolean) {
        Timber.d("Hotel %d: main request again", hotelId)
        // With showLoader false, any Initial emission of the new stream is filtered out. With
        // true, every emission passes.
        hotelInfoRepository.hotelInfo = hotelInfoRepository.initHotelInfoObservable()
            .filter { showLoader || it !is HotelInfo.Initial }
        // Each segment is reset before it observes again, so the subscriptions to the replaced
        // hotelInfo stream end and none are doubled.
        hotelInfoInteractor.run { resetCompositeDisposable(); observeHotelInfo() }
        hotelBannerInteractor.run { resetCompositeDisposable(); observeHotelBanner() }
        roomAmenitiesInteractor.run { resetCompositeDisposable(); observeHotelAmenities() }
        hotelAmenitiesInteractor.run { resetCompositeDisposable(); observeHotelAmenities() }
        ratingsSegmentInteractor.run { resetCompositeDisposable(); observeRatingData() }
        // This also replaces the reviews and ratings streams, and ratingsSegmentInteractor
        // observed just before this call.
        retryReviewsSearch()
        suggestionsInteractor.run { resetCompositeDisposable(); observeSuggestions() }
        // The phase interactor is restarted last, after the segments it combines have been
        // rebound, and its single disposable is disposed rather than reset.
        hotelScreenPhaseInteractor.run { disposable.dispose(); observePhaseModel() }
    }

    /**
     * Runs the current search again, so the offers on screen are fresh. With the loader the
     * best-offer segment is rebuilt at once and shows the new search's progress.
     */
    fun retryOffersSearch(showLoader: Boolean) {
        val searchRepository = bestOfferInteractor.searchRepository
        // If no search has been emitted yet, there is nothing to repeat and the method returns
        // without effect.
        val search = searchRepository.searchStream.value ?: return
        // The search is started again from its own initial data, so it is the same search as
        // before.
        searchRepository.startSearch(search.initialData)
        if (showLoader) {
            // The current subscriptions are dropped before the segment observes again, so it does
            // not hold two subscriptions at once.
            bestOfferInteractor.disposables.clear()
            bestOfferInteractor.observeBestOfferModel()
        }
    }
}
