/*
 * Describes the snake_case JSON body for booking a selected tariff with kotlinx.serialization: one
 * contact, plus passengers that each carry one identity document.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/**
 * A missing passengers key decodes to an empty list, but selectedTariffId and contact have no
 * default, so decoding fails without them.
 */
@Serializable
data class BookParamsDto(
  @SerialName("selected_tariff_id") val selectedTariffId: String,
  @SerialName("passengers") val passengers: List<PassengerDto> = emptyList(),
  @SerialName("contact") val contact: BookingContactDto
) {

  @Serializable
  data class BookingContactDto(
    @SerialName("email") val email: String,
    @SerialName("phone") val phone: String
  )

  /**
   * Threeten LocalDate has no built-in serializer, so the Json instance must register a contextual
   * one for birthDate and expires, or (de)serialization fails at runtime.
   */
  @Serializable
  data class PassengerDto(
    @SerialName("gender") val gender: GenderDto,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("second_name") val secondName: String? = null,
    @SerialName("no_second_name") val noSecondName: Boolean? = null,
    @SerialName("birth_date") @Contextual val birthDate: LocalDate,
    @SerialName("nationality") val nationality: String,
    @SerialName("document") val document: PassengerDocumentDto
  )

  @Serializable
  data class PassengerDocumentDto(
    @SerialName("type") val type: DocumentTypeDto,
    @SerialName("country_of_issue") val countryOfIssue: String,
    @SerialName("number") val number: String,
    @SerialName("expires") @Contextual val expirationDate: LocalDate? = null
  )

  @Serializable
  enum class GenderDto {
    /**
     * Genders travel as the lowercase strings "male" and "female", not as the constant names.
     */
    @SerialName("male") MALE,
    @SerialName("female") FEMALE
  }
}
