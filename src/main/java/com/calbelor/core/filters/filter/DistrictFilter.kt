package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.District
import com.calbelor.sdk.model.GodHotel

/**
 * Hotels in one district. The district with id -1 takes the hotels that lie in no district.
 */
class DistrictFilter(
    val district: District,
) : SerializableFilterWithoutParams<GodHotel>() {

    override val tag: String = "DISTRICT_${district.id}"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: GodHotel): Double {
        val districts = item.hotel.districts
        val inDistrict = if (district.id == -1) districts.isEmpty() else districts.any { it.id == district.id }
        return if (inDistrict) 1.0 else 0.0
    }
}
