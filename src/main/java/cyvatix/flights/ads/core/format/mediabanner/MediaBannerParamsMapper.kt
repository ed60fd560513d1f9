/*
 * Turns a string-keyed ad parameter map into a typed MediaBannerParams, reading each key on its
 * own and falling back to empty, false, null or a default instead of failing. Expand settings are
 * gathered first and nested into the result.
 */
package cyvatix.flights.ads.core.format.mediabanner

import cyvatix.flights.ads.core.utils.toColorOrNull

internal object MediaBannerParamsMapper {
    fun map(parameters: Map<String, String>): MediaBannerParams {
        // Used when "open_in" is missing or unknown
        val defaultOpenIn = MediaBannerParams.OpenIn.SYSTEM_BROWSER

        // Missing URLs become empty strings rather than null, so callers must check for emptiness;
        // pixel_url alone keeps null.
        val bannerUrl = parameters["banner_url"].orEmpty()
        val clickUrl = parameters["click_url"].orEmpty()
        val pixelUrl = parameters["pixel_url"]

        // String?.toBoolean is true only for "true" in any case, so "TRUE" gives true while "1",
        // "yes" or a missing key give false.
        val canExpand = parameters["can_expand"].toBoolean()
        // Non-numeric text such as "12.5" gives a null height, while "0.5" yields a ratio of 0.5f.
        val expandedHeight = parameters["expanded_height"]?.toIntOrNull()
        val expandedHeightRatio = parameters["expanded_height_ratio"]?.toFloatOrNull()
        // Matching is exact and case-sensitive: "top_left" maps to TOP_LEFT, but "TOP_LEFT" or an
        // absent key gives null rather than HIDDEN.
        val collapseButtonLocation = when (parameters["collapse_button_location"]) {
            "top_left" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.TOP_LEFT
            "top_middle" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.TOP_MIDDLE
            "top_right" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.TOP_RIGHT
            "bottom_left" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.BOTTOM_LEFT
            "bottom_middle" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.BOTTOM_MIDDLE
            "bottom_right" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.BOTTOM_RIGHT
            "hidden" -> MediaBannerParams.ExpandParams.CollapseButtonLocation.HIDDEN
            else -> null
        }
        val collapseButtonText = parameters["collapse_button_text"]
        val collapseButtonBackgroundColor = parameters["collapse_button_background_color"]?.toColorOrNull()
        val collapseButtonTextColor = parameters["collapse_button_text_color"]?.toColorOrNull()

        val expandParams = MediaBannerParams.ExpandParams(
            canExpand = canExpand,
            expandedHeight = expandedHeight,
            expandedHeightRatio = expandedHeightRatio,
            collapseButtonLocation = collapseButtonLocation,
            collapseButtonText = collapseButtonText,
            collapseButtonBackgroundColor = collapseButtonBackgroundColor,
            collapseButtonTextColor = collapseButtonTextColor
        )

        val isVideo = parameters["is_video"].toBoolean()
        // Unlike the collapse location, an unmatched or absent value falls back to SYSTEM_BROWSER,
        // so openIn is never null.
        val openIn = when (parameters["open_in"]) {
            "custom_browser" -> MediaBannerParams.OpenIn.CUSTOM_BROWSER
            "in_app_browser" -> MediaBannerParams.OpenIn.IN_APP_BROWSER
            "system_browser" -> MediaBannerParams.OpenIn.SYSTEM_BROWSER
            else -> defaultOpenIn
        }

        return MediaBannerParams(
            bannerUrl = bannerUrl,
            clickUrl = clickUrl,
            pixelUrl = pixelUrl,
            openIn = openIn,
            expandParams = expandParams,
            isVideo = isVideo
        )
    }
}
