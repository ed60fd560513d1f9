/*
 * Renders the information row of the profile home list and connects it to InformationViewModel.
 * Clicks on the two text items are forwarded to the view model as actions. While the view is
 * attached to a window, it subscribes to the state stream to fill the application text and to the
 * event stream to show toasts. Both subscriptions go into one CompositeDisposable that is cleared
 * on detach, so each attach starts fresh subscriptions.
 */
package cyvatix.profile.home.information

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.rx.addTo
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import io.reactivex.disposables.CompositeDisposable
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

internal class InformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val viewModel: InformationViewModel by viewModels {
        // The view model factory is looked up among the dependencies of the hosting component
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // Takes the first matching entry. If none is present, it throws IllegalStateException
        // naming the holder, rather than failing later with a null factory.
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    private val disposables = CompositeDisposable()

    init {
        inflate(context, R.layout.item_information, this)
        // Set in code because the view is built directly from a context rather than inflated into
        // a parent.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Each click only becomes an action, and all work is left to the view model.
        findViewById<TextView>(R.id.applicationInfoView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(ApplicationInfoClicked)
            }
        })

        findViewById<TextView>(R.id.licenseAgreementView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(LicenseAgreementClicked)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The state relay already holds a value from the view model's init, so the text is set as
        // soon as the view attaches, with appName and appVersion formatted by
        // application_name_pattern.
        viewModel
            .stateObservable
            .subscribe { state ->
                findViewById<TextView>(R.id.applicationInfoView).text = getString(
                    CoreR.string.application_name_pattern,
                    state.appName,
                    state.appVersion
                )
            }
            .addTo(disposables)

        // Events come from a PublishRelay, so any emitted while the view is detached are not
        // replayed on reattach.
        viewModel.eventObservable
            .subscribe { event ->
                when (event) {
                    // Toasts are shown through the application context rather than the view's own
                    // context.
                    AppVersionClipped -> context?.applicationContext?.let {
                        Toast.makeText(it, it.getString(CoreR.string.app_version_clipped), Toast.LENGTH_SHORT).show()
                    }
                    NoInternetConnection -> context?.applicationContext?.let {
                        Toast.makeText(it, it.getString(CoreR.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // reattach can add new ones.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
