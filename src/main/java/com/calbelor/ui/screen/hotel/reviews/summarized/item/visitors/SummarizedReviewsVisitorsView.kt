/*
 * Fills the visitors block of the summarized reviews screen from a Visitors model. bindTo first
 * clears the TwoColumnsLayout container and builds one SummarizedReviewsVisitorsItemView row per
 * trip type. It then passes those rows to the container, either at once or, before the container
 * has a width, by storing them on it. An optional language row is added last. The view keeps no
 * fields of its own and looks up its children on each bind.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.calbelor.ui.screen.hotel.main.view.TwoColumnsLayout
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel
import com.calbelor.ui.view.recycler.ItemView

import ru.cyvatix.core.R

class SummarizedReviewsVisitorsView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs), ItemView<SummarizedReviewsModel.Item.Visitors> {

    override fun bindTo(model: SummarizedReviewsModel.Item.Visitors) {
        // The view is reused across list items, so rows from a previous bind are removed first, or
        // they would stay next to the new ones.
        findViewById<TwoColumnsLayout>(R.id.visitorsContainer).removeAllViews()
        val visitorsData = model.visitorsData
        // A null tripTypeSplit becomes an empty list, which gives no trip rows. map only builds
        // the row views, which are attached further down.
        val visitorItemTypes = visitorsData.tripTypeSplit.orEmpty().map { visitorType ->
            val container = findViewById<TwoColumnsLayout>(R.id.visitorsContainer)
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            (inflater.inflate(R.layout.hl_hotel_rating_item_highlight_visitors_item, container, false) as SummarizedReviewsVisitorsItemView).apply {
                // Type strings must match exactly. For example, "couple" selects
                // hl_ic_visitors_couple here and hl_percent_pairs below. Any other value throws
                // IllegalArgumentException out of bindTo, because nothing here catches it.
                @DrawableRes val visitorIconId = when (visitorType.type) {
                    "family" -> R.drawable.hl_ic_visitors_family
                    "couple" -> R.drawable.hl_ic_visitors_couple
                    "business" -> R.drawable.hl_ic_visitors_business
                    "solo" -> R.drawable.hl_ic_visitors_solo
                    else -> throw IllegalArgumentException("Unknown trip type: ${visitorType.type}")
                }
                findViewById<ImageView>(R.id.iconView).setImageResource(visitorIconId)

                // The text is hl_percent_base formatted with the percentage and the localized
                // label for the same type, so both when blocks must list the same types.
                findViewById<TextView>(R.id.textView).text = resources.getString(
                    R.string.hl_percent_base,
                    visitorType.percentage,
                    resources.getString(
                        when (visitorType.type) {
                            "family" -> R.string.hl_percent_families
                            "couple" -> R.string.hl_percent_pairs
                            "business" -> R.string.hl_percent_business
                            "solo" -> R.string.hl_percent_solo
                            else -> throw IllegalArgumentException("Unknown trip type: ${visitorType.type}")
                        }
                    )
                )
            }
        }

        val visitorsLayout = findViewById<TwoColumnsLayout>(R.id.visitorsContainer)
        if (visitorsLayout.width == 0) {
            // Without a width yet, the views and rule are stored on the layout instead of being added now
            visitorsLayout.views = visitorItemTypes
            visitorsLayout.rule = 2
        } else {
            visitorsLayout.performAdd(visitorsLayout.width, visitorItemTypes, 2)
        }

        // Runs only when languageSplit is non-null. Otherwise the block ends with the trip rows.
        visitorsData.languageSplit?.also { languageSplit ->
            val languageLayout = findViewById<TwoColumnsLayout>(R.id.visitorsContainer)
            val container = findViewById<TwoColumnsLayout>(R.id.visitorsContainer)
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            languageLayout.add(
                (inflater.inflate(R.layout.hl_hotel_rating_item_highlight_visitors_item, container, false) as SummarizedReviewsVisitorsItemView).apply {
                    findViewById<ImageView>(R.id.iconView).setImageResource(R.drawable.hl_ic_visitors_country)

                    try {
                        findViewById<TextView>(R.id.textView).text = resources.getString(
                            R.string.hl_percent_base,
                            languageSplit.percentage,
                            resources.getString(guestsStringResId(languageSplit.language))
                        )
                    } catch (e: IllegalArgumentException) {
                        // An unsupported language code is not fatal: the row is still added to the
                        // container but hidden with GONE.
                        visibility = View.GONE
                    }
                },
                2,
            )
        }
    }

}
