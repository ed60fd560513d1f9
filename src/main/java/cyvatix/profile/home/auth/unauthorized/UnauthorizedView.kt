/*
 * Card shown to a signed-out user in the profile home list, built entirely in its initializer: it
 * inflates its layout, writes the app name into one description and routes login button clicks to
 * UnauthorizedViewModel. The view model comes from the viewModels delegate, with a factory found
 * among the dependencies of the enclosing provider holder.
 */
package cyvatix.profile.home.auth.unauthorized

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.bruimafia.officialtickets.R

class UnauthorizedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewModel: UnauthorizedViewModel by viewModels {
        // Looks up the view model factory among the dependencies of the hosting component
        val holder = getDependenciesProviderHolder()
        // The first matching dependency is used; if none is registered, an IllegalStateException
        // naming the holder is thrown instead of returning a null factory.
        val dependency = holder.dependencies.firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException("Dependencies ${ViewModelFactoryDependency::class.java.simpleName} not found in $holder")
        dependency.factory()
    }

    init {
        inflate(context, R.layout.item_profile_user_not_registered_header, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        clipToPadding = false

        val appName = CyvatixDependencies.dependencies.appBuildInfo().appName
        findViewById<TextView>(R.id.tvThirdDescription).text = getString(
            ru.cyvatix.core.R.string.profile_fourth_description,
            appName,
        )
        // Only the button sends LoginClicked to the view model, not a tap anywhere on the card.
        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onUIEvent(LoginClicked)
            }
        })
    }
}
