/*
 * Renders the profile screen as a diffed list and routes user input to the presenter. Taps from
 * list rows and from the restart-search dialog go into one publish relay, which the presenter
 * reads through viewActions. The presenter drives the screen back by calling bindTo with a new
 * item list, and by asking for the feedback email, the store page or the restart dialog. The
 * dependencies property must be set before the presenter is created, because the component that
 * supplies the presenter is built from it.
 */
package com.calbelor.feature.profile.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.feature.profile.di.DaggerProfileFeatureComponent
import com.calbelor.feature.profile.di.ProfileFeatureDependencies
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.GooglePlayPage
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_profile.*
import ru.cyvatix.core.R

class ProfileFragment : BaseMvpFragment(), ProfileMvpView {
    public override fun createPresenter(): MvpPresenter<*> = component.profilePresenter()

    /**
     * Read by the component factory; if it is still unset when the component is built, the
     * lateinit access throws.
     */
    lateinit var dependencies: ProfileFeatureDependencies
    private val component by nonConfigurationInstance {
        DaggerProfileFeatureComponent.factory().create(dependencies)
    }

    public override fun getLayoutId(): Int =
        R.layout.hl_fragment_profile

    /**
     * A publish relay keeps no history, so actions emitted before the presenter subscribes are
     * dropped.
     */
    private val viewActions = PublishRelay.create<ProfileMvpView.ViewAction>()

    private val profileAdapter = ProfileAdapter(viewActions)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = profileAdapter
    }

    override fun viewActions(): Observable<ProfileMvpView.ViewAction> = viewActions

    override fun bindTo(viewModel: ProfileMvpView.ProfileViewModel) {
        val oldItems = profileAdapter.items
        val newItems = viewModel.items
        // The adapter must already hold the new list when updates are dispatched, because
        // RecyclerView reads positions from it while applying them.
        profileAdapter.items = newItems
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            // Identity and content both use plain equality, so an edited item shows as a removal
            // plus an insertion. For example, old [A, B] and new [A, C] remove B and insert C.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        })
        diffResult.dispatchUpdatesTo(profileAdapter)
    }

    override fun sendFeedbackEmail(intent: Intent) {
        startActivity(intent)
    }

    override fun toGooglePlay() {
        // The store page opened is the one for this app itself, found from its own package name.
        val packageName = requireContext().packageName
        GooglePlayPage.open(requireContext(), packageName)
    }

    override fun showSearchPrefsChangedNotification() {
        val activity = requireActivity()
        val negativeListener = OnDismissDialogListener()
        val positiveListener = OnDismissDialogListener {
            // Only the restart button feeds an action back into the relay that the presenter
            // reads.
            viewActions.accept(ProfileMvpView.ViewAction.OnRestartSearchRequested)
        }
        val content = TwoButtonDialogContent(
            title = R.string.hl_restart_search,
            message = R.string.hl_restart_search_after_prefs_changes,
            firstBtnTxtId = R.string.hl_later,
            secondBtnTxtId = R.string.hl_restart,
            firstBtnClickListener = negativeListener,
            secondBtnClickListener = positiveListener,
        )
        val alertDialog = TwoButtonDialogFactory(activity).createDialog(content)
        // The dialog is built from the listeners, so each listener can be given its dialog
        // reference only after creation.
        negativeListener.dialog = alertDialog
        positiveListener.dialog = alertDialog
        val fragment = AlertDialogFragment()
        fragment.dialog = alertDialog
        fragment.onCancelListener = null
        // The tag identifies this dialog fragment in the activity's fragment manager.
        Dialogs.show(fragment, activity.supportFragmentManager, TAG_RESTART_SEARCH)
    }

    public companion object {
        private const val TAG_RESTART_SEARCH = "RESTART_SEARCH_DIALOG_TAG"
    }
}
