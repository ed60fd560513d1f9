/*
 * Maps a saved instruction and its gate into an assembled instruction, as the last step in the
 * assemble use case's chain after the gate lookup. It decides whether a mistake is critical, sets
 * the instruction type from whether the gate requires an account, and picks which order reference
 * the contact-support dialog shows.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.AssembledInstruction
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import cyvatix.profile.findticket.domain.model.GateInfoItem
import cyvatix.profile.findticket.domain.model.InstructionType
import cyvatix.profile.findticket.domain.model.OrderNumberField
import io.reactivex.functions.Function

class BuildAssembledInstruction(
  private val assembleInstructionUseCase: AssembleInstructionUseCase
) : Function<Pair<FinalInstructionItem, GateInfoItem>, AssembledInstruction> {

  override fun apply(pair: Pair<FinalInstructionItem, GateInfoItem>): AssembledInstruction {
    val (finalInstruction, gateInfo) = pair
    // A mistake is critical when the gate marks email mistakes critical or requires no account;
    // for example, a mistake at a gate that requires an account and does not mark email mistakes
    // critical gives false.
    val isCritical = finalInstruction.isMistake &&
      (gateInfo.isEmailMistakeCritical || !gateInfo.isAccountRequired)
    val instructionType = if (gateInfo.isAccountRequired) {
      InstructionType.PERSONAL_ACCOUNT_REQUIRED
    } else {
      InstructionType.NO_ACCOUNT_REQUIRED
    }
    val contactSupportDialogDescription = when (instructionType) {
      InstructionType.PERSONAL_ACCOUNT_REQUIRED -> {
        val requiredOrderNumberFields = gateInfo.orderNumberFields
        // Fields are tried in the gate's order and the first non-empty value wins; a null field
        // list, or values that are all null or empty, gives null.
        if (requiredOrderNumberFields != null) {
          requiredOrderNumberFields
            .map {
              when (it) {
                OrderNumberField.PNR -> finalInstruction.pnr
                OrderNumberField.ORDER_NUMBER -> finalInstruction.orderNumber
              }
            }
            .firstOrNull { it != null && it.isNotEmpty() }
        } else {
          null
        }
      }
      InstructionType.NO_ACCOUNT_REQUIRED -> {
        // Without an account, the PNR is preferred and the order number is the fallback.
        val pnr = finalInstruction.pnr
        if (pnr != null && pnr.isNotEmpty()) {
          pnr
        } else {
          val orderNumber = finalInstruction.orderNumber
          if (orderNumber != null && orderNumber.isNotEmpty()) {
            orderNumber
          } else {
            null
          }
        }
      }
    }
    return AssembledInstruction(
      instructionType,
      gateInfo,
      isCritical,
      contactSupportDialogDescription,
      gateInfo.instructionTexts,
      gateInfo.contacts.orEmpty(),
      finalInstruction.email,
      finalInstruction.createdAt
    )
  }
}
