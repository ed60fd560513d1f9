package cyvatix.profile.findticket.ui.chooseseller

data class ChooseSellerViewState(
    val searchString: String,
    val screenType: ChooseSellerScreenType,
    val sellers: List<SellerBodyItem>,
    val isSellersLoading: Boolean,
    val isFilteredSellersEmpty: Boolean,
    val isFooterVisible: Boolean,
    val isNextButtonEnabled: Boolean,
    val isProceedLoading: Boolean,
) {

    companion object {
        /**
         * The state in the form the view model builds it: the loader shows while the sellers
         * load, the error view when a search found none, the no-matches entry as the list's
         * footer, and a selected seller enables the next button.
         */
        operator fun invoke(
            searchString: String,
            screenType: ChooseSellerScreenType,
            sellers: List<SellerBodyItem>,
            isLoaderVisible: Boolean,
            isErrorVisible: Boolean,
            isNoMatchesViewVisible: Boolean,
            isSellerSelected: Boolean,
            isProceeding: Boolean,
        ) = ChooseSellerViewState(
            searchString = searchString,
            screenType = screenType,
            sellers = sellers,
            isSellersLoading = isLoaderVisible,
            isFilteredSellersEmpty = isErrorVisible,
            isFooterVisible = isNoMatchesViewVisible,
            isNextButtonEnabled = isSellerSelected,
            isProceedLoading = isProceeding,
        )
    }
}
