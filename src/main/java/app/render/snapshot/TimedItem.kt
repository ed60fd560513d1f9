/*
 * Base for items that carry a value and a settable time, with static helpers that keep lists free
 * of repeated consecutive values.
 */
package app.render.snapshot

import java.util.ArrayList

abstract class TimedItem<T> {

    abstract fun value(): T
    abstract fun setTime(time: Long)

    companion object {

        @JvmStatic
        fun <T, H : TimedItem<T>> addToListIfValueIsNotOnListEnd(
            list: ArrayList<H>,
            item: H
        ) {
            // Compares with equals against the last item only: with values A, B, adding B is
            // skipped and adding A is appended, giving A, B, A.
            if (list.isEmpty() || list.last().value() != item.value()) {
                list.add(item)
            }
        }

        @JvmStatic
        fun <T, H : TimedItem<T>> reinitializeListWithLastValueWithTime(
            list: ArrayList<H>,
            time: Long
        ): ArrayList<H> {
            // Stamps the last item with the time and returns a new one-element list; an empty list
            // is returned as is.
            if (list.isNotEmpty()) {
                val lastElement = list.last()
                lastElement.setTime(time)
                return ArrayList<H>().apply {
                    add(lastElement)
                }
            }
            return list
        }

    }

}
