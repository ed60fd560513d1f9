/*
 * Emits RemovingStart on the repository's relay when the removal request is subscribed. The
 * Disposable itself is ignored.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.cyvatix.repositories.subscriptions.SubscriptionsOutdatedRemovingEvent

class RemoveOutdatedStartConsumer(
    private val repository: OutdatedSubscriptionsRepository
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        repository.outdatedRemovingRelay.accept(SubscriptionsOutdatedRemovingEvent.RemovingStart)
    }
}
