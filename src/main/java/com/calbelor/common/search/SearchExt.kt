/*
 * Extension helpers that read the sort, filter and search state and start a city search. The two
 * FiltersRepository helpers check whether distance or reviews count is active, and searchInfo
 * reads the latest searchStream value. startCitySearch combines saved search params, build mode,
 * remote config, developer overrides and deeplink preferences into one SearchInitialData for
 * startSearch. Its default arguments take each dependency from its component's static instance,
 * cast to the generated Dagger class.
 */
package com.calbelor.common.search

import cyvatix.common.filters.base.FilterWithParams
import com.calbelor.api.model.SearchInfo
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.developer.di.DaggerCoreDeveloperComponent
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.filters.di.DaggerCoreFiltersComponent
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.DaggerCalbelorSdkComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.flags.RequestFlags
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.BuildInfo
import org.threeten.bp.LocalDate

/**
 * A by-distance sort takes precedence over an enabled distance filter. The result is null when
 * neither supplies a target.
 */
fun FiltersRepository.getActiveSortOrFilterDistanceTarget(): DistanceTarget? {
    val sortDistance = (sort?.type as? Sort.Type.ByDistance)?.distanceTarget
    if (sortDistance != null) return sortDistance

    return filters?.distanceFilter
        ?.takeIf { it.isEnabled }
        ?.params
        ?.distanceTarget
}

/**
 * A null filters object counts as disabled, so only the sort type can make this true.
 */
fun FiltersRepository.isActiveSortOrFilterReviewsCount(): Boolean {
    return (sort?.type == Sort.Type.ByReviewsCount) ||
            (filters?.reviewsCountFilter?.isEnabled == true)
}

/**
 * Only the Progress and Results states carry search info; any other state, including null, yields
 * null.
 */
fun SearchRepository.searchInfo(): SearchInfo? {
    return when (val search = searchStream.value) {
        is Search.Progress -> search.searchInfo
        is Search.Results -> search.searchInfo
        else -> null
    }
}

fun SearchRepository.startCitySearch(
    buildInfo: BuildInfo = (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo,
    remoteConfig: HlRemoteConfigRepository = (ApplicationComponent.instance as DaggerApplicationComponent).remoteConfigRepository(),
    searchPreferences: SearchPreferences = (CalbelorSdkComponent.instance as DaggerCalbelorSdkComponent).searchPreferences(),
    appPreferences: AppPreferences = (ApplicationComponent.instance as DaggerApplicationComponent).appPreferences(),
    developerPreferences: DeveloperPreferences = (CoreDeveloperComponent.instance as DaggerCoreDeveloperComponent).developerPreferences(),
    filtersRepository: FiltersRepository = (CoreFiltersComponent.instance as DaggerCoreFiltersComponent).filtersRepository()
) {
    val searchParams: SearchParams = searchPreferences.searchParams.get()

    // Live search is allowed in booking-exclusive mode regardless of remote config. Otherwise both
    // the A/B flag and the threshold must pass: with a threshold of 3, a searchCount of 3 allows
    // it and 2 does not.
    val isLiveAllowed = buildInfo.hotelsSearchMode == BuildInfo.HotelsSearchMode.BOOKING_EXCLUSIVE ||
            (remoteConfig.remoteConfig.getBoolean(HlRemoteConfigParam.A_B_LIVE_SEARCH) &&
                    appPreferences.searchCount.get() >= remoteConfig.remoteConfig.getLong(HlRemoteConfigParam.A_B_LIVE_SEARCH_THRESHOLD))

    val forceLiveResults = developerPreferences.forceLiveResults.get()
    val forceFinalResults = developerPreferences.forceFinalResults.get()
    // A set developer marker override wins. Otherwise the deeplink marker is used, and an empty
    // one (never set or expired) becomes null.
    val advertiserMarkerId = developerPreferences.forceMarkerValue
        .takeIf { it.isSet }
        ?.get()
        ?: appPreferences.deeplinkMarker.get().takeIf { it.isNotEmpty() }
    val hls = appPreferences.deeplinkHls.get()
    val utmDetails = appPreferences.deeplinkUtmDetails.get()
    val fcSource = appPreferences.urlSource.get()
    val lastSearchParams = searchPreferences.lastSearchSearchParams
    // "tonight" requires a saved last search to the same city, compared by cityId only, plus a
    // check-in of today. Any other case sends an empty section.
    val shortSearchSource = if (lastSearchParams.isSet &&
        lastSearchParams.get().destinationData.cityId == searchParams.destinationData.cityId &&
        searchParams.calendarData.checkIn == LocalDate.now()
    ) {
        "tonight"
    } else {
        ""
    }
    val flags = RequestFlags(
        marker = advertiserMarkerId,
        source = fcSource,
        section = shortSearchSource,
        func = null,
        badge = null,
        hls = hls,
        utmDetail = utmDetails
    )
    // forceFinalResults overrides both the live allowance and forceLiveResults. For example,
    // allowed = true with forceFinal = true gives false.
    val withLiveEnabled = (isLiveAllowed || forceLiveResults) && !forceFinalResults
    val lastSearchAsPredefined = searchPreferences.lastSearchSearchParams.takeIf { it.isSet }
    // Unlike the "tonight" check, this compares the whole destination and calendar data. A last
    // search that was never set yields false.
    val isPredefinedSearch = lastSearchAsPredefined?.get()?.let {
        it.destinationData == searchParams.destinationData &&
                it.calendarData == searchParams.calendarData
    } ?: false

    // All values were read before this call, so the search starts from one consistent snapshot of
    // preferences.
    startSearch(
        SearchInitialData(
            searchParams = searchParams,
            requestFlags = flags,
            liveSearchEnabled = withLiveEnabled,
            isRepeatedSearch = isPredefinedSearch
        )
    )
}
