/*
 * Result-list item that wraps a MediaBannerParams value so it can sit among other ResultItem
 * entries.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import cyvatix.flights.search.results.baseitem.ResultItem

data class MediaBannerViewModel(
    val params: MediaBannerParams
) : ResultItem
