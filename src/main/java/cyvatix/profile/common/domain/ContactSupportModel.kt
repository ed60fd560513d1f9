/*
 * Holds one stored contact support submit: its time, user and session.
 */
package cyvatix.profile.common.domain

import org.threeten.bp.LocalDateTime

data class ContactSupportModel(
    val timestamp: LocalDateTime,
    val userId: String,
    val sessionId: String,
)
