/*
 * Checks a typed birth date and returns the first failure in a fixed order: empty, wrong length,
 * not a real date, before 1900 or after today, outside the passenger type's age range, then a
 * birth certificate at 14 or older. Age is measured at the last flight date, but "today" comes
 * from the system clock.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.PassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotAllowedForBirthCertificate
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotMatchPassengerType.AgeCannotLessForPassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.AgeNotMatchPassengerType.AgeMustLessForPassengerType
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.BirthDateEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.BirthDateIncorrectError
import cyvatix.flights.booking.assisted.passengerform.validation.BirthDateError.BirthDateInvalidLengthError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.temporal.ChronoUnit

class BirthDateValidator(
    val documentType: DocumentType,
    val passengerType: PassengerType,
    val lastFlightDate: LocalDate
) : Validator<String, BirthDateError> {

    override fun validate(value: String): ValidationResult<BirthDateError> {
        if (value.isEmpty()) {
            return Invalid(BirthDateEmptyError)
        }

        // A valid value like "05.03.2012" is exactly ten characters.
        if (value.length != 10) {
            return Invalid(BirthDateInvalidLengthError)
        }

        val localDate = try {
            // STRICT rejects impossible dates such as "31.02.2020" rather than adjusting them, and
            // needs u rather than y for the year.
            LocalDate.parse(value, DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT))
        } catch (e: DateTimeParseException) {
            return Invalid(BirthDateIncorrectError)
        }

        val currentDate = LocalDate.now()

        return when {
            localDate.year < 1900 || localDate > currentDate -> {
                Invalid(BirthDateIncorrectError)
            }
            else -> {
                // Whole years to the last flight: born 15.06.2010, flying 14.06.2022 gives 11;
                // flying 15.06.2022 gives 12.
                val age = localDate.until(lastFlightDate, ChronoUnit.YEARS)
                val ageRange = passengerType.ageRange
                val minAllowedAge = ageRange.first
                val maxAllowedAge = ageRange.last

                when {
                    // Both bounds are allowed ages; the error holds the minimum, not the computed
                    // age.
                    age < minAllowedAge -> Invalid(AgeCannotLessForPassengerType(passengerType, minAllowedAge))
                    // Holds one past the maximum: with a range ending at 11, ages 12 and 13 both
                    // report 12.
                    age > maxAllowedAge -> Invalid(AgeMustLessForPassengerType(passengerType, maxAllowedAge + 1))
                    // Reached only within the type range, so out-of-range certificate holders get
                    // the type error instead.
                    documentType == RUSSIAN_BIRTH_CERTIFICATE && age >= 14 -> Invalid(AgeNotAllowedForBirthCertificate)
                    else -> Valid
                }
            }
        }
    }
}
