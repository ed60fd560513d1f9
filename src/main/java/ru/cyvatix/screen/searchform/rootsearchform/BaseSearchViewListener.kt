package ru.cyvatix.screen.searchform.rootsearchform

/**
 * What every page of the search form reports: the search button was tapped.
 */
interface BaseSearchViewListener {
    fun onSearchButtonClicked()
}
