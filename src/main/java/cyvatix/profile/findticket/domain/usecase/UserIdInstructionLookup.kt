/*
 * Loads the last instruction stored for a user id and passes it on with the user's latest support
 * contact. If no instruction is stored, the result is empty.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.ContactSupportModel
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class UserIdInstructionLookup(
  private val useCase: GetPreviousInstructionUseCase
) : Function<String, Maybe<Pair<FinalInstructionItem, ContactSupportModel?>>> {

  override fun apply(userId: String): Maybe<Pair<FinalInstructionItem, ContactSupportModel?>> =
    useCase
      .instructionRepository
      .getLastInstruction(userId)
      .flatMap(PreviousInstructionLookup(useCase, userId))
}
