package ru.cyvatix.screen.documents.interactor

import android.content.SharedPreferences

import cyvatix.common.locale.LocaleRepository

import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.documents.NamesRepository
import ru.cyvatix.repositories.documents.mrz.MrzRecognizer
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor

/**
 * Exposes namesRepository, mrzRecognizer, countryRepository and localeRepository to callers such
 * as NationalitySorter. The other dependencies only pass through to CommonDocumentsInteractor, and
 * countryRepository goes there too.
 */
class DocumentDetailsInteractor(
    val namesRepository: NamesRepository,
    val mrzRecognizer: MrzRecognizer,
    val countryRepository: CountryRepository,
    val localeRepository: LocaleRepository,
    documentsRepository: DocumentsRepository,
    storage: ProfileStorage,
    profileDocumentsRepository: ProfileDocumentsRepository,
    preferences: SharedPreferences
) : CommonDocumentsInteractor(
    countryRepository,
    documentsRepository,
    storage,
    profileDocumentsRepository,
    preferences
)
