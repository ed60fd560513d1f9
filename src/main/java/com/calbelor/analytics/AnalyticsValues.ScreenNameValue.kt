/*
 * Keeps a screen name as plain text, empty by default. setData fills it from a
 * Constants.SearchStateScreen.
 */
package com.calbelor.analytics

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

class ScreenNameValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : StringValue(delegate, key, "") {
    /**
     * Picks a label for the screen and stores it with set, and SEARCH is stored as "waiting", not
     * "search". For OFFS the when gives null, so set is skipped, the name stored before stays, and
     * the call returns null.
     */
    fun setData(screen: Constants.SearchStateScreen) =
        when (screen) {
            Constants.SearchStateScreen.SEARCH -> "waiting"
            Constants.SearchStateScreen.LIST -> "results"
            Constants.SearchStateScreen.MAP -> "map"
            Constants.SearchStateScreen.FILTERS -> "filters"
            Constants.SearchStateScreen.HOTEL -> "hotel"
            Constants.SearchStateScreen.FAVORITES -> "favorites"
            Constants.SearchStateScreen.PROFILE -> "profile"
            Constants.SearchStateScreen.OFFS -> null
        }?.let { this.set(it) }
}
