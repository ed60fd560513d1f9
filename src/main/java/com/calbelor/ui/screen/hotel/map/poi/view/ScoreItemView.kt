/*
 * Shows one scored neighbourhood aspect in a list row: bindTo puts the model's score into the
 * rating widget and its title into the text view.
 */
package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

/**
 * A scored aspect of the neighbourhood: its score and name.
 */
class ScoreItemView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<HotelPoiScoreItemViewModel> {

    /**
     * Both children are looked up on every bind, so the inflated layout must contain scoreView and
     * textView.
     */
    override fun bindTo(model: HotelPoiScoreItemViewModel) {
        findViewById<RatingScoreView>(R.id.scoreView).bindTo(model.score, null)
        findViewById<TextView>(R.id.textView).text = model.title
    }
}
