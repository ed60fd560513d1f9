/*
 * Keeps the user's travel documents in step between the local repository and the profile server,
 * and decides when to show a placeholder document built from the profile name. Saves and deletes
 * both end by uploading the user's full local list. Two preference flags carry state between
 * calls: show_fake_document is cleared once the user saves a document or dismisses the
 * placeholder. documents_merged is cleared by a save and set only after a successful upload, and
 * it decides whether the next server sync merges or overwrites.
 */
package ru.cyvatix.repositories.subscriptions

import android.content.SharedPreferences
import android.text.TextUtils

import cyvatix.common.date.legacy.DateUtils
import cyvatix.shared.profile.data.datasource.dto.PassengerApiModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage

open class CommonDocumentsInteractor(
    val countryRepository: CountryRepository,
    val documentsRepository: DocumentsRepository,
    val profileStorage: ProfileStorage,
    val profileRepository: ProfileDocumentsRepository,
    val preferences: SharedPreferences
) {
    /**
     * The documents, again whenever they or the sign-in state change: the user's own (with the
     * placeholder document when needed) while signed in, the local ones otherwise.
     */
    fun observeDocuments(): Observable<out List<PersonalInfo>> =
        profileStorage.observeAuthStatus().switchMap(ObserveDocumentsFunction(this))

    /**
     * One-shot form of the branch in ObserveDocumentsFunction; only the signed-in list gets the
     * placeholder.
     */
    fun loadDocuments() =
        if (profileStorage.isLoggedIn) {
            documentsRepository.loadDocuments(profileStorage.getUserId())
                .map { documents ->
                    createFakeDocumentIfNeeded(documents.toMutableList())
                }
        } else {
            documentsRepository.loadDocuments()
        }

    /**
     * After the local delete it uploads the remaining list and then emits the document returned by
     * delete; an upload error fails the Single even though the local row is already gone.
     */
    fun removeDocument(id: Int): Single<PersonalInfo> =
        documentsRepository.delete(id)
            .flatMap {
                updateServerDocuments()
                    .andThen(Single.just(it))
            }

    fun saveDocument(personalInfo: PersonalInfo): Completable {
        // Saving any document hides the placeholder from then on.
        preferences.edit().putBoolean("show_fake_document", false).apply()
        return documentsRepository.save(personalInfo.apply { this.userId = profileStorage.getUserId() })
            .andThen(Completable.fromAction { preferences.edit().putBoolean("documents_merged", false).apply() })
            .andThen(updateServerDocuments())
    }

    fun syncDocumentsWithServer(): Completable =
        profileRepository.loadDocuments()
            .flatMapCompletable { mergeDocuments(it) }

    /**
     * The flag is only read when a list is produced, so updateRelay is pinged to produce one.
     */
    fun removeFakeDocument() {
        preferences.edit().putBoolean("show_fake_document", false).apply()
        documentsRepository.updateRelay.accept(Unit)
    }

    /**
     * Adds the placeholder only to an empty list, and only while show_fake_document is unset or
     * true; the same list is changed and returned.
     */
    fun createFakeDocumentIfNeeded(documents: MutableList<PersonalInfo>): MutableList<PersonalInfo> {
        val isNeedCreateFakeDocument =
            preferences.getBoolean("show_fake_document", true)

        if (documents.isEmpty() && isNeedCreateFakeDocument) {
            documents.add(createFakeDocumentItem())
        }

        return documents
    }

    fun createFakeDocumentItem(): PersonalInfo {
        return PersonalInfo().apply {
            // Splits on single spaces: "Ann Lee Ray" gives first name Ann and last name Lee, and
            // the rest is dropped; a null name leaves both empty.
            val fullName = profileStorage.profile.name?.split(" ")
            firstName = fullName?.getOrNull(0) ?: ""
            lastName = fullName?.getOrNull(1) ?: ""
            documentType = PersonalInfo.DocumentType.FAKE_DOCUMENT
        }
    }

    /**
     * By default returns a rewrite that replaces local rows with the server list; when
     * documents_merged is false it returns a merge followed by an upload instead.
     */
    private fun mergeDocuments(documents: List<PassengerApiModel>): Completable {
        fun rewriteLocalDocumentsCompletable() =
            Completable.fromAction {
                documentsRepository.personalInfoDatabaseModel.flush()
                documentsRepository.addAllSync(mapPassengers(documents))
            }

        fun mergeDocumentsCompletable() =
            Completable.fromAction {
                val currentUserId = profileStorage.getUserId()
                val localDocumentNumbers =
                    (documentsRepository.personalInfoDatabaseModel.getDocumentsForUser(currentUserId) ?: emptyList())
                        .map { it.documentNumber }

                // Keeps server documents whose number is not stored locally: with local [111] and
                // server [111, 222], only 222 is added.
                val remoteDocuments = documents.toMutableList()
                    .filterNot { passenger ->
                        localDocumentNumbers.any { it == passenger.document.number }
                    }

                documentsRepository.addAllSync(mapPassengers(remoteDocuments))
            }

        var completable = rewriteLocalDocumentsCompletable()
        val mergeDocumentsCompletable = mergeDocumentsCompletable()
        val isDocumentsMerged = preferences.getBoolean("documents_merged", false)

        if (!isDocumentsMerged) {
            // Documents saved without a user are reassigned to the current user
            val currentUserId = profileStorage.getUserId()
            // Runs as soon as mergeDocuments is called, not inside the returned Completable.
            val localDocuments =
                (documentsRepository.personalInfoDatabaseModel.getDocumentsForUser(currentUserId) ?: emptyList())
                    .filter { it.userId == "no_user" }
                    .map { it.apply { userId = currentUserId } }

            documentsRepository.addAllSync(localDocuments)

            completable = mergeDocumentsCompletable.andThen(updateServerDocuments())
        }

        return completable
    }

    /**
     * documents_merged becomes true only after the upload completes; an error skips it.
     */
    fun updateServerDocuments(): Completable =
        documentsRepository.loadDocuments(profileStorage.getUserId())
            .flatMapCompletable(profileRepository::updateDocuments)
            .subscribeOn(Schedulers.io())
            .andThen(Completable.fromAction { preferences.edit().putBoolean("documents_merged", true).apply() })

    private fun mapPassengers(passengers: List<PassengerApiModel>) =
        passengers.map { passenger ->
            val country = countryRepository.countries().blockingGet().find { it.code == passenger.citizenship }
            PersonalInfo.Builder().apply {
                // 1990-05-31 becomes 31.05.1990.
                birthday = DateUtils.convertDateFromTo(passenger.birthDate, "yyyy-MM-dd", "dd.MM.yyyy")
                firstName = passenger.firstName
                lastName = passenger.lastName
                nationality = country?.name ?: passenger.citizenship
                countryCode = passenger.citizenship
                documentNumber = passenger.document.number
                // For RU with an all-digit number, 9 digits gives TRAVEL_PASSPORT and 10 gives
                // PASSPORT; anything else, e.g. "12345678AB", gives TRAVEL_DOCUMENT.
                documentType =
                    when {
                        passenger.citizenship == "RU" && passenger.document.number.length == 9 && TextUtils.isDigitsOnly(passenger.document.number) ->
                            PersonalInfo.DocumentType.TRAVEL_PASSPORT
                        passenger.citizenship == "RU" && passenger.document.number.length == 10 && TextUtils.isDigitsOnly(passenger.document.number) ->
                            PersonalInfo.DocumentType.PASSPORT
                        else ->
                            PersonalInfo.DocumentType.TRAVEL_DOCUMENT
                    }
                // Null when the document never expires or has no expiration.
                expirationDate = if (passenger.document.neverExpires) null else passenger.document.expiration?.let { expiration ->
                    DateUtils.convertDateFromTo(expiration, "yyyy-MM-dd", "dd.MM.yyyy")
                }
                sex =
                    when (passenger.gender) {
                        PassengerApiModel.Gender.MALE -> PersonalInfo.Sex.MALE
                        PassengerApiModel.Gender.FEMALE -> PersonalInfo.Sex.FEMALE
                    }
                userId = profileStorage.getUserId()
            }.build()
        }
}
