/*
 * Immutable FAQ category whose equality and hash cover id, name and position, so two items are
 * equal only when all three match.
 */
package ru.cyvatix.db.faq

class FaqCategoryItem(
    val id: String,
    val name: String,
    val position: Int
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is FaqCategoryItem && id == other.id && name == other.name && position == other.position

    /**
     * Combines the three hashes with multiplier 31, matching equals.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + position.hashCode()

    override fun toString(): String = "FaqCategoryItem(id=$id, name=$name, position=$position)"
}
