package cyvatix.flights.search.engine.configuration.internal.di.config

/**
 * Per-service subgraph of DaggerSearchResultComponent; used only as a type.
 */
interface SearchServiceComponent
