package cyvatix.shared.country.data.datasource

import cyvatix.shared.country.data.datasource.dto.CountriesResponse
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The countries service: every country with its name in each language.
 */
interface CountriesRetrofitDataSource {

    @GET("countries")
    fun getCountries(): Single<CountriesResponse>
}
