/*
 * User inputs from the region screen that RegionFragment passes to RegionViewModel.handleAction.
 */
package ru.cyvatix.screen.region.ui

import ru.cyvatix.screen.region.domain.entity.Region

sealed class RegionViewAction {
    data class RegionClicked(val region: Region) : RegionViewAction()
    data class SearchStarted(val query: String) : RegionViewAction()
    object BackClicked : RegionViewAction()
}
