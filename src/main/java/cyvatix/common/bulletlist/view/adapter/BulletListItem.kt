/*
 * Row data for the bullet list; only the bullet may be null.
 */
package cyvatix.common.bulletlist.view.adapter

data class BulletListItem(val bullet: String?, val text: String)
