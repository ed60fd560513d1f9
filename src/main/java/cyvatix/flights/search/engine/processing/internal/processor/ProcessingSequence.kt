package cyvatix.flights.search.engine.processing.internal.processor

/**
 * Runs a list of processors over every item of a list in one pass. A processor may remove the
 * current item through its actor; the later processors then skip it.
 */
internal interface ProcessingSequence<T> {

    fun addProcessor(processor: Processor<T>)

    fun process()

    interface Processor<T> {
        operator fun invoke(item: T, actor: Actor)

        /**
         * What a processor may do with the current item.
         */
        interface Actor
    }
}
