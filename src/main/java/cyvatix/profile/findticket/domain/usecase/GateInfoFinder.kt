/*
 * Picks the gate whose id matches the captured id; if none matches it throws
 * NoSuchElementException, which fails the surrounding map.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.GateInfoItem
import io.reactivex.functions.Function
import java.util.NoSuchElementException

internal class GateInfoFinder(private val gateId: Long) : Function<List<GateInfoItem>, GateInfoItem> {

  override fun apply(gates: List<GateInfoItem>): GateInfoItem =
    gates.firstOrNull { it.id == gateId } ?: throw NoSuchElementException("invalid gate id: $gateId")
}
