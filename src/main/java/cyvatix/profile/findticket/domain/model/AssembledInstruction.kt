/*
 * Groups the data for one assembled instruction; orderNumber, steps and userEmail may be null, but
 * contacts may not.
 */
package cyvatix.profile.findticket.domain.model

import org.threeten.bp.LocalDateTime

data class AssembledInstruction(
    val type: InstructionType,
    val gateInfoItem: GateInfoItem,
    val isEmailMistake: Boolean,
    val orderNumber: String?,
    val steps: List<InstructionText>?,
    val contacts: List<Contact>,
    val userEmail: String?,
    val timestamp: LocalDateTime
)
