/*
 * Holds the operating system facts sent as user properties at launch.
 */
package cyvatix.common.statistics.propertytracker.params

data class SystemParams(
    val networkOperatorName: String?,
    val systemLanguage: String,
    val platform: String,
    val sdkInt: Int
) : ProfileParams.System
