/*
 * Pairs a service name with the host options offered for it.
 */
package cyvatix.common.devsettings.host.presentation.model

data class ApiHostViewState(
    val serviceName: String,
    val options: List<HostOption>,
)
