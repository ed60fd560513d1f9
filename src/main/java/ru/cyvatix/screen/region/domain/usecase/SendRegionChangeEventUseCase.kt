package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

/**
 * Reports the change of the region from one country code to another.
 */
class SendRegionChangeEventUseCase(private val asAppStatistics: AsAppStatistics) {

    operator fun invoke(originalRegion: String, selectedRegion: String) {
        asAppStatistics.sendEvent(AsStatisticsEvent.RegionChange(originalRegion, selectedRegion))
    }
}
