package ru.cyvatix.screen.searching

/**
 * A screen that shows a search itself (searching or results) and restarts in place when a new
 * search starts, instead of a new screen being opened.
 */
interface OnNewSearchHandler {
    fun onNewSearch()
}
