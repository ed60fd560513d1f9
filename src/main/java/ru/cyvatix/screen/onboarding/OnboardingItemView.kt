/*
 * Inflates the onboarding item layout into itself and fills it from an OnboardingItemViewModel: a
 * badge, header and message text, and one OnboardingPictureView per picture. The init block must
 * run before setData, because the getters find the children that the inflation adds.
 */
package ru.cyvatix.screen.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.bruimafia.officialtickets.R

class OnboardingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // Views are looked up on every access
    private val vTvNewBadge: TextView get() = findViewById(R.id.tvNewBadge)
    private val vTvHeader: TextView get() = findViewById(R.id.tvHeader)
    private val vTvMessage: TextView get() = findViewById(R.id.tvMessage)
    private val vLLImagesContainer: LinearLayout get() = findViewById(R.id.llImagesContainer)

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_onboarding_item, this, true)
    }

    /**
     * Picture views are created and appended in list order. An empty list adds nothing to the
     * container.
     */
    fun setData(data: OnboardingItemViewModel) {
        // INVISIBLE rather than GONE, so the hidden badge still takes up its space in the layout.
        vTvNewBadge.visibility = if (data.showNewBadge) VISIBLE else INVISIBLE
        vTvHeader.text = data.header
        vTvMessage.text = data.message
        data.pictures.forEach {
            val picture = OnboardingPictureView(context)
            picture.setData(it)
            vLLImagesContainer.addView(picture)
        }
    }

}
