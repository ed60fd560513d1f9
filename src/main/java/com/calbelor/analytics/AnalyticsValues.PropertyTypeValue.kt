package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.api.model.PropertyType
import io.denison.typedvalue.KeyValueDelegate

class PropertyTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Labels are capitalized display-style names, e.g. GUEST becomes "Guesthouse" and
     * BB becomes "Bed&Breakfast".
     */
    override fun serialize(value: Any) = when (value as PropertyType.Extended) {
        PropertyType.Extended.APARTHOTEL -> "Apart-hotel"
        PropertyType.Extended.APARTMENT -> "Apartment"
        PropertyType.Extended.BB -> "Bed&Breakfast"
        PropertyType.Extended.FARM -> "Farm"
        PropertyType.Extended.GUEST -> "Guesthouse"
        PropertyType.Extended.HOSTEL -> "Hostel"
        PropertyType.Extended.HOTEL -> "Hotel"
        PropertyType.Extended.LODGE -> "Lodge"
        PropertyType.Extended.MOTEL -> "Motel"
        // OTHER reports as "Unknown", the same text other values in this package use for an
        // unknown case.
        PropertyType.Extended.OTHER -> "Unknown"
        PropertyType.Extended.RESORT -> "Resort"
        PropertyType.Extended.ROOM -> "Room"
        PropertyType.Extended.VACATION -> "Vacation"
        PropertyType.Extended.VILLA -> "Villa"
    }
}
