/*
 * Implements AppsFlyer with no effect: the UID is empty and the conversion callback is never
 * called.
 */
package com.quaberen.travel.sdk

import cyvatix.common.statistics.appsflyer.AppsFlyer

internal class AppsFlyerStub : AppsFlyer {

    override fun getAppsFlyerUID(): String = ""

    override fun getConversionData(callback: (Map<String, String>) -> Unit) = Unit

}
