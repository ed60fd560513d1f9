/*
 * Immutable state for the support screen: FAQ, contacts, ticket-search flag.
 */
package cyvatix.profile.home.support

data class SupportViewState(
  val isFindTicketAlgorithmAvailable: Boolean,
  val quickFaqCategories: List<QuickFaqCategoryModel>,
  val countOfFAQ: Int,
  val contacts: List<ContactModel>
)
