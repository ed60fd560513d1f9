/*
 * Checks passenger document fields entered as strings and answers true or false for each one.
 * Number and name rules depend on the document type, and birthday ranges depend on the passenger
 * type. Date checks run inside runCatching, so a null or unparseable date gives false instead of
 * an exception.
 */
package ru.cyvatix.screen.documents

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.screen.documents.view.DocumentDetailsView

object PersonalInfoValidator {

    fun isDocumentNumberValid(number: String?, documentType: PersonalInfo.DocumentType): Boolean {
        if (number.isNullOrBlank()) return false
        return when (documentType) {
            // A passport number is 9 or 10 digits, and a travel passport number is 6 to 14 Latin
            // letters or digits.
            PersonalInfo.DocumentType.PASSPORT -> "^\\d{9,10}$".toRegex().matches(number)
            PersonalInfo.DocumentType.TRAVEL_PASSPORT -> "^[0-9A-Za-z]{6,14}$".toRegex().matches(number)
            // Roman numeral letters may come first, then 2 to 8 Cyrillic or Latin letters, then
            // exactly six digits: "XIIAB123456" matches, and "AB12345" fails because it has only
            // five digits.
            PersonalInfo.DocumentType.BIRTH_CERTIFICATE -> "^[IVX]*[А-Яа-яa-zA-Z]{2,8}\\d{6}\$".toRegex().matches(number)
            else -> number.all { c -> c.isLetter() || c.isDigit() || Character.isSpaceChar(c) }
        }
    }

    fun isExpirationDateValid(expirationDate: String?): Boolean {
        return runCatching {
            val localDate = LocalDate.parse(expirationDate, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            // The date is valid when it is today or later and its year is 1900 or later.
            localDate.year >= 1900 && LocalDate.now() <= localDate
        }.getOrElse { false }
    }

    fun isBirthdayValid(birthday: String?, passengerType: DocumentDetailsView.PassengerType?): Boolean {
        return runCatching {
            // The strict resolver with uuuu rejects dates that do not exist, such as 31.02.2000.
            val localDate = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT))
            val currentDate = LocalDate.now()
            // Age is counted in whole years. For a birthday of 15.06.2020, the age is 1 on
            // 14.06.2022, which fits INFANT, and 2 a day later, which fits CHILDREN.
            val yearsUntil = localDate.yearsUntil(currentDate)
            localDate.year >= 1900 && currentDate >= localDate && when (passengerType) {
                DocumentDetailsView.PassengerType.ADULT -> yearsUntil >= 12
                DocumentDetailsView.PassengerType.CHILDREN -> yearsUntil in 2..11
                DocumentDetailsView.PassengerType.INFANT -> yearsUntil in 0..1
                else -> true
            }
        }.getOrElse { false }
    }

    private fun LocalDate.yearsUntil(localDate: LocalDate) = until(localDate, ChronoUnit.YEARS)

    fun isFirstNameValid(firstName: String?, documentType: PersonalInfo.DocumentType): Boolean {
        // An empty name would pass isNameValid, so the length ranges here are what reject it.
        return firstName != null && firstName.length in 1..24 && isNameValid(firstName, documentType)
    }

    fun isSecondNameValid(secondName: String?, documentType: PersonalInfo.DocumentType): Boolean {
        return secondName != null && secondName.length in 2..29 && isNameValid(secondName, documentType)
    }

    fun isLastNameValid(lastName: String?, documentType: PersonalInfo.DocumentType): Boolean {
        return lastName != null && lastName.length in 1..29 && isNameValid(lastName, documentType)
    }

    private fun isNameValid(name: String, type: PersonalInfo.DocumentType): Boolean {
        name.forEach { char ->
            val isCharValid = when (type) {
                // Travel passport names allow only ASCII Latin letters, with no hyphen, dash or
                // space.
                PersonalInfo.DocumentType.TRAVEL_PASSPORT -> char in 'A'..'Z' || char in 'a'..'z'
                else -> char.isLetter() || char == '-' || char == '–' || Character.isSpaceChar(char)
            }

            if (!isCharValid) return false
        }

        return true
    }
}
