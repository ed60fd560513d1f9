/*
 * Finds out whether an email mistake event was logged and pairs the gate with that flag.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.GateInfoItem
import io.reactivex.Single
import io.reactivex.functions.Function

internal class EmailMistakeChecker(
  private val useCase: GenerateInstructionUseCase
) : Function<GateInfoItem, Single<Pair<GateInfoItem, Boolean>>> {

  /**
   * toSingle fails when no such event exists, and onErrorReturnItem turns that or any lookup error
   * into false.
   */
  override fun apply(gateInfo: GateInfoItem): Single<Pair<GateInfoItem, Boolean>> =
    useCase.eventLogsRepository
      .getLastEventWithTag(EventTag.EMAIL_MISTAKE)
      .map(EmailMistakePairMapper(gateInfo))
      .toSingle()
      .onErrorReturnItem(gateInfo to false)
}
