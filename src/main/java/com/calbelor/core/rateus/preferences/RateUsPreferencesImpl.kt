/*
 * Backs each RateUsPreferences value with a key in the private "hotels_rate_us" shared preferences
 * file. Renaming that file or any key loses the stored value.
 */
package com.calbelor.core.rateus.preferences

import android.app.Application
import android.content.Context
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class RateUsPreferencesImpl(application: Application) : RateUsPreferences {

    private val delegate = PreferenceDelegate(application.getSharedPreferences("hotels_rate_us", Context.MODE_PRIVATE))

    override val finishedSearches = IntValue(delegate, "FINISHED_SEARCHES", 0)

    /**
     * The 0L default means the dialog was never shown. The tracker then computes now minus 0,
     * which exceeds seven days, so the time check passes on the first check.
     */
    override val lastShownTime = LongValue(delegate, "LAST_SHOWN_TIME", 0L)

    override val rated = BoolValue(delegate, "RATED", false)
}
