package cyvatix.shared.country.data.repository

import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource
import cyvatix.shared.country.domain.repository.CountriesRepository

/**
 * Countries come from [countriesRetrofitDataSource].
 */
class CountriesRepositoryImpl(
    val countriesRetrofitDataSource: CountriesRetrofitDataSource
) : CountriesRepository
