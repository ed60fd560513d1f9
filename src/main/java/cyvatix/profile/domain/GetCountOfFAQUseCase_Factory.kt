/*
 * Counts FAQ categories as a stream and builds several injected objects from one provider chosen
 * by an integer id. The use case maps each emitted category list to its size, so the count updates
 * every time the interactor emits again. The factory holds one untyped provider, and get() casts
 * the provider's value to the type that the id expects. It builds a new object on every call and
 * keeps no cache.
 */
package cyvatix.profile.domain

import androidx.lifecycle.ViewModel
import com.ixdelia.utils.resources.StringProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import cyvatix.common.di.android.viewmodel.ViewModelFactory
import cyvatix.common.flagr.data.api.FlagrService
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.results.presentation.mapper.NoTicketsViewStateMapper
import cyvatix.profile.old.screen.faq.FaqInteractor
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetCountryRestrictionUseCase
import dagger.internal.Factory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.filters.statistics.FiltersStatistics

class GetCountOfFAQUseCase @Inject constructor(private val faqInteractor: FaqInteractor) {

    operator fun invoke(): Observable<Int> {
        return faqInteractor
            .observeFaqCategories()
            .map { faq -> faq.takeIf { it.isNotEmpty() }?.count() ?: 0 }
    }
}

/**
 * Shared factory of several bindings: classId picks the object get() builds from the one
 * provider it holds. 0: GetCountOfFAQUseCase, 1: ViewModelFactory, 2: PreviousFiltersStateRepository,
 * 3: NoTicketsViewStateMapper, 4: GetCountryRestrictionUseCase, 5: FlagrService, 6: FiltersStatistics.
 * A provider of the wrong type fails in get() with ClassCastException.
 */
class GetCountOfFAQUseCase_Factory(
    private val provider: Provider<*>,
    private val classId: Int
) : Factory<Any> {

    /**
     * Any id outside 0 to 5 falls to the else branch and builds FiltersStatistics, so 7 or -1
     * behave just like 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (classId) {
        0 -> GetCountOfFAQUseCase(provider.get() as FaqInteractor)
        1 -> ViewModelFactory(provider.get() as Map<Class<out ViewModel>, Provider<ViewModel>>)
        2 -> PreviousFiltersStateRepository(provider.get() as FiltersRepository)
        3 -> NoTicketsViewStateMapper(provider.get() as StringProvider)
        4 -> GetCountryRestrictionUseCase(provider.get() as RestrictionsRepository)
        5 -> {
            // Flag evaluations go through the given client, on the host of the app's own servers (its host setting);
            // fields the models lack are skipped.
            val json = Json { ignoreUnknownKeys = true }
            // Each get() for id 5 builds a new Retrofit instance and service, and its calls
            // subscribe on the io scheduler. Trailing slashes are trimmed from the host and
            // exactly one is added back, so host/ and host// both become host/.
            Retrofit.Builder()
                .client(provider.get() as OkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') + "/")
                .build()
                .create(FlagrService::class.java)
        }
        else -> FiltersStatistics(provider.get() as StatisticsTracker)
    }
}
