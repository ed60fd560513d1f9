package cyvatix.flights.search.informer.presentation

/**
 * Handed to EmergencyInformerModelBuilder by the results graph; the results list builds the
 * informer row from the repository's message itself, so nothing is called on it.
 */
class EmergencyInformerModelProvider
