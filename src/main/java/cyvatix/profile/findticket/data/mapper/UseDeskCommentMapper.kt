package cyvatix.profile.findticket.data.mapper

import cyvatix.profile.findticket.domain.model.EventTag

/**
 * Rules for the session log comment attached to a support ticket.
 */
object UseDeskCommentMapper {
    /**
     * Tags that only mark a state for the flow itself and tell support nothing.
     */
    val excludedTags: Set<EventTag> = setOf(EventTag.EMAIL_MISTAKE)
}
