/*
 * Holds one final instruction's data; email, pnr and orderNumber default to null and may be
 * omitted.
 */
package cyvatix.profile.findticket.domain.model

import org.threeten.bp.LocalDateTime

data class FinalInstructionItem(
    val sessionId: String,
    val userId: String,
    val gateId: Long,
    val createdAt: LocalDateTime,
    val isMistake: Boolean,
    val email: String? = null,
    val pnr: String? = null,
    val orderNumber: String? = null
)
