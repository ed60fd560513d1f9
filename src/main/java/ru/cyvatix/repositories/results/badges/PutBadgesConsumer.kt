package ru.cyvatix.repositories.results.badges

import io.reactivex.functions.Consumer
import ru.cyvatix.core.search.`object`.BadgeDto

class PutBadgesConsumer(val repository: BadgesRepository) : Consumer<Any> {

    override fun accept(t: Any?) {
        // The emitted value is the badges by ticket sign; matching cached signs are replaced.
        @Suppress("UNCHECKED_CAST")
        val resultMap = t as Map<String, List<BadgeDto>>
        repository.cache.putAll(resultMap)
    }
}
