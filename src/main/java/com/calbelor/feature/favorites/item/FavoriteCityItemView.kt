/*
 * Card row for a favorite city: the city code goes to the image view, the name to the name view,
 * and the hotel count to a pluralized label in the cityParentNames text view.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.calbelor.ui.view.CityDraweeView
import com.calbelor.ui.view.CityNameView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class FavoriteCityItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs),
    ItemView<FavoriteItemModel.CityItem> {

    override fun bindTo(model: FavoriteItemModel.CityItem) {
        findViewById<CityDraweeView>(R.id.cityImage).bindTo(model.city.code)
        findViewById<CityNameView>(R.id.cityName).bindTo(model.city.name)
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so a count of 3 picks the form for three and prints 3.
        findViewById<TextView>(R.id.cityParentNames).text = context.resources.getQuantityString(
                R.plurals.hl_hotel_num,
                model.hotelsCount,
                model.hotelsCount
        )
    }
}
