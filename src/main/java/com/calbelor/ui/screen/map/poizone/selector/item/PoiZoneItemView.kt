/*
 * Renders one POI zone row by checking its radio button and showing the title from a
 * PoiZoneItemModel.
 */
package com.calbelor.ui.screen.map.poizone.selector.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class PoiZoneItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ItemView<Any> {

    override fun bindTo(item: Any) {
        // Any item that is not a PoiZoneItemModel throws ClassCastException here.
        val model = item as PoiZoneItemModel
        findViewById<RadioButton>(R.id.radioBtn).isChecked = model.checked
        findViewById<TextView>(R.id.poiZoneName).text = model.poiZone
    }

    override fun bindTo(item: Any, payloads: List<Any>) {
        // The cast comes before passing the item on, so the payload path fails the same way on a
        // wrong item type.
        super.bindTo(item as PoiZoneItemModel, payloads)
    }
}
