/*
 * Defines a closed set of event descriptions. Most cases are singleton objects that carry no data.
 * Only two cases carry data: Plain holds free text, and InstructionScreen holds a gate name, two
 * flags and a creation time. Because the class is sealed, a `when` over EventDescription can be
 * exhaustive, so adding a case makes every exhaustive `when` handle it. The object cases compare
 * by identity, and the data-class cases compare by their fields.
 */
package cyvatix.profile.findticket.domain.model

import org.threeten.bp.LocalDateTime

sealed class EventDescription {
    /**
     * This is the only case holding arbitrary text, and its equality and hashCode compare that
     * text.
     */
    data class Plain(val text: String): EventDescription()
    object IsAllCheckedScreen: EventDescription()
    object IsAllCheckedGotNothing: EventDescription()
    object IsAllCheckedIncorrectEmail: EventDescription()
    object EmailAccuracyScreen: EventDescription()
    object EmailAccuracyCorrectEmail: EventDescription()
    object EmailAccuracyIncorrectEmail: EventDescription()
    object EmailAccuracyNotSure: EventDescription()
    object SuggestedEmailScreen: EventDescription()
    object SuggestedEmailCorrect: EventDescription()
    object SuggestedEmailIncorrect: EventDescription()
    object AskSellerNameScreen: EventDescription()
    object AskSellerNameKnow: EventDescription()
    object AskSellerDoNotKnow: EventDescription()
    object AskSellerNameCyvatix: EventDescription()
    object SellerWarningScreen: EventDescription()
    object KnownSellerScreen: EventDescription()
    object UnknownSellerScreen: EventDescription()
    object SellerIsNotFound: EventDescription()
    object SellerProceed: EventDescription()
    object ContactSupportScreen: EventDescription()
    object ContactSupportButton: EventDescription()
    /**
     * The companion's invoke uses the parameter names isEmailMistake and instructionCreatedAt. A
     * call with those named arguments reaches the companion, while isMistake and createdAt reach
     * the constructor. Both produce an equal value.
     */
    data class InstructionScreen(
        val gateName: String,
        val isNew: Boolean,
        val isMistake: Boolean,
        val createdAt: LocalDateTime
    ): EventDescription() {

        companion object {
            /** The event in the form the instruction screen builds it. */
            operator fun invoke(
                gateName: String,
                isNew: Boolean,
                isEmailMistake: Boolean,
                instructionCreatedAt: LocalDateTime
            ) = InstructionScreen(
                gateName = gateName,
                isNew = isNew,
                isMistake = isEmailMistake,
                createdAt = instructionCreatedAt
            )
        }
    }
    object InstructionCanNotFindTicket: EventDescription()
    object InstructionAnotherQuestion: EventDescription()
}
