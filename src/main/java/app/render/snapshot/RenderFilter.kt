package app.render.snapshot

import android.view.View

/**
 * Decides how an overlay renderer walks the view tree: an accepted view is drawn as one unit and
 * its children are not visited; a spacer is left out.
 */
interface RenderFilter {

    fun accepts(view: View): Boolean

    fun isSpacer(view: View): Boolean
}
