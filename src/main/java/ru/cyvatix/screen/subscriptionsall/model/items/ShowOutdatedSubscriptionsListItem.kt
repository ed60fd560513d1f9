package ru.cyvatix.screen.subscriptionsall.model.items

/**
 * The row above the outdated subscriptions, with the button that removes them all. There is one
 * such row, so it is always the same item with the same content.
 */
object ShowOutdatedSubscriptionsListItem : AllSubscriptionsListItem {

    override fun isSameItem(item: AllSubscriptionsListItem): Boolean = item === this

    override fun isSameContent(item: AllSubscriptionsListItem): Boolean = true

    override fun getPayload(item: AllSubscriptionsListItem): Any? = null
}
