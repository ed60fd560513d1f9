/*
 * Serializable instruction entry: text plus an optional sub-list from JSON key sub_list, null when
 * absent.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstructionItem(
	val text: String,
	@SerialName("sub_list") val subList: List<String>? = null,
)
