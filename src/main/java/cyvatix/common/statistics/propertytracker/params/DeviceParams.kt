/*
 * Holds the device facts sent as user properties at launch. PropertyTracker sends [deviceType] as
 * its lowercase value and the resolution as width-by-height text.
 */
package cyvatix.common.statistics.propertytracker.params

import android.util.Size

/**
 * The device as analytics reports it. [displaySize] is the screen diagonal in inches.
 */
data class DeviceParams(
    val deviceType: DeviceType,
    val locationCountry: String?,
    val simCountry: String?,
    val installationId: String?,
    val androidId: String?,
    val displayResolution: Size,
    val displaySize: Double,
    val screenDensity: Float,
    val hasPlayServices: Boolean,
    val fontScale: Float,
    val isNightMode: Boolean,
    val isBlindMode: Boolean,
    val externalApps: ExternalAppsParams
) : ProfileParams.Device {
    /**
     * [value] is the exact text sent as the Device Type property.
     */
    enum class DeviceType(val value: String) { PHONE("phone"), TABLET("tablet") }
}
