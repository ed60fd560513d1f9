/*
 * These are the actions sent when the user answers the region change confirmation; only the
 * positive answer carries the chosen Region.
 */
package ru.cyvatix.screen.region.ui

import ru.cyvatix.screen.region.domain.entity.Region

sealed class RegionChangeConfirmationDialog : RegionViewAction() {

    data class PositiveClicked(val region: Region) : RegionChangeConfirmationDialog()

    object NegativeClicked : RegionChangeConfirmationDialog()
}
