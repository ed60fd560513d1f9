package com.calbelor.core.rateus.preferences

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue

/**
 * What the rate-us conditions remember between launches.
 */
interface RateUsPreferences {
    /** Finished searches since the dialog was last shown. */
    val finishedSearches: IntValue

    /** When the dialog was last shown, in milliseconds; 0 when never. */
    val lastShownTime: LongValue

    /** Whether the user has rated the app. */
    val rated: BoolValue
}
