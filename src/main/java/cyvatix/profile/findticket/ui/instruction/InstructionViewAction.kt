/*
 * Closed set of user actions on the instruction screen, from its showing to close, copy, request,
 * send, contact and help clicks; only sending and contact clicks carry data.
 */
package cyvatix.profile.findticket.ui.instruction

import cyvatix.profile.findticket.domain.model.Contact

sealed class InstructionViewAction {
    object ScreenShowed : InstructionViewAction()

    object CloseClicked : InstructionViewAction()

    object CopyOrderNumberClicked : InstructionViewAction()

    object RequestInstructionClicked : InstructionViewAction()

    data class SendInstructionClicked(
        val email: String?
    ) : InstructionViewAction()

    data class ContactClicked(val contact: Contact) : InstructionViewAction()

    object CopyCodeClicked : InstructionViewAction()

    object CanNotFindTicketClicked : InstructionViewAction()

    object AnotherQuestionClicked : InstructionViewAction()
}
