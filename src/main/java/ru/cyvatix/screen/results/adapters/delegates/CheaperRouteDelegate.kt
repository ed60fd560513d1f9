/*
 * Shows the cheaper-alternative-route tip row for a CheaperRouteViewModel, where another origin or
 * destination city is suggested. Binding builds a title from isDirect and alternativeCityType. It
 * then adds either the coloured price difference or a coloured is-cheaper phrase, and picks a
 * description from popularity, then distance, then a generic text. Each ViewHolder resolves the
 * accent colour once, gives the route icon a diamond-shaped shadow outline and forwards taps to
 * the Listener.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.content.Context
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.dpToPx
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.onSafeClick
import cyvatix.flights.search.results.baseitem.ResultItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import kotlin.math.sqrt

import ru.cyvatix.core.R
import ru.cyvatix.screen.results.viewmodel.CheaperRouteViewModel
import ru.cyvatix.utils.PriceUtil

import timber.log.Timber

class CheaperRouteDelegate(
    private val listener: Listener
) : AbsListItemAdapterDelegate<CheaperRouteViewModel, ResultItem, CheaperRouteDelegate.ViewHolder>() {

    override fun isForViewType(item: ResultItem, items: List<ResultItem>, position: Int): Boolean = item is CheaperRouteViewModel

    override fun onBindViewHolder(item: CheaperRouteViewModel, holder: ViewHolder, payloads: List<Any>) =
        with(holder) {
            // A null city name falls back to empty, so the format call never gets a null argument.
            val destinationCityName = item.alternativeCityName.orEmpty()
            val cityType = item.alternativeCityType
            val isDirection = item.isDirect
            val priceDiff = item.priceDiff

            // The direct cases are tested first, so isDirect with ORIGIN gives the direct-from
            // text, while ORIGIN without isDirect gives the default-from text. Any cityType other
            // than ORIGIN or DESTINATION throws IllegalStateException and ends the bind.
            val title = when {
                isDirection && cityType == CheaperRouteViewModel.AlternativeCityType.ORIGIN -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_title_direct_from,
                        destinationCityName
                    )
                }
                isDirection && cityType == CheaperRouteViewModel.AlternativeCityType.DESTINATION -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_title_direct_to,
                        destinationCityName
                    )
                }
                cityType == CheaperRouteViewModel.AlternativeCityType.ORIGIN -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_title_default_from,
                        destinationCityName
                    )
                }
                cityType == CheaperRouteViewModel.AlternativeCityType.DESTINATION -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_title_default_to,
                        destinationCityName
                    )
                }
                else -> throw IllegalStateException("State cannot be reached")
            }

            // With priceDiff the text is title, space, the is-cheaper phrase, space, then the
            // formatted difference in priceDiffColor; without it, the is-cheaper phrase itself
            // takes the colour.
            containerView.findViewById<TextView>(R.id.tvTitle).text = if (priceDiff != null) {
                val priceDiffString = itemView.getString(
                    R.string.cheaper_flights_alternative_route_title_price_diff,
                    PriceUtil.formatPriceWithCurrency(priceDiff)
                )
                SpannedString(
                    SpannableStringBuilder()
                        .append(title, " ")
                        .append(itemView.getString(R.string.cheaper_flights_alternative_route_title_is_cheaper), " ")
                        .color(priceDiffColor) { append(priceDiffString) }
                )
            } else {
                SpannedString(
                    SpannableStringBuilder()
                        .append(title, " ")
                        .color(priceDiffColor) {
                            append(itemView.getString(R.string.cheaper_flights_alternative_route_title_is_cheaper))
                        }
                )
            }

            // The description names initialCityName rather than the alternative city, again with
            // null replaced by empty.
            val cityNameFrom = item.initialCityName.orEmpty()
            val popularityPercent = item.popularityPercent
            val distance = item.distance

            // Popularity outranks distance: with popularityPercent 40, a distance set and
            // DESTINATION, the popularity-to text gets cityNameFrom and 40, and the distance is
            // not shown. When both are null the generic text is used; cityType cannot be another
            // value here, since building the title would already have thrown.
            containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvDescription).text = when {
                popularityPercent != null && cityType == CheaperRouteViewModel.AlternativeCityType.ORIGIN -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_description_popularity_from,
                        cityNameFrom,
                        popularityPercent
                    )
                }
                popularityPercent != null && cityType == CheaperRouteViewModel.AlternativeCityType.DESTINATION -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_description_popularity_to,
                        cityNameFrom,
                        popularityPercent
                    )
                }
                distance != null && cityType == CheaperRouteViewModel.AlternativeCityType.ORIGIN -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_description_distance_from,
                        cityNameFrom,
                        distance
                    )
                }
                distance != null && cityType == CheaperRouteViewModel.AlternativeCityType.DESTINATION -> {
                    itemView.getString(
                        R.string.cheaper_flights_alternative_route_description_distance_to,
                        cityNameFrom,
                        distance
                    )
                }
                else -> {
                    itemView.getString(R.string.cheaper_flights_alternative_route_description)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(ru.bruimafia.officialtickets.R.layout.item_result_cheaper_route, parent, false)
            .let { ViewHolder(it, listener) }

    class ViewHolder(
        val containerView: View,
        listener: Listener
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Resolved once per holder and reused on every bind.
         */
        val priceDiffColor = itemView.getColor(R.color.result_item_tip_price_accent_positive)

        init {
            val ivRouteIcon = containerView.findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.ivRouteIcon)
            // Only an icon the layout gives elevation gets the custom outline, since the outline
            // only shapes the shadow.
            if (ViewCompat.getElevation(ivRouteIcon) > 0f) {
                try {
                    // Rounded square rotated by 45 degrees, scaled to fit into the view
                    ivRouteIcon.outlineProvider = object : ViewOutlineProvider() {

                        override fun getOutline(view: View, outline: Outline) {
                            val radius: Float = view.dpToPx(8)
                            val width = view.width.toFloat()
                            val centerPoint: Float = width / 2
                            // Shrinking the square by 1/√2 about the centre and then turning it
                            // 45° makes its diagonal, ignoring the rounded corners, equal the
                            // width. E.g. width 100: the side becomes about 70.7, and the rotated
                            // diagonal 70.7 × √2 = 100 spans the view from 0 to 100.
                            val scale: Float = 1f / sqrt(/* x = */ 2f)
                            val path = Path()
                            // Height is never read; the square uses width for both sides, and its
                            // dpToPx(8) corner radius is shrunk with it to about 0.707 of that
                            // value.
                            path.addRoundRect(0f, 0f, width, width, radius, radius, Path.Direction.CW)
                            val transform = Matrix()
                            transform.setScale(scale, scale, centerPoint, centerPoint)
                            transform.postRotate(45f, centerPoint, centerPoint)

                            path.transform(transform)
                            // A rotated rounded square stays convex, as setConvexPath requires.
                            outline.setConvexPath(path)
                        }
                    }
                } catch (e: Exception) {
                    // If assigning the provider fails, elevation is cleared so no shadow is drawn,
                    // and the error is only logged.
                    ivRouteIcon.elevation = 0f
                    Timber.e(e)
                }
            }

            // The click carries no item, so the listener cannot tell which route row was tapped.
            itemView.onSafeClick { listener.onCheaperRouteClicked() }
        }
    }

    interface Listener {
        fun onCheaperRouteClicked()
    }
}
