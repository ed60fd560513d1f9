package com.calbelor.ui.screen.filters.distance.locationpicker.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The mark of one hotel on the location picker map; drawn once into the bitmap every marker uses.
 */
class LocationPickerItemView(context: Context, attrs: AttributeSet?) : View(context, attrs)
