/*
 * An insurance offer paired with whether the user has selected it.
 */
package cyvatix.flights.booking.assisted.insurance.model

data class InsuranceItemModel(
    val insurance: InsuranceModel,
    val isChecked: Boolean,
)
