/*
 * A compound avatar view that inflates its own layout and reads a LayoutType from attributes
 * during construction. onFinishInflate then multiplies every default dimension by that type's
 * scaleFactor: the photo size, the badge size and its circular offset, the padding, the border
 * width and the name text size. bindTo fills in the name, photo and social-network badge from a
 * ProfileAvatarViewModel.
 */
package com.calbelor.ui.view.avatar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getSize
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.calbelor.ui.view.R.styleable
import kotlinx.android.synthetic.main.hl_view_profile_avatar.view.*
import ru.cyvatix.core.R

class ProfileAvatarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var layoutType: LayoutType

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.hl_view_profile_avatar, this, true)

        context.theme.obtainStyledAttributes(attrs, styleable.ProfileAvatarView, 0, 0).apply {
            // The attribute integer is used as the enum ordinal, so 0 (the default) gives
            // COLLAPSED and 1 gives EXPANDED.
            layoutType = LayoutType.values()[getInt(0, 0)]
            recycle()
        }
    }

    fun bindTo(viewModel: ProfileAvatarViewModel) {
        nameView.text = viewModel.name
        photoView.setImageURI(viewModel.photoUrl)
        // socialNetworkStyle must be non-null here, or the !! throws a NullPointerException.
        socialNetworkIconView.setImageResource(viewModel.socialNetworkStyle!!.icon)
        socialNetworkIconView.setBackgroundColor(getColor(viewModel.socialNetworkStyle!!.backgroundColor))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        photoView.layoutParams = photoView.layoutParams.apply {
            // For example, EXPANDED (factor 2) with a default photo size of 40 px gives an 80 px
            // photo.
            width = layoutType.scaleFactor * getSize(R.dimen.hl_profile_avatar_default_photo_size)
            height = layoutType.scaleFactor * getSize(R.dimen.hl_profile_avatar_default_photo_size)
        }
        (photoView.hierarchy as GenericDraweeHierarchy)
            .setRoundingParams(
                RoundingParams().apply {
                    setRoundAsCircle(true)
                }
            )

        socialNetworkIconView.layoutParams =
            (socialNetworkIconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = layoutType.scaleFactor *
                    getSize(R.dimen.hl_profile_avatar_default_social_network_icon_size)
                height = layoutType.scaleFactor *
                    getSize(R.dimen.hl_profile_avatar_default_social_network_icon_size)
                // circleRadius is the distance from the photo's center to the badge's center.
                // Setting it to the scaled half photo size puts the badge on the photo's edge, for
                // example 40 px at factor 2 with a 40 px default photo.
                circleRadius = layoutType.scaleFactor *
                    (getSize(R.dimen.hl_profile_avatar_default_photo_size) / 2)
            }
        socialNetworkIconView.setPadding(
            layoutType.scaleFactor *
                getSize(R.dimen.hl_profile_avatar_default_social_network_icon_padding)
        )

        socialNetworkIconView.setBorderColor(Color.WHITE)
        socialNetworkIconView.borderWidth =
            layoutType.scaleFactor *
                getSize(R.dimen.hl_profile_avatar_default_social_network_icon_border_width)

        // The size is applied in raw pixels, so the scaled value from getSize is used without
        // further conversion.
        nameView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            layoutType.scaleFactor * getSize(R.dimen.hl_profile_avatar_default_name_text_size).toFloat()
        )
    }

    /**
     * scaleFactor is a whole-number multiplier applied to each default dimension in
     * onFinishInflate.
     */
    enum class LayoutType(val scaleFactor: Int) {
        COLLAPSED(1),
        EXPANDED(2)
    }
}
