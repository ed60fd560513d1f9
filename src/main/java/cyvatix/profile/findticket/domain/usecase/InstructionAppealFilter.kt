/*
 * Drops an instruction when a support contact came after it was created, or when it is outside its
 * seven-day window.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.ContactSupportModel
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class InstructionAppealFilter(
  private val useCase: GetPreviousInstructionUseCase
) : Function<Pair<FinalInstructionItem, ContactSupportModel?>, Maybe<FinalInstructionItem>> {

  override fun apply(pair: Pair<FinalInstructionItem, ContactSupportModel?>): Maybe<FinalInstructionItem> {
    val (instruction, appeal) = pair
    val currentDate = useCase.localDateRepository.now()
    val savedDate = instruction.createdAt
    // No contact, or one made before or at the save time, keeps the instruction.
    val isBadInstruction = appeal?.timestamp?.isAfter(savedDate) == true

    return when {
      isBadInstruction -> Maybe.empty<FinalInstructionItem>()
      else -> {
        val expiredDate = savedDate.plusDays(7)
        // coerceIn returns currentDate unchanged only if it lies within saved..saved+7 days. For
        // example, saved on day 1 and now day 9 clamps to day 8, which differs, so the result is
        // empty.
        val instructionDate = currentDate.coerceIn(savedDate, expiredDate)
        when (instructionDate) {
          currentDate -> Maybe.just(instruction)
          else -> Maybe.empty()
        }
      }
    }
  }
}
