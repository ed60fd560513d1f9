package cyvatix.shared.citizenship.data.repository

import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource
import cyvatix.shared.citizenship.data.datasource.CitizenshipsCacheDataSource
import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeFromCallable

import java.util.concurrent.Callable

internal class CitizenshipRepositoryImpl(
    val countriesRetrofitDataSource: CountriesRetrofitDataSource,
    val citizenshipPreferencesDataSource: CitizenshipPreferencesDataSource,
    val citizenshipsCacheDataSource: CitizenshipsCacheDataSource
) : CitizenshipRepository {

    /**
     * Fetch or mapping errors reach the Single, and the cache then stays null.
     */
    override fun getAvailableCitizenships(language: String): Single<List<Citizenship>> {
        // A null cache makes the Maybe complete empty, so switchIfEmpty fetches and maps
        // countries, then stores them; a cached list is emitted without fetching.
        return MaybeFromCallable<List<Citizenship>>(Callable { citizenshipsCacheDataSource.citizenships.get() })
            .switchIfEmpty(
                countriesRetrofitDataSource.getCountries()
                    .map(LoadCitizenshipsFunction(language))
                    .doOnSuccess(LoadCitizenshipsConsumer(this))
            )
    }

    /**
     * Returns the default until a citizenship has been set.
     */
    override fun getCurrentUserCitizenship(): Citizenship {
        return citizenshipPreferencesDataSource.value.get()
    }

    override fun observeUserCitizenship(): Observable<Citizenship> {
        return citizenshipPreferencesDataSource.value.asObservable()
    }

    override fun setUserCitizenship(citizenship: Citizenship) {
        citizenshipPreferencesDataSource.value.set(citizenship)
    }
}
