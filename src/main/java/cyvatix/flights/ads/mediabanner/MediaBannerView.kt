/*
 * Hosts a pooled web view inside a card and lets the user grow it by tapping and shrink it back
 * with a collapse button. create inflates the card and sets the loader, and bindTo must run before
 * any of the card's behaviour works. bindTo takes the web view for the given params from the
 * loader's pool, moves it into the container and wires up the overlay and collapse button. The
 * expanded state is kept in the web view's tag, so a pooled view bound into a new card keeps its
 * state. observeClicks passes on the web view client's click stream.
 */
package cyvatix.flights.ads.mediabanner

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.dpToPx
import cyvatix.common.ui.util.getString
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams.ExpandParams.CollapseButtonLocation
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableEmpty
import kotlin.Unit
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.view_mediabanner.view.*
import ru.cyvatix.core.R

class MediaBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {

    /**
     * Assigned by create. bindTo reads its pool without a check, so using this card before it is
     * assigned throws.
     */
    lateinit var webPageLoader: MediaBannerWebPageLoader
    /**
     * Assigned only when the pool has an entry for the params; otherwise it keeps any earlier
     * value or stays uninitialized, which is why the later code checks isInitialized.
     */
    lateinit var webView: MediaBannerWebView

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            webPageLoader: MediaBannerWebPageLoader
        ): MediaBannerView {
            // The view is inflated with attachToRoot false, and the cast requires the layout's
            // root to be this class.
            return ((parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_mediabanner, parent, false) as MediaBannerView)
                .also { it.webPageLoader = webPageLoader }
        }
    }

    fun bindTo(params: MediaBannerParams) {
        webPageLoader.webViewPool[params]?.let {
            webView = it
            (webView.parent as? ViewGroup)?.removeView(webView)
            // Removing the view from its old parent first is required because addView throws when
            // the child already has a parent. Index 0 draws it beneath the overlay and collapse
            // button.
            webViewContainer.addView(webView, 0)
            // A height of zero means the reused view has not been laid out yet. Otherwise the
            // container takes its height, so an already expanded view is not clipped back.
            if (webView.height != 0) {
                webViewContainer.layoutParams.height = webView.height
                webViewContainer.requestLayout()
            }
        }

        with(params.expandParams) {
            // Expansion is wired up only when there is a web view; otherwise the else branch
            // disables the overlay and hides the button.
            if (canExpand && this@MediaBannerView::webView.isInitialized) {
                overlayView.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Picks the target height in this order: expandedHeight in dp if it is
                        // positive, then container width divided by the ratio if that is positive,
                        // and 130dp otherwise. For example, a width of 1080px with ratio 2.5 gives
                        // 432px.
                        val targetHeight = (if ((expandedHeight?.toInt() ?: 0) > 0) {
                            dpToPx(expandedHeight!!.toInt()).toFloat()
                        } else if ((expandedHeightRatio?.toFloat() ?: 0f) > 0) {
                            val ratio = expandedHeightRatio!!.toFloat()
                            webViewContainer.width / ratio
                        } else {
                            dpToPx(130)
                        })
                            .roundToInt()

                        // The container animates from its current height to the target over 200ms
                        // while the web view jumps straight to the target. The content is
                        // therefore laid out at full size and is uncovered gradually.
                        ValueAnimator.ofInt(
                                webViewContainer.height,
                                targetHeight
                            )
                            .also { animator ->
                                animator.duration = 200
                                animator.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animation: Animator?) {}

                                    override fun onAnimationEnd(animation: Animator?) {}

                                    override fun onAnimationCancel(animation: Animator?) {}

                                    // The overlay is disabled at the start so a second tap during
                                    // the animation cannot start another expansion. The tag
                                    // records the expanded state for later binds.
                                    override fun onAnimationStart(animation: Animator?) {
                                        overlayView.isClickable = false
                                        webView.layoutParams.height = targetHeight
                                        webView.requestLayout()
                                        webView.tag = "expanded"
                                    }
                                })
                                animator.addUpdateListener {
                                    webViewContainer.layoutParams.height = it.animatedValue as Int
                                    webViewContainer.requestLayout()
                                }

                                // The collapse button is shown only after the height animation
                                // ends. Its alpha is set to 0 before it becomes visible so it
                                // fades in instead of popping.
                                if (collapseButtonLocation != CollapseButtonLocation.HIDDEN) {
                                    animator.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationRepeat(animation: Animator?) {}
                                        override fun onAnimationCancel(animation: Animator?) {}
                                        override fun onAnimationStart(animation: Animator?) {}

                                        override fun onAnimationEnd(animation: Animator?) {
                                            collapseButton.alpha = 0f
                                            collapseButton.visibility = View.VISIBLE
                                            collapseButton.isClickable = true
                                            ObjectAnimator.ofFloat(collapseButton, View.ALPHA, 1f)
                                                .setDuration(100)
                                                .start()

                                        }
                                    })
                                }

                            }
                            .start()
                    }
                })
                // The web view's tag marks whether the banner is currently expanded
                overlayView.isClickable = webView.tag != "expanded"
                // Every touch is forwarded to the web view. Returning false lets the overlay's own
                // touch handling still run, so its click listener keeps working while it is
                // clickable.
                overlayView.setOnTouchListener { _, event ->
                    webView.dispatchTouchEvent(event)
                    false
                }

                // Missing style values fall back to black text, the close label and, below, a
                // white background.
                val collapseTextColor = collapseButtonTextColor ?: Color.BLACK
                collapseTextView.setTextColor(collapseTextColor)
                collapseTextView.text =
                    collapseButtonText ?: getString(R.string.label_close)

                // Restores the button's visibility on rebind from the tag that the expand and
                // collapse animations set.
                collapseButton.visibility =
                    if (webView.tag == "expanded" && collapseButtonLocation != CollapseButtonLocation.HIDDEN) VISIBLE else View.GONE

                collapseButton.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Collapsing always returns to 130dp, whatever height the banner had
                        // before it expanded.
                        val targetHeight = dpToPx(130)
                            .toInt()

                        ValueAnimator.ofInt(
                                webViewContainer.height,
                                targetHeight
                            )
                            .also { animator ->
                                animator.duration = 200
                                animator.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animation: Animator?) {}

                                    // The web view shrinks only when the animation ends, so its
                                    // content stays full size while the container closes over it.
                                    // Clearing the tag and re-enabling the overlay allows the
                                    // banner to expand again.
                                    override fun onAnimationEnd(animation: Animator?) {
                                        overlayView.isClickable = true
                                        webView.layoutParams.height = targetHeight
                                        webView.requestLayout()
                                        webView.tag = null
                                    }

                                    override fun onAnimationCancel(animation: Animator?) {}

                                    override fun onAnimationStart(animation: Animator?) {}
                                })
                                animator.addUpdateListener {
                                    webViewContainer.layoutParams.height = it.animatedValue as Int
                                    webViewContainer.requestLayout()
                                }
                            }
                            .let { heightAnimator ->
                                ObjectAnimator.ofFloat(collapseButton, View.ALPHA, 0f)
                                    .also {
                                        // The collapse runs in sequence: the button fades out over
                                        // 100ms, then it is hidden, and only then does the 200ms
                                        // height animation start.
                                        it.duration = 100
                                        it.addListener(object : Animator.AnimatorListener {
                                            override fun onAnimationRepeat(animation: Animator?) {}

                                            override fun onAnimationEnd(animation: Animator?) {
                                                collapseButton.visibility = View.GONE
                                                heightAnimator.start()
                                            }

                                            override fun onAnimationCancel(animation: Animator?) {}

                                            override fun onAnimationStart(animation: Animator?) {}

                                        })
                                    }
                                    .start()
                            }
                    }
                })
                collapseButton.setCardBackgroundColor(collapseButtonBackgroundColor ?: Color.WHITE)
                collapseButton.updateLayoutParams<FrameLayout.LayoutParams> {
                    // A null location falls back to the bottom-right corner. HIDDEN gets no
                    // gravity because the button is never made visible in that case.
                    gravity = when (collapseButtonLocation ?: CollapseButtonLocation.BOTTOM_RIGHT) {
                        CollapseButtonLocation.TOP_LEFT -> Gravity.TOP or Gravity.START
                        CollapseButtonLocation.TOP_MIDDLE -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        CollapseButtonLocation.TOP_RIGHT -> Gravity.TOP or Gravity.END
                        CollapseButtonLocation.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
                        CollapseButtonLocation.BOTTOM_MIDDLE -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        CollapseButtonLocation.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
                        CollapseButtonLocation.HIDDEN -> Gravity.NO_GRAVITY
                    }
                }
            } else {
                // Without expansion the overlay does not take clicks, although the web view still
                // receives touches through the web view's own handling.
                overlayView.isClickable = false
                collapseButton.visibility = View.GONE
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun observeClicks(): Observable<Unit> {
        // Before any web view is bound, the stream is empty and completes at once. The cast is
        // unchecked because the shared empty instance is not typed for Unit.
        return if (::webView.isInitialized) {
            webView.webViewClient.clicksStream
        } else {
            ObservableEmpty.INSTANCE as Observable<Unit>
        }
    }
}
