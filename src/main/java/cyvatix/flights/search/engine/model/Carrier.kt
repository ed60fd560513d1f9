/*
 * Holds an airline's details as mutable, nullable fields set after construction, with value
 * equality over all six fields. Two carriers with the same code but a different name, alliance,
 * low-cost flag, site name or brand color are unequal. Because equality and hash read mutable
 * fields, changing one after using a Carrier as a hash set element or map key leaves it unfindable
 * there.
 */
package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.tool.ColorSet
import cyvatix.search.shared.modelids.CarrierIata
import cyvatix.shared.contextstring.ContextString

class Carrier {
    var code: CarrierIata? = null
    var name: ContextString? = null
    var allianceName: String? = null
    var isLowcost: Boolean = false
    var siteName: String? = null
    var brandColor: ColorSet? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Carrier) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (allianceName != other.allianceName) return false
        if (isLowcost != other.isLowcost) return false
        if (siteName != other.siteName) return false
        if (brandColor != other.brandColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (allianceName?.hashCode() ?: 0)
        // The flag adds 1 or 0 to the 31-based hash, which folds fields in the same order that
        // equals checks them.
        result = 31 * result + (if (isLowcost) 1 else 0)
        result = 31 * result + (siteName?.hashCode() ?: 0)
        result = 31 * result + (brandColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Carrier(" +
                "code=$code, " +
                "name=$name, " +
                "allianceName=$allianceName, " +
                "isLowcost=$isLowcost, " +
                "siteName=$siteName, " +
                "brandColor=$brandColor" +
                ")"
    }
}
