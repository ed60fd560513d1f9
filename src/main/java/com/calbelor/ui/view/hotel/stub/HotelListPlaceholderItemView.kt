/*
 * Placeholder row view that shows no model data. Both bind methods only check, by cast, that the
 * model is a placeholder model, and throw ClassCastException otherwise.
 */
package com.calbelor.ui.view.hotel.stub

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent

internal class HotelListPlaceholderItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    ItemView<Any>, CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    override fun bindTo(model: Any) {
        model as HotelListPlaceholderItemViewModel
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as HotelListPlaceholderItemViewModel
        // After the type check, passes on to ItemView's own payload handling.
        super.bindTo(model, payloads)
    }
}
