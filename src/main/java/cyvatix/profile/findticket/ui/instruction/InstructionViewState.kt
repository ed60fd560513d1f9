/*
 * Models the instruction screen as loading, error or content. Loading and Error are stateless
 * singletons. Content carries everything needed to render a loaded instruction: its type and gate,
 * nested steps and warning sub-states, contact data and visibility, string resources for title,
 * description and an optional bottom button, and a creation time.
 */
package cyvatix.profile.findticket.ui.instruction

import androidx.annotation.StringRes
import cyvatix.profile.findticket.domain.model.InstructionType
import org.threeten.bp.LocalDateTime

sealed class InstructionViewState {
    object Loading : InstructionViewState()

    object Error : InstructionViewState()

    data class Content(
        val isNewInstruction: Boolean,
        val instructionType: InstructionType,
        val gateName: String,
        val isEmailMistake: Boolean,
        val contacts: Contacts?,
        val orderNumber: String?,
        val stepsViewState: StepsViewState?,
        val isContactsVisible: Boolean,
        val warningViewState: WarningViewState?,
        @StringRes val titleStringRes: Int,
        @StringRes val descriptionStringRes: Int,
        @StringRes val bottomButtonTextStringRes: Int?,
        val createdAt: LocalDateTime
    ) : InstructionViewState() {

        /**
         * The parameter types and their order match the primary constructor; this factory only
         * renames them. isEtraveliPartner becomes isContactsVisible and ctaStringRes becomes
         * bottomButtonTextStringRes, so passing isEtraveliPartner = false yields content with
         * contacts hidden even when contacts is non-null.
         */
        companion object {
            /**
             * The content in the form the view model builds it: an etraveli partner's contacts
             * are shown, and the call to action is the bottom button.
             */
            operator fun invoke(
                isNew: Boolean,
                instructionType: InstructionType,
                gateName: String,
                isEmailMistake: Boolean,
                contacts: Contacts?,
                orderNumber: String?,
                stepsViewState: StepsViewState?,
                isEtraveliPartner: Boolean,
                warningViewState: WarningViewState?,
                @StringRes titleResId: Int,
                @StringRes descriptionResId: Int,
                @StringRes ctaStringRes: Int?,
                createdAt: LocalDateTime
            ) = Content(
                isNewInstruction = isNew,
                instructionType = instructionType,
                gateName = gateName,
                isEmailMistake = isEmailMistake,
                contacts = contacts,
                orderNumber = orderNumber,
                stepsViewState = stepsViewState,
                isContactsVisible = isEtraveliPartner,
                warningViewState = warningViewState,
                titleStringRes = titleResId,
                descriptionStringRes = descriptionResId,
                bottomButtonTextStringRes = ctaStringRes,
                createdAt = createdAt
            )
        }
    }
}
