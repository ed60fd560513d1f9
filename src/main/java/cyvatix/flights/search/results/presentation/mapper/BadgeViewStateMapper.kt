/*
 * Turns a ticket badge into the view state of its label: a background colour, a text taken from
 * string resources or from the badge itself, a text colour, and whether a placeholder animation
 * runs. map is the entry point. Client badges go through mapToBadgeViewState, which picks a
 * palette colour and a string for each kind and mostly delegates to createSimpleBadge. Server
 * badges and unmatched client badges give null, so callers must skip them. isSettling sets both
 * the text colour and the animation in every branch except the advert.
 */
package cyvatix.flights.search.results.presentation.mapper

import android.graphics.Color
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.results.ticket.model.TicketViewState.BadgeViewState
import cyvatix.flights.search.results.ticket.model.badge.BadgeCustomColor
import cyvatix.flights.search.results.ticket.model.badge.BadgePaletteColor
import cyvatix.flights.search.results.ticket.model.badge.BadgeTextColor
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R
import timber.log.Timber

class BadgeViewStateMapper(
    private val stringProvider: StringProvider
) {

    /**
     * Every server badge yields null, so a caller looking for one label has to look past nulls.
     */
    fun map(badge: Badge, isSettling: Boolean): BadgeViewState? =
        when (badge) {
            is Badge.Client -> badge.mapToBadgeViewState(isSettling)
            is Badge.Server -> null // no text mapping for server badges
        }

    /**
     * Public so that other code can build a badge from a palette colour and a string resource.
     * Settling gives BadgeTextColor.SETTLING with the animation on; otherwise the text colour is
     * NORMAL and the animation is off.
     */
    fun createSimpleBadge(
        color: BadgePaletteColor,
        textId: Int,
        isSettling: Boolean
    ) = BadgeViewState(
        backgroundColor = color,
        text = stringProvider.getString(textId),
        textColor = if (isSettling) BadgeTextColor.SETTLING else BadgeTextColor.NORMAL,
        showPlaceholderAnimation = isSettling
    )

    @Suppress("ComplexMethod")
    private fun Badge.Client.mapToBadgeViewState(isSettling: Boolean): BadgeViewState? {
        return when (this) {
        // The advert passes false, so it never shows the settling colour or animation, whatever
        // the search state.
        Badge.Client.Advert -> createSimpleBadge(BadgePaletteColor.GRAY, R.string.badge_advert, false)
        Badge.Client.CheapestWithBaggage -> {
            createSimpleBadge(BadgePaletteColor.GREEN, R.string.badge_cheapest_with_bags, isSettling)
        }
        Badge.Client.Cheapest -> createSimpleBadge(BadgePaletteColor.GREEN, R.string.badge_cheapest, isSettling)
        Badge.Client.DirectWithBags -> createSimpleBadge(BadgePaletteColor.PURPLE, R.string.badge_direct_with_bags, isSettling)
        is Badge.Client.Direct -> {
            val color = BadgePaletteColor.PURPLE
            // Both texts use purple: a true isSingle gives badge_single_direct and a false one
            // gives badge_cheapest_direct.
            val stringId = when (isSingle) {
                true -> R.string.badge_single_direct
                false -> R.string.badge_cheapest_direct
            }
            createSimpleBadge(color, stringId, isSettling)
        }
        Badge.Client.Fastest -> createSimpleBadge(BadgePaletteColor.PURPLE, R.string.badge_fastest, isSettling)
        Badge.Client.Selected -> createSimpleBadge(BadgePaletteColor.BLUE, R.string.badge_selected, isSettling)
        Badge.Client.Convenient -> createSimpleBadge(BadgePaletteColor.BLUE, R.string.badge_convenient, isSettling)
        Badge.Client.Favorite -> createSimpleBadge(BadgePaletteColor.BLUE, R.string.badge_favorite, isSettling)
        Badge.Client.Popular -> createSimpleBadge(BadgePaletteColor.YELLOW, R.string.badge_popular, isSettling)
        Badge.Client.PopularDirect -> createSimpleBadge(BadgePaletteColor.YELLOW, R.string.badge_popular_direct, isSettling)
        is Badge.Client.SightseeingLayover -> {
            // Built directly rather than through createSimpleBadge, because the text is a plural
            // chosen by hours. It is formatted with the city name, which is empty when null, and
            // the hours; for example, hours = 3 picks the plural form for 3.
            BadgeViewState(
                backgroundColor = BadgePaletteColor.PINK,
                text = stringProvider.getQuantityString(R.plurals.badge_sightseeing, hours, cityName.orEmpty(), hours),
                textColor = if (isSettling) BadgeTextColor.SETTLING else BadgeTextColor.NORMAL,
                showPlaceholderAnimation = isSettling
            )
        }
        Badge.Client.MorningEveningWay -> createSimpleBadge(BadgePaletteColor.BLUE, R.string.badge_morning_evening_way, isSettling)
        Badge.Client.ComfortableStop -> createSimpleBadge(BadgePaletteColor.BLUE, R.string.badge_comfortable_stop, isSettling)
        Badge.Client.ComfortableStopBags -> createSimpleBadge(BadgePaletteColor.BLUE, R.string.badge_comfortable_stop_bags, isSettling)
        is Badge.Client.Custom -> {
            // If Color.parseColor rejects the badge's colour string with IllegalArgumentException,
            // the error is logged and the whole function returns null, so no badge is shown rather
            // than one with an unparsed colour.
            val colorInt = try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Unsupported color-hex $color string from server")
                return null
            }
            BadgeViewState(
                backgroundColor = BadgeCustomColor(colorInt),
                text = text,
                textColor = if (isSettling) BadgeTextColor.SETTLING else BadgeTextColor.NORMAL,
                showPlaceholderAnimation = isSettling
            )
        }
        else -> null
        }
    }
}
