package app.session.recording.views

import android.view.View

object ViewNames {

    /**
     * The string tag under [tagId] on the view or on one of its first [levels] parents, the nearest
     * first; null when none holds one.
     */
    fun findViewTag(tagId: Int, view: View?, levels: Int): String? {
        var current: View? = view
        var level = 0
        while (current != null && level <= levels) {
            (current.getTag(tagId) as? String)?.let { return it }
            current = current.parent as? View
            level++
        }
        return null
    }
}
