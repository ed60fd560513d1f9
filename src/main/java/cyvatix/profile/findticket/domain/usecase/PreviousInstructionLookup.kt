/*
 * Attaches the user's last support contact to a saved instruction, falling back to a null contact.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.ContactSupportModel
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class PreviousInstructionLookup(
  private val useCase: GetPreviousInstructionUseCase,
  private val userId: String
) : Function<FinalInstructionItem, Maybe<Pair<FinalInstructionItem, ContactSupportModel?>>> {

  /**
   * A lookup error or an empty result both become the instruction paired with null, so the
   * instruction still reaches the filter.
   */
  override fun apply(savedInstruction: FinalInstructionItem): Maybe<Pair<FinalInstructionItem, ContactSupportModel?>> =
    useCase.contactSupportHistoryRepository
      .getLast(userId)
      .map(AppealWithInstruction(savedInstruction))
      .onErrorReturnItem(savedInstruction to null)
      .switchIfEmpty(Maybe.just(savedInstruction to null))
}
