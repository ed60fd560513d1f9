/*
 * What the host selector asks its host for: the developer settings.
 */
package cyvatix.common.devsettings.host.api

import cyvatix.common.di.android.ComponentDependencies
import ru.cyvatix.preferences.DevSettings

interface HostSelectorDependencies : ComponentDependencies {
    fun devSettings(): DevSettings
}
