package com.quaberen.travel.sdk

import cyvatix.common.statistics.appsflyer.AppsFlyer

/**
 * Reports an empty UID and never invokes the conversion callback.
 */
internal class AppsFlyerStub : AppsFlyer {

    override val appsFlyerUID: String
        get() = ""

    override fun getConversionData(callback: (Map<String, String>) -> Unit) = Unit

}
