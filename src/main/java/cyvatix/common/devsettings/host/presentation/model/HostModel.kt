/*
 * Holds one host string together with whether that host is currently selected.
 */
package cyvatix.common.devsettings.host.presentation.model

import cyvatix.common.devsettings.host.domain.model.Host

data class HostModel(
    val host: String,
    val isSelected: Boolean
)
