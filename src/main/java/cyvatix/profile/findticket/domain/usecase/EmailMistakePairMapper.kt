/*
 * Attaches true to the captured gate for any event it receives, so the event's presence alone
 * marks an email mistake.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventLog
import cyvatix.profile.findticket.domain.model.GateInfoItem
import io.reactivex.functions.Function

internal class EmailMistakePairMapper(
  private val gateInfo: GateInfoItem
) : Function<EventLog, Pair<GateInfoItem, Boolean>> {

  override fun apply(log: EventLog): Pair<GateInfoItem, Boolean> =
    gateInfo to true
}
