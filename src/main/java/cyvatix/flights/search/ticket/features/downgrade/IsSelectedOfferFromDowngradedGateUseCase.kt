/*
 * Reports whether the ticket's selected offer comes from one of the gates listed in the gates
 * downgrade options.
 */
package cyvatix.flights.search.ticket.features.downgrade

import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.search.shared.modelids.GateId
import com.google.android.gms.internal.ads.zzael
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IsSelectedOfferFromDowngradedGateUseCase @Inject constructor(
    private val getTicket: zzael,
    private val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase
) {

    operator fun invoke(): Boolean {
        // This returns false when there are no downgrade options or their gates list is null.
        // Otherwise it is a plain membership check, so an empty list also gives false.
        val downgradedGateIds = getGatesDowngradeOptions()?.gates ?: return false
        // Already a GateId, the element type of the gates list.
        val selectedOfferGateId = getTicket().selectedOffer.gateInfo.id
        return downgradedGateIds.contains(selectedOfferGateId)
    }
}
