package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.PassengerType

/**
 * Age cases keep the passenger type next to an age limit, so one error carries both.
 */
sealed class BirthDateError {

    object BirthDateEmptyError : BirthDateError()
    object BirthDateInvalidLengthError : BirthDateError()
    object BirthDateIncorrectError : BirthDateError()
    object AgeNotAllowedForBirthCertificate : BirthDateError()

    /**
     * The age value is the limit reported by BirthDateValidator: the minimum allowed age, or the
     * maximum plus one. It is not the passenger's own age.
     */
    sealed class AgeNotMatchPassengerType : BirthDateError() {

        abstract val passengerType: PassengerType

        /**
         * Passenger's age is less than the minimum allowed age for the passenger type
         */
        data class AgeCannotLessForPassengerType(override val passengerType: PassengerType, val age: Int) : AgeNotMatchPassengerType()

        /**
         * Passenger's age is more than the maximum allowed age for the passenger type
         */
        data class AgeMustLessForPassengerType(override val passengerType: PassengerType, val age: Int) : AgeNotMatchPassengerType()
    }
}
