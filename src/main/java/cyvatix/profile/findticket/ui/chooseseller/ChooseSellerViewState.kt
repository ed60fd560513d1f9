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
)
