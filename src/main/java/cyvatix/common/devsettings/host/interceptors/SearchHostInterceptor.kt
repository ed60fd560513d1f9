package cyvatix.common.devsettings.host.interceptors

import ru.cyvatix.preferences.DevSettings

/**
 * Sends search requests to the custom search host of developer settings, when one is set.
 */
class SearchHostInterceptor(devSettings: DevSettings) : HostInterceptor(devSettings.customSearchHost)
