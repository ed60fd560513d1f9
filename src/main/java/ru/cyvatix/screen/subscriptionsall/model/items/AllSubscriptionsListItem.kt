package ru.cyvatix.screen.subscriptionsall.model.items

/**
 * A row of the subscriptions list; the list's differ compares rows with these.
 */
interface AllSubscriptionsListItem {

    /** Whether [item] is the same row, maybe with other content. */
    fun isSameItem(item: AllSubscriptionsListItem): Boolean

    /** Whether [item], the same row, shows the same content. */
    fun isSameContent(item: AllSubscriptionsListItem): Boolean

    /** What a changed row is rebound with instead of a full bind; null for a full bind. */
    fun getPayload(item: AllSubscriptionsListItem): Any?
}
