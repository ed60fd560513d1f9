package ru.cyvatix.launchfeatures.intentparser

import android.content.Intent
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.launchfeatures.BadLaunchException

/**
 * Reads the search params a launch intent carries (a search link, a widget).
 */
interface BaseSearchUrlParser {

    /**
     * The params of the intent, or null when it carries none this parser knows.
     */
    @Throws(BadLaunchException::class)
    fun parseParams(intent: Intent): SearchParams.Builder?
}
