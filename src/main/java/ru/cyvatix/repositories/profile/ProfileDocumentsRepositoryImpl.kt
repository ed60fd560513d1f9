/*
 * Connects the profile data source with local PersonalInfo records. Loading hands the remote
 * passenger list straight through. Updating converts every record into a passenger API model and
 * sends the whole list in one request. Dates are rewritten from day.month.year to year-month-day,
 * and missing names, numbers and countries become empty strings.
 */
package ru.cyvatix.repositories.profile

import cyvatix.common.date.legacy.DateUtils
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.data.datasource.dto.DocumentApiModel
import cyvatix.shared.profile.data.datasource.dto.PassengerApiModel
import cyvatix.shared.profile.data.datasource.dto.PassengersRequestBody
import io.reactivex.Completable
import io.reactivex.Single
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.db.objects.PersonalInfo.Sex

class ProfileDocumentsRepositoryImpl(
    val retrofitProfileDataSource: RetrofitProfileDataSource
) : ProfileDocumentsRepository {

    override fun loadDocuments(): Single<List<PassengerApiModel>> =
        retrofitProfileDataSource.getPassengers()

    override fun updateDocuments(personalInfo: List<PersonalInfo>): Completable {
        val passengers = personalInfo.map {
            // Any sex value other than MALE or FEMALE throws inside the map, so updateDocuments
            // throws when called instead of returning a failing Completable.
            val gender = when (it.sex) {
                Sex.MALE -> PassengerApiModel.Gender.MALE
                Sex.FEMALE -> PassengerApiModel.Gender.FEMALE
                else -> throw IllegalArgumentException("Gender must be one of Sex.MALE, Sex.FEMALE")
            }
            // A birthday of "25.03.1990" becomes "1990-03-25". A missing birthday becomes an empty
            // string, but a missing expiration stays null. The country code fills both citizenship
            // and issuer. A null or empty expiration sets neverExpires to true.
            val body = PassengerApiModel(
                gender = gender,
                birthDate = it.birthday?.let { birthday -> DateUtils.convertDateFromTo(birthday, "dd.MM.yyyy", "yyyy-MM-dd") }.orEmpty(),
                firstName = it.firstName.orEmpty(),
                lastName = it.lastName.orEmpty(),
                citizenship = it.countryCode.orEmpty(),
                document = DocumentApiModel(
                    number = it.documentNumber.orEmpty(),
                    expiration = it.expirationDate?.let { expiration ->
                        DateUtils.convertDateFromTo(expiration, "dd.MM.yyyy", "yyyy-MM-dd")
                    },
                    issuer = it.countryCode,
                    neverExpires = it.expirationDate.isNullOrEmpty()
                )
            )
            body
        }
        val requestBody = PassengersRequestBody(passengers)
        // An empty input list still sends a request, with an empty passenger list.
        return retrofitProfileDataSource.updatePassengers(requestBody)
    }
}
