package cyvatix.flights.search.engine.data.internal

import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.processing.result.SearchResultFactory
import cyvatix.flights.search.engine.processing.result.processor.SearchResultProcessor
import cyvatix.flights.search.engine.service.SearchStreamFactory

/**
 * What the search repository needs to build a new search: the stream settings, the user's search
 * config and the result building and processing steps.
 */
internal class SearchFactory(
    val streamFactory: SearchStreamFactory,
    val config: SearchConfig,
    val resultFactory: SearchResultFactory,
    val resultProcessor: SearchResultProcessor,
)
