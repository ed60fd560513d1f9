/*
 * Extends the base client device parameters with the host and the Firebase instance id from the
 * analytics provider.
 */
package com.calbelor.api.utils

import android.content.Context
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoParams

internal class HlClientDeviceInfoParams(
    context: Context,
    appId: String,
    appType: BuildInfo.AppType,
    appVersion: String,
    private val host: String,
    private val analyticsIdsProvider: AnalyticsIdsProvider,
) : ClientDeviceInfoParams(context, appId, appType, appVersion) {

    /**
     * Map addition puts the added entries last, so they override any base entries that share a
     * key.
     */
    override fun getParams(source: String?): Map<String, String?> = super.getParams(source) + mapOf(
        "host" to host,
        "firebase_instance_id" to analyticsIdsProvider.firebaseUserId(),
    )
}
