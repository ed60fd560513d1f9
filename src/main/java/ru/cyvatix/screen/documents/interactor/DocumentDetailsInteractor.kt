package ru.cyvatix.screen.documents.interactor

import android.content.SharedPreferences

import cyvatix.common.locale.LocaleRepository

import io.reactivex.Single

import ru.cyvatix.repositories.countries.Country
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.documents.NamesRepository
import ru.cyvatix.repositories.documents.mrz.MrzRecognizer
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor

/**
 * Exposes namesRepository, mrzRecognizer and localeRepository to callers such as
 * NationalitySorter; countryRepository and the other dependencies pass through to
 * CommonDocumentsInteractor, which exposes them.
 */
class DocumentDetailsInteractor(
    val namesRepository: NamesRepository,
    val mrzRecognizer: MrzRecognizer,
    countryRepository: CountryRepository,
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
) {

    /** The countries to pick a nationality from, the likeliest first (see NationalitySorter). */
    fun nationalities(): Single<List<Country>> = countryRepository.countries().map(NationalitySorter(this))

    /** True when the given surname is a known first name, so the two were likely swapped. */
    fun checkIfSurnameCanBeName(surname: String): Single<Boolean> =
        namesRepository.getGender(surname).map(DefinedSexFunction)
}
