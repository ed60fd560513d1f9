/*
 * Defines a closed set of service variants that kotlinx.serialization can encode, so a `when` over
 * them can be exhaustive. Content groups the variants tied to a city or country, and the remaining
 * variants sit directly under the root.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ServiceType: java.io.Serializable {

  @Serializable
  sealed class Content : ServiceType() {
    @Serializable
    object Initial : Content()

    @Serializable
    data class Direction(
      val cityCode: String,
      val airportIata: String? = null,
      val districtParams: DistrictParams? = null,
      val directionReferrer: DirectionReferrer,
      val directionSource: DirectionSource,
      val countryCode: String,
    ) : Content()

    @Serializable
    data class Result(
      val cityCode: String,
      val airportIata: String? = null,
      val districtParams: DistrictParams? = null,
      val directionReferrer: DirectionReferrer,
      val directionSource: DirectionSource,
      val countryCode: String,
    ) : Content()

    @Serializable
    data class Country(
      val code: String,
      val countryReferrer: CountryReferrer,
    ) : Content()
  }

  @Serializable
  object Anywhere : ServiceType()

  @Serializable
  object PriceMap : ServiceType()

  @Serializable
  object Eurotours: ServiceType()

  @Serializable
  object Vsepoka : ServiceType()

  @Serializable
  data class Weekends(
    val weekendsTypeExplore: ExploreWeekendType,
    val weekendsReferrer: WeekendsReferrer
  ) : ServiceType()

  @Serializable
  data class Promo(
    val promoId: Int,
    val promoName: String,
  ) : ServiceType()
}
