/*
 * Keeps segment lists in which every flight has Wi-Fi according to a flight-info map, and is
 * offered only if some map entry has Wi-Fi; an empty list matches with 1.0.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.FlightInfo
import ru.cyvatix.core.search.`object`.ProposalSegment

class WifiFilter(private val infos: Map<String, FlightInfo>) :
  SerializableFilterWithoutParams<List<ProposalSegment>>() {

  override val tag: String = "WifiFilter"

  override var state: Filter.State =
    if (infos.any { it.value.hasWifi() }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

  override fun match(item: List<ProposalSegment>): Double {
    if (item.isEmpty()) {
      return 1.0
    }
    return if (item.all { segment ->
        segment.flights.all {
          // The key is "Y" + operating carrier + number, so carrier AB flight 12 looks up "YAB12";
          // a missing entry counts as no Wi-Fi.
          infos["Y" + it.operatingCarrier + it.number]?.hasWifi() == true
        }
      }) 1.0 else 0.0
  }

}
