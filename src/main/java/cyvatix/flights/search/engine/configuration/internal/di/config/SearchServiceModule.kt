package cyvatix.flights.search.engine.configuration.internal.di.config

/**
 * Dagger module of the search service graph. Its bindings (sign generator, search Dns, stream
 * factory) are built by the generated factories, which only check that the module is present.
 */
class SearchServiceModule
