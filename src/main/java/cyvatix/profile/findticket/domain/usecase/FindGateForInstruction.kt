/*
 * Looks up the gate named by an instruction's gateId through the use case's gates repository, and
 * pairs that gate with the instruction for the next step.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import cyvatix.profile.findticket.domain.model.GateInfoItem
import io.reactivex.Single
import io.reactivex.functions.Function

class FindGateForInstruction(
  private val assembleInstructionUseCase: AssembleInstructionUseCase
) : Function<FinalInstructionItem, Single<Pair<FinalInstructionItem, GateInfoItem>>> {

  /**
   * An error from the gate lookup passes through unchanged.
   */
  override fun apply(finalInstructionItem: FinalInstructionItem): Single<Pair<FinalInstructionItem, GateInfoItem>> {
    return assembleInstructionUseCase.gatesRepository
      .findGateById(finalInstructionItem.gateId)
      .map { Pair(finalInstructionItem, it) }
  }
}
