package cyvatix.flights.search.engine.processing.internal.processor

/**
 * A processing sequence over this list; removals change the list itself.
 */
internal fun <T> MutableList<T>.asProcessingSequence(): ProcessingSequence<T> = ProcessingSequenceImpl(this)
