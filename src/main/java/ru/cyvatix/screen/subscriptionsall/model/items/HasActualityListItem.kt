package ru.cyvatix.screen.subscriptionsall.model.items

/**
 * A row that goes out of date once its flight dates pass.
 */
interface HasActualityListItem : AllSubscriptionsListItem {
    val isActual: Boolean
}
