package com.google.android.gms.internal.gtm

/**
 * The analytics dispatch state: whether hits are sent now or only on dispatch.
 */
class AnalyticsDispatchState {

    @Volatile
    var isDispatchManual: Boolean = false
}
