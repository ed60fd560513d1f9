/*
 * Works out whether a first name is male, female or undefined by comparing it against four name
 * lists loaded from app assets. The first getGender call loads all four lists and sets
 * readyForUse, and later calls skip the load and go straight to getGenderSync. The lists are held
 * in fields shared by every call on the same instance.
 */
package ru.cyvatix.repositories.documents

import android.app.Application
import android.content.Context
import io.reactivex.Single
import ru.cyvatix.db.objects.PersonalInfo
import java.io.IOException
import java.util.Locale

class NamesRepository(application: Application) {

    private var readyForUse = false
    private val context: Context = application
    private var maleNames: List<String> = emptyList()
    private var femaleNames: List<String> = emptyList()
    private var maleNamesTranslit: List<String> = emptyList()
    private var femaleNamesTranslit: List<String> = emptyList()

    fun getGender(name: String): Single<PersonalInfo.Sex> {
        // readyForUse is read when getGender is called, not when the returned Single is
        // subscribed.
        return Single.just(readyForUse)
            .flatMap { isReady ->
                if (isReady) {
                    Single.fromCallable { getGenderSync(name) }
                } else {
                    Single.create<Unit> { emitter ->
                        try {
                            femaleNames = readFileToStringList("names/female_names.txt")
                            maleNames = readFileToStringList("names/male_names.txt")
                            femaleNamesTranslit = readFileToStringList("names/translit_female_names.txt")
                            maleNamesTranslit = readFileToStringList("names/translit_male_names.txt")
                            emitter.onSuccess(Unit)
                            // The flag is set only after all four reads succeed; after an
                            // IOException it stays false, so the next call tries the load again.
                            readyForUse = true
                        } catch (e: IOException) {
                            emitter.onError(e)
                        }
                    }.map { getGenderSync(name) }
                }
            }
    }

    private fun getGenderSync(name: String): PersonalInfo.Sex {
        // Removes leading and trailing spaces and control characters, then lowercases, e.g. "
        // Anna\n" becomes "anna"; a file line must equal this result exactly to match.
        val trimmedName = name.trim { it <= ' ' }.lowercase(Locale.getDefault())
        return when {
            // Male lists are checked first, so a name listed as both male and female yields MALE.
            maleNames.contains(trimmedName) || maleNamesTranslit.contains(trimmedName) -> PersonalInfo.Sex.MALE
            femaleNames.contains(trimmedName) || femaleNamesTranslit.contains(trimmedName) -> PersonalInfo.Sex.FEMALE
            else -> PersonalInfo.Sex.UNDEFINED
        }
    }

    /**
     * Reads the whole asset as lines and closes the stream through use; a missing asset throws an
     * IOException, which getGender passes to its emitter.
     */
    private fun readFileToStringList(path: String): List<String> {
        return context.assets.open(path).bufferedReader().use {
            it.readLines()
        }
    }
}
