package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Success and error both default to null, so either may be missing whatever the status.
 */
@Serializable
data class InitResponse(
  val status: InitStatusDto = InitStatusDto.UNKNOWN,
  val success: InitSuccessDto? = null,
  val error: ApiErrorDto? = null,
) {

  @Serializable
  enum class InitStatusDto {
    @SerialName("success")
    SUCCESS,

    @SerialName("error")
    ERROR,

    /**
     * Used when the "status" key is absent. It has no SerialName, so it is written as "UNKNOWN".
     */
    UNKNOWN
  }

  @Serializable
  data class InitSuccessDto(
    @SerialName("initial_url")
    val initialUrl: String,
    @SerialName("initial_method")
    val initialHttpMethod: String,
    val token: String,
    @SerialName("country_domestics")
    val domesticCountries: List<DomesticCountriesDto>?,
    @SerialName("countries_for_verification")
    val countriesForVerification: List<String>?,
  )

  @Serializable
  data class DomesticCountriesDto(
    val nationality: String,
    @SerialName("domestic_countries")
    val domesticCountries: List<String>,
  )

}
