/*
 * Pairs one saved instruction with each support contact model it receives, so the latest contact
 * travels together with the instruction to the later check.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.ContactSupportModel
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import io.reactivex.functions.Function

internal class AppealWithInstruction(
  private val savedInstruction: FinalInstructionItem
) : Function<ContactSupportModel, Pair<FinalInstructionItem, ContactSupportModel?>> {

  override fun apply(model: ContactSupportModel): Pair<FinalInstructionItem, ContactSupportModel?> =
    savedInstruction to model
}
