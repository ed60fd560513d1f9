/*
 * Turns the items of a menu this view owns into a horizontal row of text views, one for each
 * visible item. Loading a menu resource rebuilds the row at once, and any later change to the
 * menu's items posts a full rebuild. Each child keeps its MenuItem in its tag, so enabling and
 * disabling the panel can still respect each item's own state. A tap passes the tapped item to the
 * listener set by setOnItemSelected.
 */
package cyvatix.common.ui.widget.fap

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatTextView
import ru.bruimafia.officialtickets.R

/**
 * A floating row of actions (e.g. filters, sorting, map) made from a menu. Changes of the menu's
 * items show at once.
 */
@SuppressLint("RestrictedApi")
class FloatingActionPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var onItemSelected: ((MenuItem) -> Boolean)? = null

    private val panelMenu = object : MenuBuilder(context) {
        override fun onItemsChanged(structureChanged: Boolean) {
            super.onItemsChanged(structureChanged)
            // The rebuild waits for a later pass of the UI thread, so it runs after the menu has
            // finished the change that fired this callback.
            post { rebuild() }
        }
    }

    val menu: Menu
        get() = panelMenu

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.floating_action_panel_background)
    }

    fun setMenuResource(@MenuRes menuRes: Int) {
        // Clearing first makes a second call replace the items instead of adding to them.
        panelMenu.clear()
        MenuInflater(context).inflate(menuRes, panelMenu)
        rebuild()
    }

    /**
     * [listener] gets the tapped item; its result tells whether it handled the tap.
     */
    fun setOnItemSelected(listener: (MenuItem) -> Boolean) {
        onItemSelected = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child is enabled only when the panel is enabled and its item is not disabled. A
            // child without a MenuItem tag has a null lookup, which is not false, so it simply
            // follows the panel.
            child.isEnabled = enabled && (child.tag as? MenuItem)?.isEnabled != false
        }
    }

    private fun rebuild() {
        // Every child is thrown away and made again from the menu, so views or listeners added to
        // the row any other way do not survive a rebuild.
        removeAllViews()
        val padding = resources.getDimensionPixelSize(R.dimen.floating_action_panel_item_padding)
        for (i in 0 until panelMenu.size()) {
            val item = panelMenu.getItem(i)
            // Hidden items get no view, so child indexes can differ from menu indexes; the tag
            // links each child back to its item.
            if (!item.isVisible) continue
            addView(AppCompatTextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
                compoundDrawablePadding = padding / 2
                isEnabled = this@FloatingActionPanel.isEnabled && item.isEnabled
                isSelected = item.isChecked
                tag = item
                // The listener is read when the tap happens, so one set after the rebuild still
                // takes effect.
                setOnClickListener { onItemSelected?.invoke(item) }
            })
        }
    }
}
