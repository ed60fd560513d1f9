/*
 * Identifies a vehicle by code, optional type and optional name, with equality, hashing and
 * toString that use all three fields.
 */
package cyvatix.flights.search.engine.model

import cyvatix.search.shared.modelids.VehicleCode

class Vehicle(
    val code: VehicleCode,
    val type: VehicleType?,
    val name: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Vehicle) return false

        if (code != other.code) return false
        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // When type or name is null, Kotlin's hashCode on a null receiver gives 0, so that field
        // adds nothing before the next multiply.
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vehicle(code=$code, type=$type, name=$name)"
    }
}
