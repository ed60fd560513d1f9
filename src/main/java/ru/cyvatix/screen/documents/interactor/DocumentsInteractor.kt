package ru.cyvatix.screen.documents.interactor

import android.content.SharedPreferences

import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor

/**
 * One ProfileStorage instance is both exposed as profileStorage and passed to
 * CommonDocumentsInteractor as its storage, so both see the same state.
 */
class DocumentsInteractor(
    val profileStorage: ProfileStorage,
    countryRepository: CountryRepository,
    documentsRepository: DocumentsRepository,
    profileDocumentsRepository: ProfileDocumentsRepository,
    preferences: SharedPreferences,
) : CommonDocumentsInteractor(countryRepository, documentsRepository, profileStorage, profileDocumentsRepository, preferences)
