/*
 * Empties the repository cache on each accepted value, ignoring the value itself.
 */
package ru.cyvatix.repositories.results.badges

import io.reactivex.functions.Consumer

class ClearBadgesCacheConsumer(val repository: BadgesRepository) : Consumer<Any> {
    override fun accept(t: Any?) {
        repository.cache.clear()
    }
}
