/*
 * Toggles the dialog's top and bottom divider lines on each scroll of a list inside an
 * AsAlertDialog, depending on whether more content remains above or below.
 */
package ru.cyvatix.ui.dialogs.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bruimafia.officialtickets.R

/**
 * The dialog's rootView must already be created before the first scroll event arrives.
 */
class ScrollDividerListener(private val dialog: AsAlertDialog) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A divider is shown only while the list can still scroll towards it (1 = down, -1 = up)
        dialog.rootView.findViewById<View>(R.id.bottomDivider).apply {
            visibility = if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
        }

        dialog.rootView.findViewById<View>(R.id.topDivider).apply {
            visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        }
    }

}
