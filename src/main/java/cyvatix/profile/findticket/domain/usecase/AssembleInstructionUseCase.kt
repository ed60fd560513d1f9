package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository
import cyvatix.profile.findticket.domain.repository.GatesRepository
import cyvatix.profile.findticket.domain.model.AssembledInstruction
import io.reactivex.Single

/**
 * Holds the repositories. FindGateForInstruction reads gatesRepository through this holder.
 */
class AssembleInstructionUseCase(
  val finalInstructionRepository: FinalInstructionRepository,
  val gatesRepository: GatesRepository
) {

  /**
   * The saved instruction of the session with this id, with its gate. Fails when there is none.
   */
  operator fun invoke(instructionId: String): Single<AssembledInstruction> =
    finalInstructionRepository.findInstruction(instructionId)
      .toSingle()
      .flatMap(FindGateForInstruction(this))
      .map(BuildAssembledInstruction(this))
}
