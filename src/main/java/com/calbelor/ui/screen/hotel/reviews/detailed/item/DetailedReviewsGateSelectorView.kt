/*
 * Shows the selected gate's name in a FilterTag and reports taps as OnGateLabelClick carrying the
 * bound GateSelector. The click listener is attached once after inflation and reads the data field
 * at click time, so bindTo only needs to store the model and update the text.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.library.view.FilterTag
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item.GateSelector
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class DetailedReviewsGateSelectorView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ItemView<GateSelector> {

    /**
     * Set by GateSelectorDelegate right after inflation. While it is null, taps emit nothing.
     */
    var screenActions: PublishRelay<ScreenAction>? = null

    /**
     * Holds the last bound model for the click listener. It stays null before the first bind, so
     * early taps emit nothing.
     */
    var data: GateSelector? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<FilterTag>(R.id.filterTag).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                data?.let { data ->
                    screenActions?.accept(ScreenAction.OnGateLabelClick(data))
                }
            }
        })
    }

    override fun bindTo(model: GateSelector) {
        // The model must be stored before the view can be tapped, because the listener reads this
        // field rather than capturing a model.
        data = model
        findViewById<FilterTag>(R.id.filterTag).text = model.selectedGate.name
    }

    override fun bindTo(model: GateSelector, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
