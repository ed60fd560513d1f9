package ru.cyvatix.core.utils

import android.content.Context
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoParams
import ru.cyvatix.core.locale.RegionProvider

/**
 * The device info header of this app's requests: the common fields plus the regions of the SIM
 * card and of the system.
 */
class AsClientDeviceInfoParams(
    context: Context,
    affiliateMarker: String?,
    appType: BuildInfo.AppType,
    token: String,
    private val regionProvider: RegionProvider,
) : ClientDeviceInfoParams(context, affiliateMarker, appType, token) {

    override fun getParams(source: String?): Map<String, String?> = super.getParams(source) + mapOf(
        "sim_region" to regionProvider.simCardRegion(),
        "system_region" to regionProvider.systemRegion(),
    )
}
