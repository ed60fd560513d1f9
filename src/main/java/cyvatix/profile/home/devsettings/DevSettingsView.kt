/*
 * Clickable card in the profile home list that leads to developer settings: the initializer
 * inflates a shared single-text card layout, writes a fixed label with its own text style and
 * color, and forwards clicks to DevSettingsViewModel. The view model is obtained through the
 * viewModels delegate, with a factory taken from the enclosing dependency provider holder.
 */
package cyvatix.profile.home.devsettings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import ru.bruimafia.officialtickets.R

class DevSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewModel: DevSettingsViewModel by viewModels {
        // Looks up the view model factory among the dependencies of the hosting component
        val holder = getDependenciesProviderHolder()
        // Throws IllegalStateException naming the holder when no ViewModelFactoryDependency is
        // present; if there are several, the first one is used.
        val dependency = holder.dependencies.firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException("Dependencies ${ViewModelFactoryDependency::class.java.simpleName} not found in $holder")
        dependency.factory()
    }

    init {
        inflate(context, R.layout.item_single_text_in_card, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        clipToPadding = false

        with(findViewById<TextView>(ru.cyvatix.core.R.id.textView)) {
            text = "Dev settings ✨🦄"
            setTextAppearance(ru.cyvatix.core.R.style.TextAppearance_Body1)
            setTextColor(getColor(ru.cyvatix.core.R.color.purple_800))
        }

        // The listener is set on the whole card, so a tap anywhere on it sends DevSettingsClicked.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onUIEvent(DevSettingsClicked)
            }
        })
    }
}
