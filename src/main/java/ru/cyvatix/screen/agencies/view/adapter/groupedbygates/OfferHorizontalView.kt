package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.cyvatix.core.R

class OfferHorizontalView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

        // With a parent, the width is the parent's measured width minus the right
        // margin, forced as EXACTLY. For example, 1080 px minus 60 gives 1020 px. The height keeps
        // the spec's size.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (parent != null) {
                val width = (parent as ViewGroup).measuredWidth -
                        context.resources.getDimension(R.dimen.offer_view_margin_right).toInt()
                setMeasuredDimension(
                    width,
                    MeasureSpec.getSize(heightMeasureSpec)
                )
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    heightMeasureSpec
                )
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
