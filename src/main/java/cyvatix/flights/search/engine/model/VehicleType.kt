package cyvatix.flights.search.engine.model

/**
 * Kind of vehicle that operates a flight; each kind has its own carrier placeholder picture.
 */
enum class VehicleType {
    PLANE,
    TRAIN,
    BUS,
    HELICOPTER,
    BOAT,
    TAXI,
}
