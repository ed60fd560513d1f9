/*
 * Describes one insurance offer: its id, kind, price, feature details, category and the ids of
 * offers it cannot be combined with. At construction it turns the optional icon key into a
 * drawable resource. Equality, hashing and the text form are written by hand over the nine
 * constructor fields, so instances behave as values. The derived icon is left out of all three
 * because it follows from iconType.
 */
package cyvatix.flights.booking.assisted.insurance.model

import androidx.annotation.DrawableRes
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.Price
import ru.bruimafia.officialtickets.R

class InsuranceModel(
  val id: String,
  val type: InsuranceTypeModel,
  val infoLink: String?,
  val details: List<AdditionalFeatures.InsuranceDetails>,
  val price: Price,
  val category: AdditionalFeatures.AdditionalFeatureCategory,
  val iconType: String?,
  val isNotInsurance: Boolean,
  val incompatibleInsuranceIds: List<String>
) {
  /**
   * Worked out once, when the object is built, from iconType. A null or unknown key falls back to
   * 0, which Android never assigns as a resource ID.
   */
  @DrawableRes
  val icon: Int = when (iconType) {
    "umbrella" -> R.drawable.ic_insurance_umbrella_40dp
    "first_aid_kit" -> R.drawable.ic_insurance_first_aid_kit_40dp
    "shield_star" -> R.drawable.ic_insurance_shield_star_40dp
    "virus" -> R.drawable.ic_insurance_virus_40dp
    "suitcase_shield" -> R.drawable.ic_insurance_suitcase_shield_40dp
    "backpack_cancel" -> R.drawable.ic_insurance_backpack_cancel_40dp
    "first_aid_phone" -> R.drawable.ic_insurance_first_aid_phone_40dp
    "umbrella_blue" -> R.drawable.ic_insurance_umbrella_blue_40dp
    else -> 0
  }

  /**
   * The kinds of insurance that an offer can be tagged with.
   */
  enum class InsuranceTypeModel {
    ACCIDENT, BAGGAGE, CANCELLATION
  }

  /**
   * Two offers are equal when all nine constructor fields match; icon is skipped because equal
   * iconType values give the same icon. Lists are compared element by element in order, so the
   * same incompatible ids listed in a different order make two offers unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsuranceModel) return false

    return id == other.id &&
           type == other.type &&
           infoLink == other.infoLink &&
           details == other.details &&
           price == other.price &&
           category == other.category &&
           iconType == other.iconType &&
           isNotInsurance == other.isNotInsurance &&
           incompatibleInsuranceIds == other.incompatibleInsuranceIds
  }

  /**
   * Uses the same fields in the same order as equals, so equal offers always hash alike. Null
   * strings add 0, and the Boolean adds 1 or 0.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + (infoLink?.hashCode() ?: 0)
    result = 31 * result + details.hashCode()
    result = 31 * result + price.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + (iconType?.hashCode() ?: 0)
    result = 31 * result + (if (isNotInsurance) 1 else 0)
    result = 31 * result + incompatibleInsuranceIds.hashCode()
    return result
  }

  override fun toString(): String {
    return "InsuranceModel(id=$id, type=$type, infoLink=$infoLink, " +
                "details=$details, price=$price, category=$category, " +
                "iconType=$iconType, isNotInsurance=$isNotInsurance, incompatibleInsuranceIds=$incompatibleInsuranceIds)"
  }
}
