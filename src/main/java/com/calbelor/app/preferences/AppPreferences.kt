package com.calbelor.app.preferences

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue

/**
 * App-wide counters, one-time hints and the values a deeplink brought in.
 */
interface AppPreferences {
    val sessionsCount: IntValue
    val searchCount: IntValue
    val addToFavoriteToastShown: BoolValue
    val showResultsSwipeHintAnimation: BoolValue
    val urlSource: StringValue
    val deeplinkMarker: StringValue
    val deeplinkHls: StringValue
    val deeplinkUtmDetails: StringValue
}
