package cyvatix.explore.ui.placeholder

/**
 * What the placeholder's button does: retry after an error, or open the filters when they leave
 * nothing to show.
 */
interface PlaceholderActions {
    fun onOpenFiltersClicked()
    fun onRetryClicked()
}
