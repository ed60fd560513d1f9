package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository
import cyvatix.profile.findticket.domain.repository.GatesRepository

/**
 * Holds the repositories. FindGateForInstruction reads gatesRepository through this holder.
 */
class AssembleInstructionUseCase(
  val finalInstructionRepository: FinalInstructionRepository,
  val gatesRepository: GatesRepository
)
