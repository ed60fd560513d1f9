/*
 * Holds a booking gate's settings as mutable fields set after construction, with value equality
 * over every field. Lists compare element by element in order. The same payment methods or airline
 * codes listed in a different order make two gates unequal, and a null list differs from an empty
 * one.
 */
package cyvatix.flights.search.engine.model

import cyvatix.search.shared.modelids.CarrierIata
import cyvatix.search.shared.modelids.GateId
import cyvatix.shared.contextstring.ContextString

class Gate {
    var id: GateId? = null
    var name: ContextString? = null
    var paymentMethods: List<PaymentMethod>? = null
    var mobileVersion: Boolean = false
    var hideProposals: Boolean = false
    var assisted: Boolean = false
    var mobileType: String? = null
    var airlineCodes: List<CarrierIata>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Gate) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (paymentMethods != other.paymentMethods) return false
        if (mobileVersion != other.mobileVersion) return false
        if (hideProposals != other.hideProposals) return false
        if (assisted != other.assisted) return false
        if (mobileType != other.mobileType) return false
        if (airlineCodes != other.airlineCodes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        // Per the List contract, an empty list hashes to 1 while null adds 0, which agrees with
        // equals treating them as different.
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        result = 31 * result + (if (mobileVersion) 1 else 0)
        result = 31 * result + (if (hideProposals) 1 else 0)
        result = 31 * result + (if (assisted) 1 else 0)
        result = 31 * result + (mobileType?.hashCode() ?: 0)
        result = 31 * result + (airlineCodes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Gate(" +
                "id=$id, " +
                "name=$name, " +
                "paymentMethods=$paymentMethods, " +
                "mobileVersion=$mobileVersion, " +
                "hideProposals=$hideProposals, " +
                "assisted=$assisted, mobileType=$mobileType, " +
                "airlineCodes=$airlineCodes" +
                ")"
    }
}
