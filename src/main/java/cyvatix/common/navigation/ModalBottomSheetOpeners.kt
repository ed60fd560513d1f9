package cyvatix.common.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/** The supplier that adds one fragment instance to the modal sheet, by the name AppRouter uses. */
internal typealias ModalBottomSheetOpener = AddBottomSheetFragment

/** The supplier that adds a fragment class to the modal sheet, by the name AppRouter uses. */
internal typealias ModalBottomSheetClassOpener = AddBottomSheetFragmentClass

/**
 * Opens the modal sheet in the form AppRouter calls it: the title, when there is one, shows in
 * the sheet's header. The sheet keeps no tag and is always closed by back, so [tag] and
 * [isCancellable] change nothing here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ModalBottomSheetNavigation.openBottomSheet(
    activity: FragmentActivity,
    tag: String?,
    title: String?,
    isCancellable: Boolean,
    opener: () -> KClass<out Fragment>,
    expanded: Boolean = true
) = openBottomSheet(activity, title, null, title != null, opener, expanded)

/**
 * Closes the search form in the form AppRouter's back calls it; the form's sheet has no lock, so
 * it closes either way.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SearchFormNavigation.close(activity: FragmentActivity, ignoreLocked: Boolean): Boolean =
    close(activity)
