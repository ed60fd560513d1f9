/*
 * Screen states: Loading while fetching or saving, or a loaded item list.
 */
package cyvatix.feature.citizenship.ui

sealed class CitizenshipViewState {
    object Loading : CitizenshipViewState()
    data class CitizenshipsLoaded(
        val items: List<CitizenshipItem>,
    ) : CitizenshipViewState()
}
