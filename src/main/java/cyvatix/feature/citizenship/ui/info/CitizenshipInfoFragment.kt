/*
 * Shows the citizenship info screen and turns its two button clicks into actions for
 * CitizenshipInfoViewModel. The Dagger component is built lazily from the host's dependency
 * providers and kept in a NonConfigurationInstanceHolder view model, so it outlives configuration
 * changes. The view model factory comes from that component, so the first use of viewModel also
 * builds the component. Each click listener is a MonkeySafeClickListener whose onSafeClick sends
 * the action.
 */
package cyvatix.feature.citizenship.ui.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.feature.citizenship.di.CitizenshipComponent
import cyvatix.feature.citizenship.di.CitizenshipDependencies
import cyvatix.feature.citizenship.di.DaggerCitizenshipComponent
import cyvatix.library.viewbinding.viewBinding
import cyvatix.profile.citizenship.feature.databinding.FragmentCitizenshipInfoBinding
import ru.bruimafia.officialtickets.R

class CitizenshipInfoFragment : Fragment(R.layout.fragment_citizenship_info) {

    // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val component: CitizenshipComponent by NonConfigurationInstanceLazy(
        {
            // Takes the first provider that implements CitizenshipDependencies. If there is none,
            // it throws IllegalStateException naming the holder, so a host without these
            // dependencies fails as soon as the component is first needed.
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is CitizenshipDependencies } as? CitizenshipDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${CitizenshipDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            DaggerCitizenshipComponent
                .factory()
                .create(dependencies)
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    private val binding by viewBinding(FragmentCitizenshipInfoBinding::bind)
    /**
     * The factory lookup is lazy too, so component resolution is deferred until the first click
     * calls handleAction.
     */
    private val viewModel by viewModels<CitizenshipInfoViewModel> { component.viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is read here, after the view exists, because viewBinding binds the
        // fragment's created view.
        with(binding) {
            haveRussianCitizenshipButton.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(CitizenshipInfoViewAction.HaveRussianCitizenshipClicked)
                }
            })

            chooseCitizenshipButton.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(CitizenshipInfoViewAction.ChooseCitizenshipClicked)
                }
            })
        }
    }

    companion object
}
