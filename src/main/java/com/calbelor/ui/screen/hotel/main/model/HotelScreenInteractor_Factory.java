/*
 * Dagger Factory that holds one Provider for each HotelScreenInteractor constructor argument and
 * turns them into an interactor when get() is called. The constructor only stores the providers,
 * and get() then asks each provider for an instance and passes the instances positionally. Nothing
 * is cached in this class, so whether two interactors share a dependency is up to the scoping of
 * the providers handed in.
 */
package com.calbelor.ui.screen.hotel.main.model;

import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor;
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor;
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor;
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor;
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HotelScreenInteractor from its providers on every get().
 */
public final class HotelScreenInteractor_Factory implements Factory<HotelScreenInteractor> {
  /**
   * The field order follows the argument order used in get(), so adding a dependency means
   * touching the field, the constructor and get() together.
   */
  public final Provider<BestOfferInteractor> bestOfferInteractorProvider;
  public final Provider<FavoriteInteractor> favoriteInteractorProvider;
  public final Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider;
  public final Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider;
  public final Provider<HotelBannerInteractor> hotelBannerInteractorProvider;
  public final Provider<HotelCardInteractor> hotelCardInteractorProvider;
  /**
   * The offers repository sits between the card and info interactors here and in get(), because
   * the arguments are positional and keep the interactor's parameter order.
   */
  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
  public final Provider<HotelInfoInteractor> hotelInfoInteractorProvider;
  public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
  public final Provider<HotelLocationInteractor> hotelLocationInteractorProvider;
  public final Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider;
  public final Provider<HotelReviewsRepository> hotelReviewsRepositoryProvider;
  public final Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider;
  /**
   * The name says ratingsSegment, but this field supplies a RatingsInteractor; its position in
   * get() is what ties it to its parameter.
   */
  public final Provider<RatingsInteractor> ratingsSegmentInteractorProvider;
  public final Provider<ReviewsInteractor> reviewsInteractorProvider;
  public final Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider;
  public final Provider<SuggestionsInteractor> suggestionsInteractorProvider;

  /**
   * No provider is called here, so building the factory creates none of the segment interactors or
   * repositories.
   */
  public HotelScreenInteractor_Factory(
      Provider<BestOfferInteractor> bestOfferInteractorProvider,
      Provider<FavoriteInteractor> favoriteInteractorProvider,
      Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider,
      Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider,
      Provider<HotelBannerInteractor> hotelBannerInteractorProvider,
      Provider<HotelCardInteractor> hotelCardInteractorProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<HotelInfoInteractor> hotelInfoInteractorProvider,
      Provider<HotelInfoRepository> hotelInfoRepositoryProvider,
      Provider<HotelLocationInteractor> hotelLocationInteractorProvider,
      Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider,
      Provider<HotelReviewsRepository> hotelReviewsRepositoryProvider,
      Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider,
      Provider<RatingsInteractor> ratingsSegmentInteractorProvider,
      Provider<ReviewsInteractor> reviewsInteractorProvider,
      Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider,
      Provider<SuggestionsInteractor> suggestionsInteractorProvider) {
    // Plain assignments with no null check, so a null provider is only noticed when get() calls it
    // and throws NullPointerException.
    this.bestOfferInteractorProvider = bestOfferInteractorProvider;
    this.favoriteInteractorProvider = favoriteInteractorProvider;
    this.hotelAmenitiesInteractorProvider = hotelAmenitiesInteractorProvider;
    this.hotelAppBarInteractorProvider = hotelAppBarInteractorProvider;
    this.hotelBannerInteractorProvider = hotelBannerInteractorProvider;
    this.hotelCardInteractorProvider = hotelCardInteractorProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.hotelInfoInteractorProvider = hotelInfoInteractorProvider;
    this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
    this.hotelLocationInteractorProvider = hotelLocationInteractorProvider;
    this.hotelRatingsRepositoryProvider = hotelRatingsRepositoryProvider;
    this.hotelReviewsRepositoryProvider = hotelReviewsRepositoryProvider;
    this.hotelScreenPhaseInteractorProvider = hotelScreenPhaseInteractorProvider;
    this.ratingsSegmentInteractorProvider = ratingsSegmentInteractorProvider;
    this.reviewsInteractorProvider = reviewsInteractorProvider;
    this.roomAmenitiesInteractorProvider = roomAmenitiesInteractorProvider;
    this.suggestionsInteractorProvider = suggestionsInteractorProvider;
  }

  /**
   * Dagger calls this each time it needs the interactor. Each call produces a separate
   * HotelScreenInteractor.
   */
  @Override
  public HotelScreenInteractor get() {
    // The providers are called once per get(), from first argument to last, so a provider that
    // throws stops construction at that point and its exception leaves get(). The argument order
    // must match HotelScreenInteractor's constructor. For example, the repository for hotel offers
    // is the seventh argument.
    return new HotelScreenInteractor(
        bestOfferInteractorProvider.get(),
        favoriteInteractorProvider.get(),
        hotelAmenitiesInteractorProvider.get(),
        hotelAppBarInteractorProvider.get(),
        hotelBannerInteractorProvider.get(),
        hotelCardInteractorProvider.get(),
        hotelOffersRepositoryProvider.get(),
        hotelInfoInteractorProvider.get(),
        hotelInfoRepositoryProvider.get(),
        hotelLocationInteractorProvider.get(),
        hotelRatingsRepositoryProvider.get(),
        hotelReviewsRepositoryProvider.get(),
        hotelScreenPhaseInteractorProvider.get(),
        ratingsSegmentInteractorProvider.get(),
        reviewsInteractorProvider.get(),
        roomAmenitiesInteractorProvider.get(),
        suggestionsInteractorProvider.get());
  }
}
