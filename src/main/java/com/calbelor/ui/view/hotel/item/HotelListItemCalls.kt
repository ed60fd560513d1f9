package com.calbelor.ui.view.hotel.item

import android.content.res.Resources
import com.calbelor.api.model.PropertyType
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.google.android.material.R as MaterialR
import okio.short_
import org.threeten.bp.LocalDate

/**
 * The developer switch that shows the debug panel on hotel cards.
 */
fun DeveloperPreferences.getShowHotelListItemDebugView() = showHotelListItemDebugView

/**
 * The property type's label, e.g. "Apartment".
 */
fun PropertyType.Extended.propertyName(resources: Resources): String = MaterialR.layout.propertyName(this, resources)

/**
 * The date as the cards show it, e.g. "5 Mar".
 */
fun LocalDate.short(): String = short_()
