/*
 * Row view for one scored item. bindTo gives the score to the RatingScoreView child and writes the
 * title into the text child.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poiscore

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class HotelPoiScoreItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ItemView<HotelPoiScoreItemViewModel> {

    override fun bindTo(model: HotelPoiScoreItemViewModel) {
        // In this code the second argument is always null.
        findViewById<RatingScoreView>(R.id.scoreView).bindTo(model.score, null)
        findViewById<TextView>(R.id.textView).text = model.title
    }
}
