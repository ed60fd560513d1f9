/*
 * Tries OldSearchParamsParser first and, if it returns null or throws any Exception, parses the
 * same intent with SearchParamsParser, whose result or BadLaunchException reaches the caller.
 */
package ru.cyvatix.launchfeatures.intentparser

import android.content.Intent

import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.launchfeatures.BadLaunchException

class CompatSearchParamsParser : BaseSearchUrlParser {

    private val oldSearchUrlParser = OldSearchParamsParser()
    private val searchUrlParser = SearchParamsParser()

    @Throws(BadLaunchException::class)
    override fun parseParams(intent: Intent): SearchParams.Builder? {
        return try {
            oldSearchUrlParser.parseParams(intent) ?: throw Exception("Old parser not valid")
        } catch (e: Exception) {
            searchUrlParser.parseParams(intent)
        }
    }
}
