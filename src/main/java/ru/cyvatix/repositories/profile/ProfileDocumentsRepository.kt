/*
 * Contract for fetching the profile's passengers with their documents once, and for uploading
 * local personal info as a Completable that carries no value.
 */
package ru.cyvatix.repositories.profile

import cyvatix.shared.profile.data.datasource.dto.PassengerApiModel
import io.reactivex.Completable
import io.reactivex.Single
import ru.cyvatix.db.objects.PersonalInfo

interface ProfileDocumentsRepository {
    fun loadDocuments(): Single<List<PassengerApiModel>>
    fun updateDocuments(personalInfo: List<PersonalInfo>): Completable
}
