package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Only the XML constructor exists, so an AttributeSet is always required.
 */
class CityDraweeView(context: Context, attrs: AttributeSet) : SimpleDraweeView(context, attrs) {

    /** Loads the city's photo once the view is laid out, so the URL asks for the view's size. */
    fun bindTo(cityCode: String) {
        post(BindCityImageRunnable(this, cityCode))
    }
}
