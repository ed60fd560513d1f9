/*
 * Lists the user actions the citizenship screen sends to its view model: closing, choosing an
 * entry, and editing the search text.
 */
package cyvatix.feature.citizenship.ui

import cyvatix.shared.citizenship.domain.entity.Citizenship

sealed class CitizenshipViewAction {

    object CloseClicked : CitizenshipViewAction()

    data class ItemClicked(
        val item: Citizenship,
    ) : CitizenshipViewAction()

    data class InputChanged(
        val text: String?,
    ) : CitizenshipViewAction()
}
