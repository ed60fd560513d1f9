/*
 * Row view showing one gate as a logo or a name, with a check mark or a progress spinner. bindTo
 * defers its work with post and compares the new model with the previously bound one. A same-gate
 * change from not loaded to loaded is animated; every other case sets visibility directly. The
 * logo URL is built from the logo view's current size, night mode and layout direction, then
 * loaded with Fresco. A load failure reveals the name text.
 */
package com.calbelor.ui.screen.search.gates.item

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.api.ImageUrlProvider
import com.calbelor.ui.utils.Animators
import com.calbelor.ui.view.recycler.ItemView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import ru.cyvatix.core.R

class GateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<GateViewModel> {

    /**
     * Holds the previous model, read at the start of the next bind. Null before the first bind,
     * which counts as not loaded with id 0.
     */
    private var gateModel: GateViewModel? = null
    /**
     * Holds the last check-mark animation so a later bind can finish it first.
     */
    private var animator: Animator? = null

    override fun bindTo(model: GateViewModel) {
        // Runs the binding later on the view's message queue; the logo size read below is whatever
        // width and height the view has at that time.
        post {
            val previousLoaded = gateModel?.loaded ?: false
            val previousId = gateModel?.id ?: 0
            gateModel = model
            // end() jumps a running animation to its final values before the states below are set.
            animator?.takeIf { it.isRunning }?.end()

            // Restores full opacity on both indicators before the branch below decides their
            // visibility.
            findViewById<ImageView>(R.id.checkMark).imageAlpha = 255
            findViewById<MaterialProgressBar>(R.id.progressbar).alpha = 1f
            when {
                // A row with no id, or a different gate than before, is set without animation.
                // Example: previous id 5, new id 7 sets visibility directly. Hidden-logo rows have
                // a null id, so they never animate.
                model.id == null || previousId != model.id -> {
                    findViewById<ImageView>(R.id.checkMark).isVisible = model.name != null && model.loaded
                    findViewById<MaterialProgressBar>(R.id.progressbar).isVisible = model.name != null && !model.loaded
                }
                // Same gate turning loaded: the spinner cross-fades into the check mark over 100
                // ms while the check mark scales from 0 to 1 with an overshoot.
                !previousLoaded && model.loaded -> {
                    val crossFadeAnimator = Animators.createCrossFadeAnimator(
                        findViewById<ImageView>(R.id.checkMark),
                        findViewById<MaterialProgressBar>(R.id.progressbar),
                        100L
                    )
                    val scaleAnimator = ValueAnimator.ofFloat(0f, 1f)
                        .apply {
                            interpolator = OvershootInterpolator()
                            addUpdateListener {
                                findViewById<ImageView>(R.id.checkMark).scaleX = it.animatedFraction
                                findViewById<ImageView>(R.id.checkMark).scaleY = it.animatedFraction
                            }
                        }
                    animator = AnimatorSet().apply {
                        playTogether(crossFadeAnimator, scaleAnimator)
                        start()
                    }
                }
                else -> {
                    // Same gate with no change to loaded, or turning back to not loaded:
                    // visibility is set directly.
                    findViewById<ImageView>(R.id.checkMark).isVisible = model.name != null && model.loaded
                    findViewById<MaterialProgressBar>(R.id.progressbar).isVisible = model.name != null && !model.loaded
                }
            }

            findViewById<TextView>(R.id.gateName).text = model.name.orEmpty()
            // Name text shows only for rows with a name but no id, such as the trailing websites
            // row. Gate rows show the logo instead unless it fails to load.
            findViewById<TextView>(R.id.gateName).isVisible = model.id == null && model.name != null

            findViewById<SimpleDraweeView>(R.id.gateLogo).isVisible = model.id != null
            if (model.id != null) {
                // RTL rows use east gravity, others west. The lowercased name goes into the file
                // name, so id 12 in LTR gives "12--west.png".
                val gravity = if (model.isRtl) ImageUrlProvider.Gravity.EAST
                else ImageUrlProvider.Gravity.WEST

                // The night bit of uiMode picks the night image path.
                val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                // Width and height segments are the logo view's pixel size; these are 0 if the
                // view has not been laid out.
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority("images.example")
                    .appendPath(if (isNightMode) "hl_gates_night" else "hl_gates")
                    .appendPath(findViewById<SimpleDraweeView>(R.id.gateLogo).width.toString())
                    .appendPath(findViewById<SimpleDraweeView>(R.id.gateLogo).height.toString())
                    .appendPath("${model.id}--${gravity.name.lowercase()}.png")
                    .build()

                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri.toString())
                    .setOldController(findViewById<SimpleDraweeView>(R.id.gateLogo).controller)
                    .setControllerListener(object : BaseControllerListener<Any>() {
                        // Falls back to the gate name when the logo cannot load.
                        override fun onFailure(id: String, throwable: Throwable) {
                            findViewById<TextView>(R.id.gateName).isVisible = true
                        }

                        override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
                            // Cross-fades from the shimmer to the logo over 600 ms, and only if
                            // the shimmer is visible when the image arrives.
                            if (findViewById<ShimmerLayout>(R.id.gatePlaceholder).isVisible) {
                                val crossFade = Animators.createCrossFadeAnimator(
                                    findViewById<SimpleDraweeView>(R.id.gateLogo),
                                    findViewById<ShimmerLayout>(R.id.gatePlaceholder),
                                    600L
                                )
                                crossFade.start()
                            }
                        }
                    })
                    .build()
                findViewById<SimpleDraweeView>(R.id.gateLogo).controller = controller
            }

            // The shimmer shows only for rows with neither id nor name: the Initial rows and the
            // hidden-logo rows.
            findViewById<ShimmerLayout>(R.id.gatePlaceholder).isVisible = model.id == null && model.name == null
        }
    }
}
