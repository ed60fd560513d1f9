package ru.cyvatix.screen.results.contract

/**
 * The results screen of the realtime search, which shows the tickets while the search still runs.
 */
interface RealtimeResultsView : ResultsView {

    fun showActionsPanel()
    fun hideActionsPanel()

    fun showProgress()
    fun hideProgress()

    /**
     * The message shown instead of tickets while none has come yet (or none was found).
     */
    fun showPlaceholder(title: String, content: String)
    fun hidePlaceholder()

    fun startPlaceholderAnimation()
    fun stopPlaceholderAnimation()

    fun disableScrolling()
    fun enableScrolling()
}
