/*
 * Defines the fixed set of placeholder screens the explore view can show, each an object bundling
 * icon settings, a title, optional subtitle and button text, and styling.
 * ExplorePlaceholderView.setState reads these fields to rebuild its title and to show, hide or
 * restyle its other children. Both empty states share one search icon without padding, while the
 * two error states use an error icon with padding and a retry button.
 */
package cyvatix.explore.ui.placeholder

import ru.cyvatix.core.R

/**
 * A resource id of 0 for subtitleResId or buttonTextResId means that element is absent: the view
 * turns 0 into no text and hides that child. isAccentButton picks between the accent and the
 * secondary button look, and every state here keeps the default true.
 */
sealed class ExplorePlaceholderState(
    val iconParams: PlaceholderIconParams,
    val titleResId: Int,
    val subtitleResId: Int = 0,
    val buttonTextResId: Int = 0,
    val titleStyleResId: Int = R.style.TextAppearance_Body1_Bold,
    val isAccentButton: Boolean = true,
) {
    /**
     * Plain empty result: a subtitle but no button, since buttonTextResId stays 0, with a medium
     * rather than bold title.
     */
    object EmptyData : ExplorePlaceholderState(
        iconParams = PlaceholderIconParams(
            iconResId = ru.bruimafia.officialtickets.R.drawable.ic_explore_empty_state_search,
            iconSizeResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_empty_data_icon_size,
            tintColorResId = ru.bruimafia.officialtickets.R.color.explore_placeholder_icon_tint
        ),
        titleResId = R.string.explore_placeholder_empty_data_title,
        subtitleResId = R.string.explore_placeholder_empty_data_subtitle,
        titleStyleResId = R.style.TextAppearance_Body1_Medium
    )

    /**
     * An empty data state without the subtitle and with a button for changing the filters.
     * */
    object FiltersEmptyData : ExplorePlaceholderState(
        iconParams = PlaceholderIconParams(
            iconResId = ru.bruimafia.officialtickets.R.drawable.ic_explore_empty_state_search,
            iconSizeResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_empty_data_icon_size,
            tintColorResId = ru.bruimafia.officialtickets.R.color.explore_placeholder_icon_tint
        ),
        titleResId = R.string.explore_placeholder_filters_empty_data_title,
        buttonTextResId = R.string.explore_placeholder_filters_empty_data_action_change_filters,
        titleStyleResId = R.style.TextAppearance_Body1_Medium
    )

    /**
     * An error state for connection problems.
     * */
    object ConnectionError : ExplorePlaceholderState(
        iconParams = PlaceholderIconParams(
            iconResId = R.drawable.ic_error,
            iconSizeResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_empty_data_icon_size,
            iconPaddingResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_empty_data_icon_padding,
            tintColorResId = ru.bruimafia.officialtickets.R.color.explore_placeholder_icon_tint
        ),
        titleResId = R.string.explore_placeholder_connection_error_title,
        subtitleResId = R.string.explore_placeholder_connection_error_subtitle,
        buttonTextResId = R.string.explore_placeholder_connection_error_action_retry
    )

    /**
     * An error state for errors other than connection problems.
     **/
    object UnknownError : ExplorePlaceholderState(
        iconParams = PlaceholderIconParams(
            iconResId = R.drawable.ic_error,
            iconSizeResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_empty_data_icon_size,
            iconPaddingResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_empty_data_icon_padding,
            tintColorResId = ru.bruimafia.officialtickets.R.color.explore_placeholder_icon_tint
        ),
        titleResId = R.string.search_error_title,
        subtitleResId = R.string.explore_placeholder_unknown_error_subtitle,
        buttonTextResId = R.string.explore_placeholder_connection_error_action_retry
    )
}
