/*
 * Serves the citizenship choices and the user's own citizenship. Choices are fetched from the
 * countries service, mapped for one language by LoadCitizenshipsFunction and cached in memory by
 * LoadCitizenshipsConsumer, while the language they were mapped for is remembered here. The user's
 * citizenship is read, written and observed through the preferences-backed CitizenshipValue.
 */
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
     * Language of the cached list; it is null until the first successful fetch, so the first call
     * always fetches. Volatile makes a language set on one thread visible to callers on others.
     */
    @Volatile
    private var citizenshipsLanguage: String? = null

    override fun getAvailableCitizenships(language: String): Single<List<Citizenship>> {
        // A null cache, or one cached for another language, makes the Maybe complete empty, so
        // switchIfEmpty fetches and maps countries, then stores them; a list cached for the same
        // language is emitted without fetching.
        return MaybeFromCallable<List<Citizenship>>(Callable {
            // Example: after a fetch for "de", a "de" call reuses the list and an "en" call
            // fetches again. A failed fetch leaves both cache and language unchanged.
            if (language == citizenshipsLanguage) citizenshipsCacheDataSource.citizenships.get() else null
        })
            .switchIfEmpty(
                countriesRetrofitDataSource.getCountries()
                    .map(LoadCitizenshipsFunction(language))
                    .doOnSuccess(LoadCitizenshipsConsumer(this))
                    .doOnSuccess { citizenshipsLanguage = language }
            )
    }

    override fun getCurrentUserCitizenship(): Citizenship {
        // When nothing is stored this yields a citizenship with null iata and empty name.
        return citizenshipPreferencesDataSource.value.get()
    }

    override fun observeUserCitizenship(): Observable<Citizenship> {
        return citizenshipPreferencesDataSource.value.asObservable()
    }

    override fun setUserCitizenship(citizenship: Citizenship) {
        citizenshipPreferencesDataSource.value.set(citizenship)
    }
}
