/*
 * Watches an app-access stream while the hosting lifecycle is alive. When the stream reports a ban
 * and the restriction flag is on, it cancels hotel and flight searches, returns navigation to the
 * root and shows the restricted overlay. ON_CREATE subscribes on the main thread and ON_DESTROY
 * disposes that same subscription, so nothing happens unless the delegate is added as an observer
 * of a lifecycle.
 */
package ru.cyvatix.screen.restriction

import cyvatix.flights.search.engine.isSearchV2Enabled

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cyvatix.common.navigation.AppRouter
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.search.SearchDashboard

import timber.log.Timber

@Suppress("LongParameterList")
class AppAccessDelegate(
    val appAccessRepository: AppAccessRepository,
    val appRouter: AppRouter,
    val searchDashboard: SearchDashboard,
    val hotelsSearchInteractor: HotelsSearchInteractor,
    val featureFlagsRepository: FeatureFlagsRepository,
) : LifecycleObserver {

    /**
     * This is a getter, so the flag is read again on each access: once before subscribing and
     * again for every value the stream emits.
     */
    val isEnabled: Boolean get() = featureFlagsRepository.isEnabled(FeatureFlag.APP_RESTRICTION_FLOW)

    /**
     * Starts as an empty disposable so that onDestroy can dispose it even when no subscription was
     * ever made.
     */
    var appRestrictionDisposable: Disposable = Disposables.empty()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (isEnabled) {
            appRestrictionDisposable = appAccessRepository.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isAppBanned ->
                        if (isAppBanned && isEnabled) {
                            // Disposing from inside the subscriber stops later emissions, so the
                            // teardown and overlay run at most once per subscription.
                            appRestrictionDisposable.dispose()

                            hotelsSearchInteractor.searchStarter.cancelSearch()

                            // Stop all running searches
                            if (isSearchV2Enabled()) {
                                searchDashboard.cancelAllSearchesUseCase()
                            } else {
                                searchDashboard.searchManager.stopSearch()
                            }

                            // Release search data of the new search engine
                            if (isSearchV2Enabled()) {
                                searchDashboard.recycleAllSearchesUseCase()
                            }

                            // Clears navigation back to the root before the restriction overlay is
                            // placed on top of it.
                            appRouter.backToRoot(true)
                            appRouter.openOverlay(AppRestrictedFragment(), false)
                        }
                    },
                    { throwable -> Timber.e(throwable) }
                )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        appRestrictionDisposable.dispose()
    }
}
