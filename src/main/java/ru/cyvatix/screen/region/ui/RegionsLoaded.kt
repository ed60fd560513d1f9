/*
 * State carrying the region list to display, full or filtered.
 */
package ru.cyvatix.screen.region.ui

import ru.cyvatix.screen.region.domain.entity.Region

data class RegionsLoaded(val regions: List<Region>) : RegionViewState()
