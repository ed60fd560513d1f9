/*
 * Inflates the item_other layout into a full-width row and forwards taps on its airlines and
 * rate-app texts to OtherViewModel as OtherAction values.
 */
package cyvatix.profile.home.other

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import ru.bruimafia.officialtickets.R

class OtherView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The factory comes from the first ViewModelFactoryDependency in the view's dependency holder;
     * if none is present, it throws IllegalStateException naming the holder.
     */
    private val viewModel: OtherViewModel by viewModels {
        val dependenciesProviderHolder = getDependenciesProviderHolder(this)
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    init {
        inflate(context, R.layout.item_other, this)
        // Width MATCH_PARENT and height WRAP_CONTENT let the row span the list and grow with its
        // content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        clipToPadding = false

        // Both listeners reach viewModel only inside onSafeClick, mapping airlinesTextView to
        // AirlinesClicked and rateAppTextView to RateAppClicked.
        findViewById<TextView>(R.id.airlinesTextView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(AirlinesClicked)
            }
        })

        findViewById<TextView>(R.id.rateAppTextView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(RateAppClicked)
            }
        })
    }
}
