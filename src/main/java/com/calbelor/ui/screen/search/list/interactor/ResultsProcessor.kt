package com.calbelor.ui.screen.search.list.interactor

import cyvatix.common.filters.base.Filter
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.applyFilters
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider

/**
 * What ResultsListCombiner needs to build the results list: hotel rows and the conditions of the
 * cards placed between them.
 */
class ResultsProcessor(
    val buildInfo: BuildInfo,
    val deviceInfo: DeviceInfo,
    val searchParams: SearchParams,
    val favoritesRepository: FavoritesRepository,
    val profilePreferences: ProfilePreferences,
    val searchRepository: SearchRepository,
    val filtersRepository: FiltersRepository,
    val stringProvider: StringProvider,
) {

    /** Closable cards the user has not closed in this search yet. */
    val availableClosableCards: MutableSet<Class<*>> =
        mutableSetOf(ResultsItemModel.ClosableDistanceFilter.javaClass)

    /** The search is for one hotel (its results are grouped around it). */
    fun checkDefaultHotelSearch(): Boolean = searchParams.destinationData is DestinationData.Hotel

    /** Ids of the hotels the results suggest instead of the searched one. */
    fun suggestions(repository: SearchRepository): List<Int> =
        (repository.searchStream.value as? Search.Results)?.suggestions.orEmpty()

    /** The hotel does not pass the enabled filters (shown only as the searched hotel). */
    fun isFiltered(hotel: GodHotel): Boolean {
        val filters = filtersRepository.filters ?: return false
        return filters.isEnabled && listOf(hotel).applyFilters(filters.childFilters).isEmpty()
    }

    /** Hotel rows numbered from [offset] on. */
    fun toItemModels(hotels: Sequence<GodHotel>, offset: Int): Sequence<HotelListItemViewModel> {
        val isFavoriteAvailable = buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant
        val currency = profilePreferences.currency.get()
        val totalPricePerNight = profilePreferences.totalPricePerNight.get()
        val unitSystem = profilePreferences.unitSystem.get()
        val activeDistanceTarget = filtersRepository.getActiveSortOrFilterDistanceTarget()
        val showReviewsCountBadge = filtersRepository.isActiveSortOrFilterReviewsCount()
        val destination = searchParams.destinationData
        return hotels.mapIndexed { index, hotel ->
            val isExternalCityHotel = destination is DestinationData.City && destination.cityId != hotel.hotel.city.id
            HotelListItemViewModel(
                hotel = hotel,
                isFavoriteAvailable = isFavoriteAvailable,
                isFavorite = favoritesRepository.isFavorite(hotel.hotel.id),
                currency = currency,
                searchParams = searchParams,
                totalPricePerNight = totalPricePerNight,
                // Without an active target, hotels of another city measure to their city center.
                distanceTarget = activeDistanceTarget
                    ?: DistanceTarget.SingleLocation.CityCenter(hotel.hotel.city.centerCoordinates)
                        .takeIf { isExternalCityHotel },
                unitSystem = unitSystem,
                positionInList = offset + index,
                showReviewsCountBadge = showReviewsCountBadge,
                isFiltered = isFiltered(hotel),
                isExternalCityHotel = isExternalCityHotel,
            )
        }
    }

    /**
     * The closable distance card (distance to the chosen target) fits after the fifth hotel when
     * the user has not closed it, a target is chosen and its distance filter is not set yet.
     */
    fun checkClosableDistanceFilterCard(hotels: List<GodHotel>): Boolean {
        val distanceFilter = filtersRepository.filters?.distanceFilter ?: return false
        return ResultsItemModel.ClosableDistanceFilter.javaClass in availableClosableCards &&
            hotels.size >= 5 &&
            filtersRepository.getActiveSortOrFilterDistanceTarget() != null &&
            distanceFilter.state == Filter.State.AVAILABLE &&
            !distanceFilter.isEnabled
    }

    /** The top distance card (radius around the searched point) for searches around a point. */
    fun checkTopDistanceCard(): Boolean {
        val distanceFilter = filtersRepository.filters?.distanceFilter ?: return false
        val destination = searchParams.destinationData
        return destination !is DestinationData.City && destination !is DestinationData.Hotel &&
            distanceFilter.state == Filter.State.AVAILABLE
    }
}
