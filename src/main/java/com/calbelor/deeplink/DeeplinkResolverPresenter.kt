/*
 * Turns incoming deeplink URIs into navigation in the hotels tab. URIs arrive from the view's data
 * stream. Short-link hosts are first expanded through the interactor's URL shortener on the io
 * scheduler, and the resulting URI is turned into LaunchParams and handed to the interactor. The
 * interactor's view model stream, observed on the ui scheduler, drives the response. Loading and
 * Idle switch the view's location indicator on and off, and Error shows an error and falls back to
 * the hotels tab. Search form data is merged with the stored params and routed, and the state is
 * then reset to Idle.
 */
package com.calbelor.deeplink

import android.net.Uri
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.common.search.startCitySearch
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.ixdelia.utils.rx.RxSchedulers
import com.vk.sdk.api.model.SearchDependenciesFactory
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class DeeplinkResolverPresenter(
    private val deeplinkResolverInteractor: DeeplinkResolverInteractor,
    private val deeplinkResolverRouter: DeeplinkResolverRouter,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DeeplinkResolverView>() {

  /**
   * Accepting Idle at the end feeds back into the view model subscription below, which hides the
   * location indicator after the fallback to the hotels tab.
   */
  private fun showError() {
    view?.showDeeplinkResolveError()
    deeplinkResolverRouter.appRouter.launch(HotelsTab)
    deeplinkResolverInteractor.deeplinkResolverViewModel.accept(
        DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle)
  }

  override fun attachView(view: DeeplinkResolverView) {
    super.attachView(view)

    // Both view subscriptions end on detach. The unshorten request is added to the interactor's
    // disposables instead, so its lifetime is not tied to this view.
    view.dataStream.subscribeUntilDetach(
        onNext = { uri ->
          // Short links have to be expanded before their launch params can be read
          if (uri.host in DeeplinkResolverInteractor.SHORT_URL_HOSTS) {
            // Loading makes the view show its indicator while the short link is being expanded.
            deeplinkResolverInteractor.deeplinkResolverViewModel.accept(
                DeeplinkResolverInteractor.DeeplinkResolverViewModel.Loading)
            // A failed expansion becomes the Error state, which shows the error and falls back to
            // the hotels tab.
            deeplinkResolverInteractor.urlShortener.unshorten(uri.toString())
                .subscribeOn(deeplinkResolverInteractor.rxSchedulers.io())
                .subscribeBy(
                    onSuccess = { url ->
                      deeplinkResolverInteractor.onNewLaunchParams(LaunchParams.fromUri(Uri.parse(url)))
                    },
                    onError = {
                      deeplinkResolverInteractor.deeplinkResolverViewModel.accept(
                          DeeplinkResolverInteractor.DeeplinkResolverViewModel.Error)
                    }
                )
                .addTo(deeplinkResolverInteractor.disposables)
          } else {
            // Full links are parsed immediately on the thread that emitted the URI.
            deeplinkResolverInteractor.onNewLaunchParams(LaunchParams.fromUri(uri))
          }
        },
        onError = { Timber.e(it) })

    // The handlers below touch fragments and the router, so they are observed on the ui scheduler.
    deeplinkResolverInteractor.deeplinkResolverViewModel
        .observeOn(rxSchedulers.ui())
        .subscribeUntilDetach(
            onNext = {
              when (it) {
                is DeeplinkResolverInteractor.DeeplinkResolverViewModel.LaunchSearchFormData -> {
                  val data = it
                  with(deeplinkResolverRouter) {
                    val oldParams = searchPreferences.searchParams.get()
                    // Each field missing from the deeplink falls back to the stored params. For
                    // example, a link carrying only a destination keeps the saved dates and
                    // guests. Currency always comes from the profile, and the timestamp is set to
                    // now.
                    val newParams = SearchParams(
                        data.destinationData ?: oldParams.destinationData,
                        data.calendarData ?: oldParams.calendarData,
                        data.guestsData ?: oldParams.guestsData,
                        AdditionalData(profilePreferences.currency.get(), data.hotelSelection),
                        System.currentTimeMillis()
                    )

                    // Overlays, the search form and both bottom sheets are closed before any route
                    // is chosen.
                    appRouter.closeAllOverlays()
                    appRouter.closeSearchForm(false)
                    appRouter.closeModalBottomSheet()
                    appRouter.closePersistentBottomSheet()

                    val oldSearch = searchRepository.searchStream.value
                    val destinationData = newParams.destinationData

                    // Instant builds, or the absence of any search, skip reuse of existing results
                    // and go straight to the generic path below.
                    if (!buildInfo.isInstant && oldSearch != null) {
                      // Current results fit when the search params match or the requested hotel already has offers
                      val currentSearchFitsDeeplinkData =
                          if (oldSearch is Search.Results) {
                            val oldParamsFromResults = oldSearch.initialData.searchParams
                            // Only destination, calendar, guests and currency are compared. Hotel
                            // selection and the timestamp do not affect the match.
                            val isSameParams = oldParamsFromResults.destinationData == destinationData &&
                                oldParamsFromResults.calendarData == newParams.calendarData &&
                                oldParamsFromResults.guestsData == newParams.guestsData &&
                                oldParamsFromResults.additionalData.currency == newParams.additionalData.currency

                            // `&&` binds tighter than `||`. So with different dates, a hotel link
                            // still fits if the finished search lists that hotel with at least one
                            // offer.
                            isSameParams || destinationData is DestinationData.Hotel &&
                                oldSearch.isFinal &&
                                oldSearch.hotels
                                    .find { it.hotel.id == destinationData.hotel.id }
                                    ?.offers.isNullOrEmpty().not()
                          } else {
                            // Searches not in the Results state never count as fitting.
                            false
                          }

                      if (currentSearchFitsDeeplinkData) {
                        Timber.tag("DeeplinkResolving").i("Deeplink data fits current search")
                        when (destinationData) {
                          is DestinationData.Hotel -> {
                            // A visible overlay takes precedence over the underlying screen when
                            // deciding where the user is.
                            val overlay = appRouter.currentOverlay()
                            val currentFragment = overlay ?: appRouter.currentScreen()

                            // This is null when the hotel is absent or has no offers. With
                            // matching params but no such hotel, the "Something wrong" branch runs
                            // and nothing opens.
                            val selectedHotel = if (oldSearch is Search.Results) {
                              oldSearch.hotels?.find { it.hotel.id == destinationData.hotel.id }?.takeIf { it.offers.isNotEmpty() }
                            } else {
                              null
                            }

                            when {
                              openedHotelFragmentFitsSearchData(currentFragment, newParams) -> {
                                Timber.tag("DeeplinkResolving").i("Do nothing, cause we are already in hotel screen")
                              }
                              selectedHotel != null -> {
                                Timber.tag("DeeplinkResolving").i("Going to open hotel screen from results")
                                // The visible SearchFragment is reused if there is one. Otherwise
                                // results are rebuilt as the tab root, and the hotel screen opens
                                // above them using that search's component router.
                                val searchFragment = currentFragment as? SearchFragment ?: openSearchResultsAsRoot()
                                val component = searchFragment.component

                                val hotelFragment = HotelFragment.create(
                                    HotelScreenInitialData(selectedHotel.hotel.id, HotelSource.Results.List),
                                    component.router()
                                )
                                appRouter.openScreen(hotelFragment, HotelsTab)
                              }
                              else -> {
                                Timber.tag("DeeplinkResolving").i("Something wrong. Skip deeplink")
                              }
                            }
                          }
                          else -> {
                            val overlay = appRouter.currentOverlay()
                            val currentFragment = overlay ?: appRouter.currentScreen()

                            // For a non-hotel destination with fitting results, results are opened
                            // unless a SearchFragment is already showing.
                            when (currentFragment) {
                              is SearchFragment -> {
                                Timber.tag("DeeplinkResolving").i("Do nothing, cause we are already in results or in progress")
                              }
                              else -> {
                                Timber.tag("DeeplinkResolving").i("Going to open search results")
                                openSearchResultsAsRoot()
                              }
                            }
                          }
                        }
                        // This only leaves the `with` block, so the state is still reset to Idle
                        // below.
                        return@with
                      }
                    }

                    // Unlike the branch above, only the screen is checked here, not an overlay.
                    val currentFragment = appRouter.currentScreen()

                    if (openedHotelFragmentFitsSearchData(currentFragment, newParams)) {
                      Timber.tag("DeeplinkResolving").i("Deeplink data fits current hotel search. So, do nothing")
                      return@with
                    }

                    // A search launch persists the merged params, records the destination in
                    // history, starts a city search and shows the progress screen as the hotels
                    // tab content.
                    if (data.startSearch) {
                      searchPreferences.searchParams.set(newParams)
                      // The history write runs independently of navigation and is held in the
                      // router's disposables. A failure there is only logged.
                      destinationHistoryStorage.addItem(newParams.destinationData)
                          .subscribeBy(
                              onError = { error -> Timber.e(error) },
                              onComplete = { Timber.i("Search is saved successfully in history") }
                          )
                          .keepUntilDestroy()

                      Timber.tag("DeeplinkResolving").i("Start search and launch progress")
                      searchRepository.startCitySearch()
                      appRouter.launch(HotelsTab, SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies()))
                    } else {
                      when {
                        // Outside search and hotel screens, the params are saved and the root
                        // search form is shown. Otherwise the stored params stay untouched, and a
                        // quick search form is opened with the new ones.
                        currentFragment !is SearchFragment && currentFragment !is HotelFragment -> {
                          searchPreferences.searchParams.set(newParams)
                          Timber.tag("DeeplinkResolving").i("Open root search form on deeplink")
                          appRouter.launch(HotelsTab)
                        }
                        else -> {
                          Timber.tag("DeeplinkResolving").i("Deeplink data doesn't fit current search. So, show quick search form")
                          val searchFormFragment = SearchFormFragment()
                          searchFormFragment.dependencies = SearchDependenciesFactory.searchFormFeatureDependencies(newParams)
                          appRouter.openSearchForm(searchFormFragment, false)
                        }
                      }
                    }
                  }

                  // Every LaunchSearchFormData, including the early returns, ends in Idle, which
                  // hides the location indicator.
                  deeplinkResolverInteractor.deeplinkResolverViewModel.accept(
                      DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle)
                }

                is DeeplinkResolverInteractor.DeeplinkResolverViewModel.Error -> {
                  showError()
                }

                is DeeplinkResolverInteractor.DeeplinkResolverViewModel.Loading -> {
                  view.showLocationDetermining(show = true)
                }

                is DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle -> {
                  view.showLocationDetermining(show = false)
                }
              }
            },
            onError = {
              showError()
              Timber.e(it)
            }
        )
  }
}
