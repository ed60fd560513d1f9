package cyvatix.flights.ads.core.format.mediabanner

import androidx.annotation.ColorInt

/**
 * The mapper in this package always fills openIn and expandParams and turns missing banner and
 * click URLs into empty strings; only pixelUrl can be null.
 */
data class MediaBannerParams(
    val bannerUrl: String,
    val clickUrl: String,
    val pixelUrl: String?,
    val openIn: OpenIn,
    val expandParams: ExpandParams,
    val isVideo: Boolean,
) {
    data class ExpandParams(
        val canExpand: Boolean,
        val expandedHeight: Int?,
        val expandedHeightRatio: Float?,
        val collapseButtonLocation: CollapseButtonLocation?,
        val collapseButtonText: String?,
        @ColorInt val collapseButtonBackgroundColor: Int?,
        @ColorInt val collapseButtonTextColor: Int?,
    ) {
        enum class CollapseButtonLocation {
            TOP_LEFT,
            TOP_MIDDLE,
            TOP_RIGHT,
            BOTTOM_LEFT,
            BOTTOM_MIDDLE,
            BOTTOM_RIGHT,
            HIDDEN,
        }
    }

    enum class OpenIn {
        CUSTOM_BROWSER,
        IN_APP_BROWSER,
        SYSTEM_BROWSER,
    }
}
