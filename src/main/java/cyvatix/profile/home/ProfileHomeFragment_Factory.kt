/*
 * Builds one of four unrelated values from a single stored dependency, picked by classId: a
 * profile home fragment, a flag for whether direction offers args select the convenient type, a
 * search-data availability interactor, or analytics data. The Provider constructor accepts any id,
 * and any id other than 0, 1 or 2 falls to the analytics branch, which casts the stored object to
 * AppAnalyticsModule. The module constructor fixes the id at 3 so that it lands in that branch.
 */
package cyvatix.profile.home

import cyvatix.explore.direction.offers.view.DirectionOffersArgs
import cyvatix.explore.direction.offers.view.DirectionOffersType
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.di.AppAnalyticsModule
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.screen.results.domain.IsSearchDataAvailableInteractor

/** Serves several bindings; [classId] selects which one [get] provides. */
class ProfileHomeFragment_Factory : Factory<Any> {
    @JvmField
    val classId: Int

    @JvmField
    val dependenciesProvider: Any

    constructor(dependenciesProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.dependenciesProvider = dependenciesProvider
    }

    constructor(dependenciesProvider: AppAnalyticsModule) {
        classId = 3
        this.dependenciesProvider = dependenciesProvider
    }

    override fun get(): Any = when (classId) {
        0 -> {
            val dependencies = (dependenciesProvider as Provider<*>).get() as ProfileHomeDependencies
            ProfileHomeFragment(dependencies)
        }
        1 -> {
            val args = (dependenciesProvider as Provider<*>).get() as DirectionOffersArgs
            // The result is true only when the selected type is CONVENIENT, and false for every
            // other type.
            args.selectedType == DirectionOffersType.CONVENIENT
        }
        2 -> {
            val repository = (dependenciesProvider as Provider<*>).get() as SearchDataRepository
            IsSearchDataAvailableInteractor(repository)
        }
        else -> {
            Objects.requireNonNull(dependenciesProvider as AppAnalyticsModule)
            AppAnalyticsData()
        }
    }
}
