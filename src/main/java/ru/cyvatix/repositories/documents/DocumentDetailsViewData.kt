/*
 * Holds the editable fields of a document form and compares them loosely, so two forms count as
 * equal when they differ only in letter case.
 */
package ru.cyvatix.repositories.documents

import java.util.Locale
import ru.cyvatix.db.objects.PersonalInfo.DocumentType
import ru.cyvatix.db.objects.PersonalInfo.Sex

class DocumentDetailsViewData(
    var documentNumber: String? = null,
    var documentType: DocumentType = DocumentType.NAN,
    var firstName: String? = null,
    var lastName: String? = null,
    var secondName: String? = null,
    var noSecondName: Boolean = false,
    var birthday: String? = null,
    var expirationDate: String? = null,
    var withoutExpirationDate: Boolean = false,
    var gender: Sex = Sex.UNDEFINED,
    var countryName: String? = null,
    var countryCode: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        return other is DocumentDetailsViewData &&
            documentNumber.equals(other.documentNumber, true) &&
            documentType == other.documentType &&
            firstName.equals(other.firstName, true) &&
            lastName.equals(other.lastName, true) &&
            ((secondName.isNullOrEmpty() && other.secondName.isNullOrEmpty()) || secondName.equals(other.secondName, true)) &&
            birthday == other.birthday &&
            expirationDate == other.expirationDate &&
            withoutExpirationDate == other.withoutExpirationDate &&
            gender == other.gender &&
            countryName.equals(other.countryName, true) &&
            countryCode.equals(other.countryCode, true)
    }

    override fun hashCode(): Int {
        // Each text field is lowercased before hashing, so forms that differ only in case get the
        // same hash, as equals requires. A null field adds 0, the same as an empty string's hash,
        // which keeps a null and an empty second name consistent.
        var result = documentNumber?.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + documentType.hashCode()
        result = 31 * result + firstName?.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + lastName?.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + secondName?.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + withoutExpirationDate.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + countryName?.lowercase(Locale.getDefault()).hashCode()
        result = 31 * result + countryCode?.lowercase(Locale.getDefault()).hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentDetailsViewData(documentNumber=$documentNumber, documentType=$documentType, " +
            "firstName=$firstName, lastName=$lastName, secondName=$secondName, " +
            "noSecondName=$noSecondName, birthday=$birthday, expirationDate=$expirationDate, " +
            "withoutExpirationDate=$withoutExpirationDate, gender=$gender, countryName=$countryName, " +
            "countryCode=$countryCode)"
    }
}
