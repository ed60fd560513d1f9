package cyvatix.profile.findticket.ui.instruction

import androidx.annotation.StringRes

data class WarningViewState(
    @StringRes val descriptionStringRes: Int,
    val isTitleVisible: Boolean,
    val isCopyNumberButtonVisible: Boolean,
    val isContactsVisible: Boolean
) {

    companion object {
        /**
         * The warning in the form the view model builds it: the call to action is the title, a
         * tip offers to copy the order number, and the contacts paragraph goes with it.
         */
        operator fun invoke(
            @StringRes descriptionResId: Int,
            isCtaVisible: Boolean,
            isTip: Boolean,
            isZdenParagraphNeeded: Boolean
        ) = WarningViewState(
            descriptionStringRes = descriptionResId,
            isTitleVisible = isCtaVisible,
            isCopyNumberButtonVisible = isTip,
            isContactsVisible = isZdenParagraphNeeded
        )
    }
}
