/*
 * Shows the subscription options sheet for one direction, named by the "arg_direction_id"
 * argument, and passes user actions to the presenter. onCreate builds the presenter from the
 * Dagger component. onViewCreated wires the cancel text and the flexibility switch, then asks the
 * presenter to load the options. bindView later sets the switch from the loaded data. When the
 * view is destroyed, the switch state goes to the presenter so it can save a changed flexibility.
 */
package ru.cyvatix.screen.subcriptionoptions.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import cyvatix.common.ui.util.MonkeySafeClickListener

import kotlinx.android.synthetic.main.fragment_subscription_options.*

import ru.cyvatix.core.R as CoreR
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class SubscriptionOptionsFragment : BaseMvpFragment<SubscriptionOptionsMvpView, SubscriptionOptionsPresenter>(),
    SubscriptionOptionsMvpView {

    /**
     * Read from the arguments on every access. A missing argument throws IllegalArgumentException,
     * so the fragment must be created with "arg_direction_id" set.
     */
    val directionId: String
        get() = arguments?.getString("arg_direction_id")
            ?: throw IllegalArgumentException("directionId must be not null or empty")

    /**
     * Built when the fragment is constructed. onCreate takes the repository, schedulers,
     * connectivity check, statistics and router from it.
     */
    private val component = DaggerSubscriptionOptionsComponent
        .builder()
        .appComponent(appComponent())
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val interactor = SubscriptionOptionsInteractor(
            component.directionSubscriptionsRepository()
        )
        presenter = SubscriptionOptionsPresenter(
            interactor,
            component.rxSchedulers(),
            component.deviceDataProvider(),
            component.asAppStatistics(),
            component.appRouter()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscription_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, so the click listener and the load call below share the same id.
        val directionId = this.directionId

        tvSubscriptionCancel.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.onUnsubscribeClick(directionId)
            }
        })

        // The one-day plural form (quantity 1, format argument 1) is appended to the flexibility
        // title.
        switchFlexibility.text = "${getString(CoreR.string.explore_date_picker_flibility_title)} " +
                resources.getQuantityString(CoreR.plurals.explore_search_days_range, 1, 1)

        // bindView setting isChecked also fires this listener when the state changes.
        // currentFlexibility therefore follows the loaded value as well as user toggles.
        switchFlexibility.setOnCheckedChangeListener { _, isChecked ->
            presenter.currentFlexibility = isChecked
        }

        presenter.onLoadSubscriptionOptions(directionId)
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView(), while the switch still belongs to the view.
        val flexible = switchFlexibility.isChecked
        presenter.onClose(directionId, flexible)
        super.onDestroyView()
    }

    override fun bindView(viewModel: SubscriptionOptionsViewModel) {
        switchFlexibility.isChecked = viewModel.isFlexibleSubscription
    }

    override fun createPresenter() = presenter

    override fun showToastNoInternetAvailable() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun displayError(throwable: Throwable) {
        requireContext().applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.label_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

}
