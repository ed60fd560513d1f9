/*
 * Lists the user actions that the convenient layover info screen handles.
 */
package cyvatix.explore.filters.layover.convenientlayoverinfo

sealed class ConvenientLayoverAction {
    object ApplyFilterClicked : ConvenientLayoverAction()
}
