/*
 * Lays out three app-bar buttons (state, sort and filters) to fit the view's width once it has
 * been measured. It tries three layouts in turn: labels with icons, then labels without icons,
 * then icons only. The first two layouts share width in proportion to each button's natural width,
 * and the last splits it equally. countButtonsWidth measures each button through countWidth, and
 * updateLayoutParams applies the widths and weights. The measurement subscription is made on
 * attach and disposed on detach.
 */
package com.calbelor.ui.screen.search

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.ui.utils.kotlin.horizontalMargins
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber
import kotlin.math.max

class TabletAppBarButtonsLayout(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    var globalLayoutsDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs once afterMeasured completes, so width holds the laid-out size. Margins of missing
        // buttons count as zero, and the same margin total is used for both width checks.
        globalLayoutsDisposable = afterMeasured()
            .subscribeBy(
                onError = { Timber.w(it) },
                onComplete = {
                    val availableWidth = this.width

                    var margins = findViewById<LinearLayout>(R.id.stateButton)?.horizontalMargins ?: 0
                    margins += findViewById<LinearLayout>(R.id.sortButton)?.horizontalMargins ?: 0
                    margins += findViewById<LinearLayout>(R.id.filtersButton)?.horizontalMargins ?: 0

                    val requiredPaddingsAndMarginsWidth = margins

                    // trying to fit text labels
                    val (stateButtonWidth, sortButtonWidth, filtersButtonWidth) = countButtonsWidth()
                    val requiredTextLabelWidth = stateButtonWidth + sortButtonWidth + filtersButtonWidth
                    val absoluteRequiredWidth = requiredTextLabelWidth + requiredPaddingsAndMarginsWidth

                    if (absoluteRequiredWidth <= availableWidth) {
                        // Width 0 with a weight lets LinearLayout split the space by weight. For
                        // example, button widths 120, 80 and 100 plus 40 of margins give 340. If
                        // the view is 400 wide, the weights are 120/340, 80/340 and 100/340, which
                        // keeps the ratio 120:80:100.
                        findViewById<LinearLayout>(R.id.stateButton)?.let {
                            updateLayoutParams(
                                layout = it,
                                width = 0,
                                weight = stateButtonWidth / absoluteRequiredWidth.toFloat()
                            )
                        }

                        findViewById<LinearLayout>(R.id.sortButton)?.let {
                            updateLayoutParams(
                                layout = it,
                                width = 0,
                                weight = sortButtonWidth / absoluteRequiredWidth.toFloat()
                            )
                        }

                        findViewById<LinearLayout>(R.id.filtersButton)?.let {
                            updateLayoutParams(
                                layout = it,
                                width = 0,
                                weight = filtersButtonWidth / absoluteRequiredWidth.toFloat()
                            )
                        }
                    } else {
                        // trying to fit text labels without icons

                        findViewById<ImageView>(R.id.stateButtonIcon)?.isVisible = false
                        findViewById<ImageView>(R.id.sortButtonIcon)?.isVisible = false
                        findViewById<ImageView>(R.id.filtersButtonIcon)?.isVisible = false

                        // The buttons are measured again with icons hidden. countWidth resets each
                        // button to wrap content, and the gone icons no longer add width.
                        val (stateButtonWidth, sortButtonWidth, filtersButtonWidth) = countButtonsWidth()
                        val requiredTextLabelWidth = stateButtonWidth + sortButtonWidth + filtersButtonWidth
                        val absoluteRequiredWidth = requiredTextLabelWidth + requiredPaddingsAndMarginsWidth

                        if (absoluteRequiredWidth <= availableWidth) {
                            findViewById<LinearLayout>(R.id.stateButton)?.let {
                                updateLayoutParams(
                                    layout = it,
                                    width = 0,
                                    weight = stateButtonWidth / absoluteRequiredWidth.toFloat()
                                )
                            }

                            findViewById<LinearLayout>(R.id.sortButton)?.let {
                                updateLayoutParams(
                                    layout = it,
                                    width = 0,
                                    weight = sortButtonWidth / absoluteRequiredWidth.toFloat()
                                )
                            }

                            findViewById<LinearLayout>(R.id.filtersButton)?.let {
                                updateLayoutParams(
                                    layout = it,
                                    width = 0,
                                    weight = filtersButtonWidth / absoluteRequiredWidth.toFloat()
                                )
                            }
                        } else {
                            // falling back to icons only, with equal weights
                            findViewById<LinearLayout>(R.id.stateButton)?.let {
                                // The labels do not fit even without icons, so every button gets
                                // weight 1 and an equal third of the weighted space.
                                updateLayoutParams(
                                    layout = it,
                                    width = 0,
                                    weight = 1f
                                )
                            }

                            findViewById<LinearLayout>(R.id.sortButton)?.let {
                                updateLayoutParams(
                                    layout = it,
                                    width = 0,
                                    weight = 1f
                                )
                            }

                            findViewById<LinearLayout>(R.id.filtersButton)?.let {
                                updateLayoutParams(
                                    layout = it,
                                    width = 0,
                                    weight = 1f
                                )
                            }

                            // The icons hidden in the previous step are shown again, and the
                            // labels are hidden instead.
                            findViewById<ImageView>(R.id.stateButtonIcon)?.isVisible = true
                            findViewById<ImageView>(R.id.sortButtonIcon)?.isVisible = true
                            findViewById<ImageView>(R.id.filtersButtonIcon)?.isVisible = true

                            findViewById<TextView>(R.id.stateButtonText)?.isVisible = false
                            findViewById<TextView>(R.id.sortButtonText)?.isVisible = false
                            findViewById<TextView>(R.id.filtersButtonText)?.isVisible = false
                        }
                    }
                }
            )
    }

    override fun onDetachedFromWindow() {
        // Disposing on detach stops a pending measurement callback from running against a detached
        // view.
        globalLayoutsDisposable?.apply { if (!isDisposed) dispose() }
        super.onDetachedFromWindow()
    }

    /**
     * Assigning layoutParams again makes the new width and weight take effect. The cast expects
     * LinearLayout.LayoutParams, so a button placed inside another kind of parent would throw
     * ClassCastException.
     */
    fun updateLayoutParams(
        layout: LinearLayout,
        width: Int,
        weight: Float
    ) {
        layout.layoutParams = (layout.layoutParams as LayoutParams).apply {
            this.width = width
            this.weight = weight
        }
    }

    /**
     * Returns the natural widths of the state, sort and filters buttons, with 0 for any that are
     * missing. The state button is measured with both its map and list labels, and the larger
     * width is kept so its share fits either label. Its original text is restored afterwards.
     */
    fun countButtonsWidth(): Triple<Int, Int, Int> {
        val textLabelsWidth = findViewById<TextView>(R.id.stateButtonText)?.let { stateTextView ->
            val stateText = stateTextView.text
            stateTextView.setText(R.string.hl_results_state_map)
            val stateButtonWidth = findViewById<LinearLayout>(R.id.stateButton)?.countWidth() ?: 0

            stateTextView.setText(R.string.hl_results_state_list)
            val switchStateButtonWidth = findViewById<LinearLayout>(R.id.stateButton)?.countWidth() ?: 0

            stateTextView.text = stateText

            max(stateButtonWidth, switchStateButtonWidth)
        } ?: 0

        val sortButtonWidth = findViewById<LinearLayout>(R.id.sortButton)?.countWidth() ?: 0
        val filtersButtonWidth = findViewById<LinearLayout>(R.id.filtersButton)?.countWidth() ?: 0

        return Triple(textLabelsWidth, sortButtonWidth, filtersButtonWidth)
    }

    /**
     * Resets the button to wrap content and measures it with unspecified specs (a spec value of 0
     * means UNSPECIFIED with no size). measuredWidth is then the width its content asks for, not
     * what the parent offers. The weight of 1 set here is replaced by the caller's later
     * updateLayoutParams call.
     */
    fun LinearLayout.countWidth(): Int {
        updateLayoutParams(
            layout = this,
            width = ViewGroup.LayoutParams.WRAP_CONTENT,
            weight = 1f
        )
        measure(0, 0)
        return measuredWidth
    }
}
