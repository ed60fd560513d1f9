/*
 * Declares the typed values behind the developer settings screen: an API address, a language
 * percentage threshold, forced A/B and marker strings, and boolean switches for results and debug
 * display.
 */
package com.calbelor.core.developer.preferences

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue

/**
 * Switches of the developer settings screen; each one only changes behaviour while set.
 */
interface DeveloperPreferences {
    val apiUrl: StringValue
    val medianUserLanguagePercentageThreshold: IntValue
    val forceABValue: StringValue
    val forceMarkerValue: StringValue
    /**
     * forceFinalResults and forceLiveResults are independent values, and nothing here prevents
     * both from being set at once.
     */
    val forceFinalResults: BoolValue
    val forceLiveResults: BoolValue
    val forceShowResultsSwipeHintAnimation: BoolValue
    val forceShowBedTypes: BoolValue
    val hideGateLogosOnProgress: BoolValue
    val showHotelListItemDebugView: BoolValue
}
