/*
 * Builds one of six unrelated objects through a single factory, choosing the constructor by the
 * classId fixed at construction and filling its four arguments from the four stored providers in
 * the same positions. The provider field names fit only the GalleryPresenter case; for other ids,
 * each provider is cast to whatever type that branch's constructor expects. Every get() call pulls
 * one value from each provider and returns a new instance.
 */
package com.calbelor.ui.screen.hotel.gallery;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.fareselector.FareSelectorPresenter;
import cyvatix.flights.booking.assisted.fareselector.statistics.FareSelectorStatistics;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketFlightSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketTransferSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.repository.TechnicalStopsRepository;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintInteractor;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;
import cyvatix.profile.findticket.ui.asksellername.AskSellerNameViewModel;

import com.calbelor.dependencies.navigator.ProfileFeatureNavigatorImpl;
import com.calbelor.navigator.AuthScreenNavigator;
import com.calbelor.navigator.DeveloperScreenNavigator;
import com.calbelor.navigator.RateUsScreenNavigator;
import com.calbelor.navigator.SearchStarterNavigator;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.screen.results.tips.HackedTipCardsProvider;
import ru.cyvatix.screen.results.tips.delegates.CheaperDatesSuggestionProvider;
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider;
import ru.cyvatix.screen.results.tips.delegates.DirectDatesSuggestionProvider;
import ru.cyvatix.screen.results.tips.delegates.HotelsSearchSuggestionProvider;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast to the type their
 * classId produces.
 */
public final class GalleryPresenter_Factory implements Factory {
  // Selects which object get() builds from the four providers.
  public final int classId;

  /**
   * Serves as the first constructor argument in every branch; it yields GalleryInitialData only
   * when classId is 0.
   */
  public final Provider galleryDataProvider;

  public final Provider stringProvider;

  public final Provider infoRepositoryProvider;

  public final Provider rxSchedulersProvider;

  /**
   * Only stores its arguments; no provider is queried until get(), and classId cannot change
   * afterwards since the field is final.
   */
  public GalleryPresenter_Factory(Provider galleryDataProvider,
      Provider stringProvider,
      Provider infoRepositoryProvider,
      Provider rxSchedulersProvider, int classId) {
    this.classId = classId;
    this.galleryDataProvider = galleryDataProvider;
    this.stringProvider = stringProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public Object get() {
    // Mapping by id: 0 GalleryPresenter, 1 FareSelectorPresenter, 2 TicketSegmentStepMapper, 3
    // AskSellerNameViewModel, 4 ProfileFeatureNavigatorImpl; any other value, negatives included,
    // falls to HackedTipCardsProvider.
    switch (classId) {
      case 0:
        // The casts are checked at run time: if a provider wired for this id yields a different
        // type, this line throws ClassCastException and no object is built.
        return new GalleryPresenter((GalleryInitialData) galleryDataProvider.get(), (StringProvider) stringProvider.get(), (HotelInfoRepository) infoRepositoryProvider.get(), (RxSchedulers) rxSchedulersProvider.get());
      case 1:
        return new FareSelectorPresenter((AssistedBookingInitDataRepository) galleryDataProvider.get(), (BookingParamsRepository) stringProvider.get(), (AppRouter) infoRepositoryProvider.get(), (FareSelectorStatistics) rxSchedulersProvider.get());
      case 2:
        return new TicketSegmentStepMapper((TechnicalStopsRepository) galleryDataProvider.get(), (TicketFlightSegmentStepMapper) stringProvider.get(), (TicketTransferSegmentStepMapper) infoRepositoryProvider.get(), (LayoverHintInteractor) rxSchedulersProvider.get());
      case 3:
        return new AskSellerNameViewModel((FindTicketRouter) galleryDataProvider.get(), (AddLoggingEventUseCase) stringProvider.get(), (AppBuildInfo) infoRepositoryProvider.get(), (FindTicketStatisticsTracker) rxSchedulersProvider.get());
      case 4:
        return new ProfileFeatureNavigatorImpl((AuthScreenNavigator) galleryDataProvider.get(), (DeveloperScreenNavigator) stringProvider.get(), (RateUsScreenNavigator) infoRepositoryProvider.get(), (SearchStarterNavigator) rxSchedulersProvider.get());
      default:
        // Because this is the default branch, an out-of-range classId builds this object rather
        // than failing, so a mismatch shows up only here, as a ClassCastException from one of
        // these casts.
        return new HackedTipCardsProvider((CheaperDatesSuggestionProvider) galleryDataProvider.get(), (CheaperRoutesSuggestionProvider) stringProvider.get(), (DirectDatesSuggestionProvider) infoRepositoryProvider.get(), (HotelsSearchSuggestionProvider) rxSchedulersProvider.get());
    }
  }
}
