/*
 * Filters proposal and hotel pairs by the hotel's extended property type, scoring 1.0 for a match
 * and 0.0 otherwise. Each nested subclass supplies its own list of types and a tag, and the base
 * class sets availability once, at construction, by checking whether any given pair matches. The
 * villa subclass also matches pairs whose proposal room type is "villa". It replaces the
 * availability rule with a count of distinct hotel ids that must exceed ten.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

abstract class PropertyTypeFinalFilter(
    val propertyTypes: List<PropertyType.Extended>,
    hotelsWithProposals: List<Pair<Proposal, GodHotel>>,
) : SerializableFilterWithoutParams<Pair<Proposal, GodHotel>>() {

    /**
     * Runs during construction and is never recomputed, so an empty list gives NOT_AVAILABLE.
     * Because match is open, a subclass's override is the one called here.
     */
    override var state = if (hotelsWithProposals.any { match(it) != 0.0 }) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (_, hotel) = item

        // Only the hotel's type decides the result; the proposal half of the pair is ignored.
        return if (hotel.hotel.extendedPropertyType in propertyTypes) {
            1.0
        } else {
            0.0
        }
    }

    class HotelFilter internal constructor(
        hotelsWithProposals: List<Pair<Proposal, GodHotel>>,
    ) : PropertyTypeFinalFilter(
        propertyTypes = listOf(
            PropertyType.Extended.BB,
            PropertyType.Extended.HOTEL,
            PropertyType.Extended.LODGE,
            PropertyType.Extended.MOTEL,
            PropertyType.Extended.RESORT,
            PropertyType.Extended.OTHER,
        ),
        hotelsWithProposals = hotelsWithProposals,
    ) {
        override val tag = "HOTEL_FILTER"
    }

    class HostelFilter internal constructor(
        hotelsWithProposals: List<Pair<Proposal, GodHotel>>
    ) : PropertyTypeFinalFilter(
        propertyTypes = listOf(PropertyType.Extended.HOSTEL),
        hotelsWithProposals = hotelsWithProposals,
    ) {
        override val tag = "HOSTEL_FILTER"
    }

    class VillaFilter internal constructor(
        hotelsWithProposals: List<Pair<Proposal, GodHotel>>,
    ) : PropertyTypeFinalFilter(
        propertyTypes = listOf(PropertyType.Extended.VILLA),
        hotelsWithProposals = hotelsWithProposals,
    ) {

        override val tag = "VILLA_FILTER"

        // Available only when more than 10 distinct hotels are villas or offer villa rooms
        override var state = run {
            // The set collapses repeated ids, so many proposals from one hotel count once; 30
            // villa proposals spread over 11 hotels reach size 11.
            val hotelIdsSet = mutableSetOf<Int>()
            var hasEnoughVillas = false

            for ((proposal, hotel) in hotelsWithProposals) {
                if (hotel.hotel.extendedPropertyType in propertyTypes) {
                    hotelIdsSet.add(hotel.hotel.id)
                } else if (proposal?.roomType?.type == "villa") {
                    hotelIdsSet.add(hotel.hotel.id)
                }
                // Checked after every pair so the scan stops as soon as the eleventh distinct id
                // is added.
                if (hotelIdsSet.size > 10) {
                    hasEnoughVillas = true
                    break
                }
            }
            if (hasEnoughVillas) {
                Filter.State.AVAILABLE
            } else {
                Filter.State.NOT_AVAILABLE
            }
        }

        override fun match(item: Pair<Proposal, GodHotel>): Double {
            // The property type is checked first, and the lowercase "villa" room type only as a
            // fallback.
            return if (super.match(item) == 1.0) 1.0
            else if (item.first?.roomType?.type == "villa") 1.0
            else 0.0
        }
    }

    class ApartmentFilter internal constructor(
        hotelsWithProposals: List<Pair<Proposal, GodHotel>>
    ) : PropertyTypeFinalFilter(
        propertyTypes = listOf(
            PropertyType.Extended.APARTMENT,
            PropertyType.Extended.APARTHOTEL,
            PropertyType.Extended.FARM,
            PropertyType.Extended.GUEST,
            PropertyType.Extended.ROOM,
            PropertyType.Extended.VACATION,
        ),
        hotelsWithProposals = hotelsWithProposals
    ) {

        override val tag = "APARTMENT_FILTER"
    }
}
