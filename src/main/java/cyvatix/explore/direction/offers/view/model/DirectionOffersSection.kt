/*
 * Groupie section that shows one group of offer rows under a header. In month mode with four or
 * more rows it shows only the first two and adds a footer that switches between all rows and the
 * collapsed view.
 */
package cyvatix.explore.direction.offers.view.model

import com.xwray.groupie.Section

class DirectionOffersSection(
    val rawOffers: List<DirectionOffersListItem>,
    val asMonth: Boolean
) : Section() {

    init {
        // first() throws on an empty list, so the section needs at least one offer; the header
        // gets that month only when asMonth is set.
        val month = rawOffers.first().offer.departDate.month

        setHeader(DirectionOffersHeaderItem(month.takeIf { asMonth }))

        // Example: with asMonth and 5 offers, 2 rows show with an Expand(3) footer; with 3 offers
        // all rows show and no footer is set.
        if (!asMonth || rawOffers.count() < 4) {
            update(rawOffers)
        } else {
            if (asMonth) {
                showCollapsed()
            }
        }
    }

    /**
     * Expanding sets a Collapse footer that points back here, so the two footers keep replacing
     * each other.
     */
    fun showCollapsed() {
        update(rawOffers.take(2))
        setFooter(
            DirectionOffersActionItem(MonthAction.Expand(rawOffers.size - 2)) {
                update(rawOffers)
                setFooter(DirectionOffersActionItem(MonthAction.Collapse, ::showCollapsed))
            }
        )
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is DirectionOffersSection
                && rawOffers == other.rawOffers
                && asMonth == other.asMonth

    override fun hashCode(): Int {
        var result = rawOffers.hashCode()
        result = 31 * result + if (asMonth) 1 else 0
        return result
    }

    override fun toString(): String = "DirectionOffersSection(rawOffers=$rawOffers, asMonth=$asMonth)"
}
