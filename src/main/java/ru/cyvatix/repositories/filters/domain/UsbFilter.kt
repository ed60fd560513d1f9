/*
 * Keeps segment lists in which every flight has USB according to a flight-info map, and is offered
 * only if some map entry has USB; an empty list matches with 1.0.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.FlightInfo
import ru.cyvatix.core.search.`object`.ProposalSegment

class UsbFilter(private val infos: Map<String, FlightInfo>) :
  SerializableFilterWithoutParams<List<ProposalSegment>>() {

  override val tag: String = "UsbFilter"

  override var state: Filter.State =
    if (infos.any { it.value.hasUsb() }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

  override fun match(item: List<ProposalSegment>): Double {
    if (item.isEmpty()) {
      return 1.0
    }
    return if (item.all { segment ->
        segment.flights.all {
          // The key is "Y" + operating carrier + number, so carrier AB flight 12 looks up "YAB12";
          // a missing entry counts as no USB.
          infos["Y" + it.operatingCarrier + it.number]?.hasUsb() == true
        }
      }) 1.0 else 0.0
  }

}
