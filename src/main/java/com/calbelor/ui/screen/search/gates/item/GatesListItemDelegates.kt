/*
 * Supplies two adapter delegates for a gate progress list: a header card chosen for Unit items and
 * a gate row chosen for GateViewModel items. Each delegate inflates its own layout with the
 * parent's context. The gate delegate also owns one progress drawable and one shimmer animator,
 * and wires every row it inflates to those same instances so all rows share them. Both animations
 * start as soon as a GateItemDelegate is constructed, and neither delegate stops them.
 */
package com.calbelor.ui.screen.search.gates.item

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cyvatix.common.ui.widget.shimmer.ShimmerLayout

import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import ru.cyvatix.core.R

object GatesListItemDelegates {

    class HeaderDelegate : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): ProgressHeaderView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_card_progress_header, parent, false) as ProgressHeaderView
        }

        /**
         * The header item is the Unit value itself, so any Unit entry in the list renders as this
         * card.
         */
        override fun isForViewType(item: Any): Boolean = item is Unit
    }

    class GateItemDelegate(context: Context) : BaseAdapterDelegate() {

        // Shared by all gate items so their progress and shimmer run in sync
        val progressDrawable = IndeterminateCircularProgressDrawable(context).apply {
            setTint(ContextCompat.getColor(context, R.color.gray_BDBDBD))
            start()
        }

        /**
         * Runs an endless 0-to-1 loop of 1200 ms that jumps back to 0 after each cycle and drives
         * every row's shimmer.
         */
        val shimmerAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1200
            start()
        }

        override fun createView(parent: ViewGroup): GateItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast fails with ClassCastException if the layout's root is not a GateItemView.
            val view = inflater.inflate(R.layout.hl_gate_progress_item, parent, false) as GateItemView
            view.findViewById<ShimmerLayout>(R.id.gatePlaceholder).setValueAnimator(shimmerAnimator)
            // Each row's progress bar gets the same drawable instance as its background, so
            // tinting or stopping it changes every row at once.
            view.findViewById<MaterialProgressBar>(R.id.progressbar).background = progressDrawable
            return view
        }

        /**
         * Matches any GateViewModel, including ones whose id or name is null.
         */
        override fun isForViewType(item: Any): Boolean = item is GateViewModel

    }
}
