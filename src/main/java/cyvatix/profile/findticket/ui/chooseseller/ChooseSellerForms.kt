package cyvatix.profile.findticket.ui.chooseseller

import cyvatix.profile.findticket.domain.model.SupportRedirectCause

/*
 * The seller list's items and state in the forms the view model copies them in.
 */

/** The item with its selection ([isSelected] is [SellerBodyItem.isItemSelected]) and place. */
internal fun SellerBodyItem.copy(isSelected: Boolean, isFirst: Boolean, isLast: Boolean) =
    copy(isItemSelected = isSelected, isFirst = isFirst, isLast = isLast)

/** The state while (or no longer while) the instruction is built. */
internal fun ChooseSellerViewState.copy(isProceeding: Boolean) = copy(isProceedLoading = isProceeding)

/** The state with the given sellers, a selected one enabling the next button. */
internal fun ChooseSellerViewState.copy(sellers: List<SellerBodyItem>, isSellerSelected: Boolean) =
    copy(sellers = sellers, isNextButtonEnabled = isSellerSelected)

/** The cause's name, empty when the redirect gave none. */
internal val SupportRedirectCause?.name: String
    get() = this?.name.orEmpty()
