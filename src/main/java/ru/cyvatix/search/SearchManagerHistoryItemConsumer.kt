/*
 * Posts a HistoryItemAddedEvent on the manager's event bus for every value received, ignoring the
 * value itself.
 */
package ru.cyvatix.search

import io.reactivex.functions.Consumer

import ru.cyvatix.ottoevents.search.HistoryItemAddedEvent

class SearchManagerHistoryItemConsumer(val manager: SearchManager) : Consumer<Any> {
    override fun accept(o: Any) {
        manager.eventBus.post(HistoryItemAddedEvent())
    }
}
