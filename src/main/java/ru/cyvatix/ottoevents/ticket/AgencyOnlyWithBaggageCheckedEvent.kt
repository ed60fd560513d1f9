package ru.cyvatix.ottoevents.ticket

/**
 * The "only with baggage" filter of the agencies screen was switched.
 */
class AgencyOnlyWithBaggageCheckedEvent(val isChecked: Boolean)
