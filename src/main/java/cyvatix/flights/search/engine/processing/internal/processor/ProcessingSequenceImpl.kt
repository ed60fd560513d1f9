/*
 * Runs every processor on each item in one pass of a list iterator, in the order the processors
 * were added.
 */
package cyvatix.flights.search.engine.processing.internal.processor

internal class ProcessingSequenceImpl<T>(
    private val items: MutableList<T>
) : ProcessingSequence<T> {

    private val processors = mutableListOf<ProcessingSequence.Processor<T>>()

    override fun addProcessor(processor: ProcessingSequence.Processor<T>) {
        processors += processor
    }

    override fun process() {
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // A new actor for each item, so one item's removal never carries over to the next.
            val actor = StateActor()
            for (processor in processors) {
                processor(item, actor)
                if (actor.isRemoved) break
            }
            // Removing through the iterator shrinks the list in place without breaking the walk or
            // skipping the next item.
            if (actor.isRemoved) iterator.remove()
        }
    }

    /**
     * Lets a processor take the current item out of the list.
     */
    class StateActor : ProcessingSequence.Processor.Actor {
        var isRemoved = false
            private set

        fun remove() {
            isRemoved = true
        }
    }
}
