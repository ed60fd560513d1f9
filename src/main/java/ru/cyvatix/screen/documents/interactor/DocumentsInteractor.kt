package ru.cyvatix.screen.documents.interactor

import android.content.SharedPreferences

import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor

/**
 * The ProfileStorage is passed to CommonDocumentsInteractor, which exposes it as profileStorage.
 */
class DocumentsInteractor(
    profileStorage: ProfileStorage,
    countryRepository: CountryRepository,
    documentsRepository: DocumentsRepository,
    profileDocumentsRepository: ProfileDocumentsRepository,
    preferences: SharedPreferences,
) : CommonDocumentsInteractor(countryRepository, documentsRepository, profileStorage, profileDocumentsRepository, preferences)
