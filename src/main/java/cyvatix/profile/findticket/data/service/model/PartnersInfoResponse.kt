/*
 * Decodes a partners-info payload into its list of Partner entries via kotlinx.serialization.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.Serializable

@Serializable
data class PartnersInfoResponse(
    val partners: List<Partner>
)
