package ru.cyvatix.repositories.pricemap

import java.io.Serializable

/**
 * A range filter of the price map: the bounds the values can take ([minValue]..[maxValue]) and
 * the range the user chose ([currentMinValue]..[currentMaxValue]). Serializable, as the map's
 * filters are kept in a parcel.
 */
class BaseNumericFilter(
    var maxValue: Int,
    var minValue: Int,
    var currentMaxValue: Int,
    var currentMinValue: Int
) : Serializable {

    private companion object {
        private const val serialVersionUID = 1L
    }
}
