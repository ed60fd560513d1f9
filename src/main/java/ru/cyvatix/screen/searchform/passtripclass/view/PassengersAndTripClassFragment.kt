/*
 * Hosts the passengers-and-class picker. It builds the view around a presenter taken from a lazily
 * created component and seeds that presenter from model when one is given.
 */
package ru.cyvatix.screen.searchform.passtripclass.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import ru.cyvatix.screen.searchform.passtripclass.presenter.PassTripClassPresenter
import ru.cyvatix.screen.searchform.rootsearchform.model.PassengersAndTripClassModel
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

internal class PassengersAndTripClassFragment : BaseFragment() {

    var model: PassengersAndTripClassModel? = null

    /**
     * Built once on first access through the factory, with the fragment's view-model holder passed
     * to the lazy delegate.
     */
    private val component: PassengersAndTripClassComponent by NonConfigurationInstanceLazy(
        {
            DaggerPassengersAndTripClassComponent.factory().create(appComponent())
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the fragment keeps model and the component reference across configuration
        // changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val presenter = component.presenter
        return PassTripClassView(context, presenter).apply {
            // A fixed id lets Android save and restore this view's state through
            // PassTripClassSavedState.
            id = R.id.passTripPickerId
            // With no model, the presenter keeps whatever values it already holds, and both must
            // be set before the view attaches.
            model?.let {
                (getPresenter() as PassTripClassPresenter).apply {
                    passengers = it.passengers
                    tripClass = it.tripClass
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
