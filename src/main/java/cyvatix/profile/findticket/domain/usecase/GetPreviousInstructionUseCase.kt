/*
 * Returns the current user's last saved instruction only while it is still usable.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository
import io.reactivex.Maybe
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

class GetPreviousInstructionUseCase(
  internal val profileStorage: ProfileStorage,
  internal val instructionRepository: FinalInstructionRepository,
  internal val localDateRepository: LocalDateRepository,
  internal val contactSupportHistoryRepository: FindTicketContactSupportHistoryRepository
) {

  /**
   * Reads the user id, loads that user's last instruction together with the latest support
   * contact, then filters by contact time and age. A step that finds nothing completes the Maybe
   * empty.
   */
  operator fun invoke(): Maybe<FinalInstructionItem> =
    Maybe
      .fromCallable(UserIdCallable(this))
      .flatMap(UserIdInstructionLookup(this))
      .flatMap(InstructionAppealFilter(this))
}
