package ru.cyvatix.repositories.results.badges

import io.reactivex.functions.Consumer

class PutBadgesConsumer(val repository: BadgesRepository) : Consumer<Any> {

    override fun accept(t: Any?) {
        // Emitted value must be a map keyed by string; matching cached keys are replaced.
        val resultMap = t as Map<String, MutableMap<Int, MutableSet<String>>>
        repository.cache.putAll(resultMap)
    }
}
