/*
 * Passes a RatingsModel to the child view with id overallRating only when it is LoadedData; any
 * other state leaves that child showing whatever it last had.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class RatingsView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), ItemView<RatingsModel> {

    override fun bindTo(model: RatingsModel) {
        if (model is RatingsModel.LoadedData) {
            findViewById<RatingsOverallView>(R.id.overallRating).bindTo(model)
        }
    }
}
