/*
 * Holds what bind shows: the title text, the description text and the list items, which may be
 * null.
 */
package cyvatix.common.bulletlist.presentation

import cyvatix.common.bulletlist.view.adapter.BulletListItem

data class BulletListViewState(
    val title: String,
    val description: String,
    val items: List<BulletListItem>?
)
