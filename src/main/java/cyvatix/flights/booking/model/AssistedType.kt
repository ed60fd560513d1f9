package cyvatix.flights.booking.model

import cyvatix.search.shared.modelids.GateId

/**
 * Gates whose assisted web booking needs its own assisted string, sent as assisted_string with the
 * click. A gate that is not listed gets an empty string. No gate is registered yet.
 */
enum class AssistedType(val gate: GateId, val value: String)
