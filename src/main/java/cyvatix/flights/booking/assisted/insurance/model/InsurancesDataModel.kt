/*
 * Holds the insurance offers with their selection flags, along with the ticket, services and
 * baggage totals. When built, it works out whether any insurance is selected and a PricesDataModel
 * that adds the summed price of the selected insurance to the other totals. Both derived values
 * are fixed at construction, so a changed selection needs a new instance.
 */
package cyvatix.flights.booking.assisted.insurance.model

import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel
import cyvatix.flights.booking.assisted.util.plus

class InsurancesDataModel(
  val insuranceItemModels: List<InsuranceItemModel>,
  val totalTicketsPrice: Price,
  val totalAdditionalServicesPrice: Price?,
  val totalAdditionalBaggagePrice: Price?,
) {
  /**
   * False when the list is empty or nothing is checked.
   */
  val isInsuranceIncluded = insuranceItemModels.any { it.isChecked }
  val prices: PricesDataModel

  init {
    val selectedInsuranceItems = insuranceItemModels
        .filter { it.isChecked }
    // The sum starts from the first selected price and skips index 0, so that price is not counted
    // twice. With selected prices A, B and C it runs A, A+B, A+B+C. If nothing is selected, takeIf
    // gives null, so the insurance total is null rather than a zero price.
    val totalInsurancePrice = selectedInsuranceItems
        .takeIf { it.isNotEmpty() }
        ?.foldIndexed(
            initial = selectedInsuranceItems.first().insurance.price,
        ) { index, acc, itemModel ->
          if (index == 0) acc else acc + itemModel.insurance.price
        }

    // The arguments are passed by position, so their order is what maps each total to
    // PricesDataModel's parameters.
    prices = PricesDataModel(
      totalTicketsPrice,
      totalInsurancePrice,
      totalAdditionalServicesPrice,
      totalAdditionalBaggagePrice,
    )
  }


  /**
   * Only the four constructor fields are compared; isInsuranceIncluded and prices are derived from
   * them.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsurancesDataModel) return false

    return insuranceItemModels == other.insuranceItemModels &&
           totalTicketsPrice == other.totalTicketsPrice &&
           totalAdditionalServicesPrice == other.totalAdditionalServicesPrice &&
           totalAdditionalBaggagePrice == other.totalAdditionalBaggagePrice
  }

  override fun hashCode(): Int {
    var result = insuranceItemModels.hashCode()
    result = 31 * result + (totalTicketsPrice?.hashCode() ?: 0)
    result = 31 * result + (totalAdditionalServicesPrice?.hashCode() ?: 0)
    result = 31 * result + (totalAdditionalBaggagePrice?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "InsurancesDataModel(insuranceItemModels=$insuranceItemModels, " +
                "totalTicketsPrice=$totalTicketsPrice, totalAdditionalServicesPrice=$totalAdditionalServicesPrice, " +
                "totalAdditionalBaggagePrice=$totalAdditionalBaggagePrice)"
  }
}
