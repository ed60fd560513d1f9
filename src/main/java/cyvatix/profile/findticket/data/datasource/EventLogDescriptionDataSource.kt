/*
 * Holds a StringProvider and an AppBuildInfo as public properties, plus an empty companion object.
 */
package cyvatix.profile.findticket.data.datasource

import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider

internal class EventLogDescriptionDataSource(
    val stringProvider: StringProvider,
    val appBuildInfo: AppBuildInfo,
) {
    companion object
}
