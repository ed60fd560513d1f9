/*
 * Turns a loaded hotel-info model into a header and a list of rows inside the content container.
 * Models other than LoadedData are ignored, so whatever the previous bind drew stays on screen.
 * Each bind sets the header from the property type and clears the container. It then inflates one
 * item view per data entry and, only when badges exist, appends one badges block last.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class HotelInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), ItemView<HotelInfoModel> {

    override fun bindTo(model: HotelInfoModel) {
        if (model is HotelInfoModel.LoadedData) {
            findViewById<TextView>(R.id.header).text = resources.getString(
                when (model.hotelType) {
                    PropertyType.Simple.HOTEL -> R.string.hl_about_hotel
                    PropertyType.Simple.MOTEL -> R.string.hl_about_motel
                    PropertyType.Simple.HOSTEL -> R.string.hl_about_hostel
                    PropertyType.Simple.PROPERTY -> R.string.hl_about_property
                }
            )
            // Clearing first keeps a rebound view from stacking the new rows on top of rows from
            // the earlier model.
            findViewById<LinearLayout>(R.id.contentView).removeAllViews()
            // Entries are destructured as (infoData, title), so each element of model.data must
            // provide component1 and component2, such as a Pair.
            model.data.forEach { (infoData, title) ->
                val contentView = findViewById<LinearLayout>(R.id.contentView)
                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated against this view as parent, but added to the content container
                val itemView = layoutInflater.inflate(R.layout.hl_hotel_info_item_view, this, false) as HotelInfoItemView
                itemView.findViewById<ImageView>(androidx.work.R.id.icon).setImageResource(infoData.iconRes)
                itemView.findViewById<TextView>(androidx.work.R.id.title).text = title
                contentView.addView(itemView)
            }
            // Because the badges block is added after the loop, it always sits below the rows; an
            // empty badge list adds nothing.
            if (!model.badges.isEmpty()) {
                val contentView = findViewById<LinearLayout>(R.id.contentView)
                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val badgesView = layoutInflater.inflate(R.layout.hl_hotel_info_badges_view, this, false) as HotelInfoBadgesView
                // Color.parseColor throws on an unparseable color string, which would end the bind
                // after the rows were already added.
                badgesView.findViewById<BadgeFlexboxLayout>(R.id.badgesLayout).bindTo(
                    BadgeLayoutViewModel(
                        model.badges.map { BadgeLayoutViewModel.HotelBadge(it.label, Color.parseColor(it.color)) }
                    )
                )
                contentView.addView(badgesView)
            }
        }
    }
}
