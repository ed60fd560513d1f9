/*
 * Shows the profile home screen: a list drawn from the view model's state, plus a toolbar logout
 * button. A Dagger component built from the constructor's dependencies supplies one view model
 * factory, which serves this fragment's view model and is also offered to other code through
 * dependencies. onViewCreated wires the adapter, the logout click and two view model
 * subscriptions, which onDestroyView clears. The logout request itself is added to the view
 * model's disposables, not the fragment's.
 */
package cyvatix.profile.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_profile_home.*
import ru.bruimafia.officialtickets.R

class ProfileHomeFragment(
    dependencies: ProfileHomeDependencies
) : Fragment(R.layout.fragment_profile_home), HasComponentDependencies {

    /**
     * Built on first access, whether that comes from viewModels or from a caller of
     * viewModelFactoryDependency; both then share the same factory instance.
     */
    private val viewModelFactory by lazy {
        DaggerProfileHomeComponent
            .builder()
            .profileHomeDependencies(dependencies)
            .build()
            .profileHomeViewModelFactory
    }

    private val viewModel: ProfileHomeViewModel by viewModels { viewModelFactory }

    private val adapter: ProfileHomeAdapter by lazy {
        ProfileHomeAdapter()
    }

    private val disposables = CompositeDisposable()
    /**
     * Listed in dependencies so code looking up ComponentDependencies can get this screen's
     * factory.
     */
    private val viewModelFactoryDependency = object : ViewModelFactoryDependency {
        override fun factory(): ViewModelProvider.Factory {
            return viewModelFactory
        }
    }

    override val dependencies: List<ComponentDependencies>
        get() = listOf(viewModelFactoryDependency)

    /**
     * clear() disposes the current view subscriptions but leaves the container usable, so a
     * recreated view can add new ones in onViewCreated.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            ProfileHomeItemDecoration(
                context = requireContext(),
                verticalOffsetPx = resources.getDimensionPixelSize(R.dimen.profile_vertical_margin),
                horizontalOffsetPx = resources.getDimensionPixelSize(R.dimen.profile_horizontal_margin),
            )
        )

        btnToolbarLogout.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                // Logging out needs a connection; without one, report it and show a toast
                if (!viewModel.loginInteractor.isInternetAvailable()) {
                    viewModel.loginStatsInteractor.sendNoConnectionEvent()
                    viewModel.eventRelay.accept(ShowNoInternetToast)
                } else {
                    // The progress flag is raised before the request starts, and doFinally lowers
                    // it after completion, error or disposal.
                    viewModel.progressRelay.accept(true)
                    viewModel.loginInteractor.logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { viewModel.progressRelay.accept(false) }
                        .subscribe()
                        .addTo(viewModel.disposables)
                }
            }
        })
        viewModel.stateObservable.subscribe { state ->
            adapter.items = state.screenItems
            // Each state replaces the whole list and redraws every row.
            adapter.notifyDataSetChanged()
            // The three views follow logoutButtonState: for IN_PROGRESS the progress bar shows and
            // the button hides, and for INVISIBLE the whole wrapper is gone.
            logoutBtnWrapper.isGone = state.logoutButtonState == ProfileHomeViewState.LogoutButtonState.INVISIBLE
            pbLogout.isVisible = state.logoutButtonState == ProfileHomeViewState.LogoutButtonState.IN_PROGRESS
            btnToolbarLogout.isVisible = state.logoutButtonState == ProfileHomeViewState.LogoutButtonState.VISIBLE
        }.addTo(disposables)
        viewModel.eventObservable.subscribe { event ->
            when (event) {
                ShowNoInternetToast -> {
                    // The toast uses the application context rather than the fragment's own.
                    requireContext().applicationContext?.let { context ->
                        val message = context.getString(ru.cyvatix.core.R.string.search_toast_no_internet_connection)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Unit
            }
        }.addTo(disposables)
    }
}
