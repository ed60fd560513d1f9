/*
 * Shows the settings rows, sends each row tap to the view model as an action, and renders the
 * state the view model emits. It subscribes to state when attached to a window and clears that
 * subscription when detached, so rows are only updated while the view is on screen. Rendering sets
 * the row values, shows or hides optional rows with their dividers, and opens or closes a progress
 * dialog through the host activity.
 */
package cyvatix.profile.home.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.extractActivity
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.item_settings.view.*
import ru.cyvatix.ui.DialogDelegate
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.dialogs.ProgressDialogWindow
import ru.bruimafia.officialtickets.R

class SettingsView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, null) {

    /**
     * The factory comes from the dependencies reached through getDependenciesProviderHolder; if
     * none matches, building the view model throws IllegalStateException naming the holder.
     */
    private val viewModel: SettingsViewModel by viewModels {
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // Looks up the first registered dependency that provides the view model factory
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.simpleName} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    /**
     * Null when the context does not resolve to a BaseActivity; then no progress dialog is ever
     * created, and dismissal is skipped by the safe call.
     */
    private val dialogDelegate: DialogDelegate? = (context.extractActivity() as? BaseActivity)?.dialogDelegate

    /**
     * Holds the state subscription; clear() disposes it but keeps the container usable, so a later
     * attach can add a new one.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Inflates into this view, so the row views referenced below exist as its children.
        View.inflate(context, R.layout.item_settings, this)

        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        clipToPadding = false

        // Each row sends exactly one fixed action object; the view model decides what follows.
        currencyView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(CurrencyClicked)
        })

        regionView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(RegionClicked)
        })

        citizenshipView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(CitizenshipClicked)
        })

        unitSystemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(UnitSystemClicked)
        })

        pricesDisplayView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(PricesDisplayClicked)
        })

        notificationSettingsView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(NotificationSettingsClicked)
        })

        safetyDataView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewModel.handleAction(SafetyDataClicked)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new subscription is made on every attach, matching the clear on every detach.
        viewModel.stateObservable
            .subscribe(::bind)
            .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        // Cleared before super so no state is rendered into a detached view.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun bind(state: SettingsViewState): Unit = with(state) {
        currencyValueView.text = currency
        regionValueView.text = region

        // Row and divider switch together so a hidden row leaves no stray divider.
        citizenshipDividerView.isVisible = isCitizenshipVisible
        citizenshipView.isVisible = isCitizenshipVisible
        citizenshipValueView.text = citizenship.name

        unitSystemValueView.text = unitSystem
        pricesDisplayValueView.text = pricesDisplay

        notificationSettingsDivider.isVisible = isVisibleNotificationSettings
        notificationSettingsView.isVisible = isVisibleNotificationSettings

        safetyDataDivider.isVisible = isVisibleSafetyData
        safetyDataView.isVisible = isVisibleSafetyData

        // While updating with a dialog already visible, nothing happens, so repeated emissions do
        // not stack dialogs; once updating is false, dismissal is requested on every emission.
        if (isDataUpdating && dialogDelegate != null && !dialogDelegate.isDialogVisible) {
            dialogDelegate.createDialog(ProgressDialogWindow())
        } else if (!isDataUpdating) {
            dialogDelegate?.dismissDialog()
        }
    }
}
