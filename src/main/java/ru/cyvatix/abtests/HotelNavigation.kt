/*
 * Declares the hotel navigation A/B test as a singleton AbTest. It is keyed by its remote test
 * key, reports its state through the HotelRoomSelect statistics property and starts on an existing
 * event. The final constructor argument is passed by position as null.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.abtests.HotelNavigation.HotelNavigationState

/**
 * Limited to the CYVATIX app type; DEFAULT_FLOW is both the default and one of the four listed
 * states.
 */
object HotelNavigation : AbTest<HotelNavigationState>(
    key = "avs-mon-exp-hotelNavigation",
    abProperty = StatisticsProperty.HotelRoomSelect,
    startEvent = AbTest.StartEvent.ExistentEvent,
    abTestStates = setOf(
        HotelNavigationState.FLOATING_BUTTON_BOOKING,
        HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT,
        HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM,
        HotelNavigationState.DEFAULT_FLOW,
    ),
    defaultState = HotelNavigationState.DEFAULT_FLOW,
    appTypes = listOf(BuildInfo.AppType.CYVATIX),
    null,
) {

    /**
     * Variants are labelled by letter in declaration order, so DEFAULT_FLOW, the default state,
     * still carries its own label variant_d rather than a control name.
     */
    enum class HotelNavigationState(override val stateName: String) : AbState {
        FLOATING_BUTTON_BOOKING("variant_a"),
        FLOATING_BUTTON_ROOM_SELECT("variant_b"),
        FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM("variant_c"),
        DEFAULT_FLOW("variant_d")
    }
}
