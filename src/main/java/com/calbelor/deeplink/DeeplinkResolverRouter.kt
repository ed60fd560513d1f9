/*
 * Bundles the navigation, preference, repository and storage collaborators that the presenter
 * reaches through `with` while routing a deeplink, plus two helpers. Disposables delegated to
 * CompositeDisposableComponent.Impl hold work kept with keepUntilDestroy, such as history writes.
 */
package com.calbelor.deeplink

import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.utils.CompositeDisposableComponent
import com.ixdelia.utils.BuildInfo
import com.vk.sdk.api.model.SearchDependenciesFactory

class DeeplinkResolverRouter(
    val appRouter: AppRouter,
    val buildInfo: BuildInfo,
    val destinationHistoryStorage: DestinationHistoryStorage,
    val profilePreferences: ProfilePreferences,
    val searchPreferences: SearchPreferences,
    val searchRepository: SearchRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

  /**
   * Closing overlays and clearing the tab back stack after opening leaves the new results as the
   * tab's root. The fragment is returned so that callers can use its component.
   */
  fun openSearchResultsAsRoot(): SearchFragment {
    val searchFragment = SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies())
    appRouter.closeAllOverlays()
    appRouter.openScreen(searchFragment, HotelsTab)
    appRouter.clearTabBackStack()
    return searchFragment
  }

  fun openedHotelFragmentFitsSearchData(fragment: Fragment?, params: SearchParams): Boolean {
    if (fragment is HotelFragment) {
      // blockingGet waits on the calling thread for the hotel repository's params. A null
      // fragment, or any non-hotel fragment, yields false.
      return fragment.component.hotelOffersRepository().searchParams.blockingGet() == params
    }

    return false
  }
}
