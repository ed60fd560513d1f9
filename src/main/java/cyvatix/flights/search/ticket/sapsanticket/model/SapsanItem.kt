package cyvatix.flights.search.ticket.sapsanticket.model

/**
 * Common type of the rows of the train ticket screen: itinerary rows and variant rows.
 */
interface SapsanItem
