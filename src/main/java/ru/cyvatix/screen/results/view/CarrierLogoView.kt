/*
 * Shows a carrier logo image scaled with FIT_END, and reads a logo gravity from the view's styled
 * attributes at construction.
 */
package ru.cyvatix.screen.results.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ixdelia.utils.network.ImageUrlProvider
import ru.cyvatix.base.R

class CarrierLogoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : SimpleDraweeView(context, null, defStyleAttr, defStyleRes) {

    var logoGravity = ImageUrlProvider.Gravity.CENTER

    init {
        val typedArray = context.obtainStyledAttributes(null, R.styleable.CarrierLogoView, defStyleAttr, defStyleRes)
        // Index 0 of the styled array holds the Gravity ordinal; when it is absent, the default
        // CENTER is kept.
        logoGravity = ImageUrlProvider.Gravity.values()[typedArray.getInt(
            0,
            logoGravity.ordinal
        )]
        // The typed array is recycled only after the value has been read.
        typedArray.recycle()

        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_END)
    }
}
