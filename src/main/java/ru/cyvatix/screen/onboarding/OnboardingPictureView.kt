/*
 * Inflates a picture layout and shows one OnboardingPictureViewModel with an optional badge. The
 * image is drawn either as a plain photo or as a tinted icon on a background drawable.
 */
package ru.cyvatix.screen.onboarding

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.cyvatix.core.R
import ru.bruimafia.officialtickets.R as LayoutR

class OnboardingPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // Views are looked up on every access
    private val vTvBadge: TextView get() = findViewById(LayoutR.id.tvBadge)
    private val vImage: AppCompatImageView get() = findViewById(R.id.image)

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(LayoutR.layout.onboarding_picture_view, this, true)
    }

    fun setData(data: OnboardingPictureViewModel) {
        // GONE, so a hidden badge takes no space in this layout.
        vTvBadge.visibility = if (data.showNewBadge) VISIBLE else GONE
        // The photo branch clears the background, padding and tint so the image shows untinted
        // with no inset. The icon branch sets the background drawable and a single-colour tint
        // from tintColor. It leaves padding as the layout defines it.
        if (data.isPhoto) {
            vImage.background = null
            vImage.setPadding(0, 0, 0, 0)
            ImageViewCompat.setImageTintList(vImage, null)
        } else {
            vImage.setBackgroundResource(R.drawable.bg_onboarding_picture)
            ImageViewCompat.setImageTintList(
                vImage,
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, data.tintColor)
                )
            )
        }
        // The image is set after either branch, so it is applied the same way for photos and
        // icons.
        vImage.setImageResource(data.drawableResource)
    }
}
