/*
 * Shows the details for one travel restriction. The component is built from the fragment's params
 * argument and a dependency object taken from the provider holder. Once the view exists, an MVP
 * lifecycle observer binds the presenter to the view lifecycle, and the recycler view is set up.
 * The presenter then calls render with view states, which set the title, an open or closed tint
 * and label, an optional summary and the list items. Any user actions leave through
 * observeActions.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.mvp.MvpLifecycleObserver
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.argument
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import com.jakewharton.rxrelay2.PublishRelay
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_restrictions_details.*
import ru.bruimafia.officialtickets.R

class RestrictionDetailsFragment : Fragment(R.layout.fragment_restrictions_details), RestrictionDetailsView {

  /**
   * Read from the fragment arguments, and read again when the component is first built.
   */
  var params: RestrictionDetailsParams by argument()
  /**
   * Created once per fragment instance, so the same adapter is reattached each time the view is
   * recreated.
   */
  private val adapter = GroupAdapter<GroupieViewHolder>()

  // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
  private val component: RestrictionDetailsComponent by NonConfigurationInstanceLazy(
    {
      // The params are captured here, so the component keeps the arguments present when it was
      // first built.
      val detailsParams = params
      val dependenciesProviderHolder = getDependenciesProviderHolder()
      // Uses the first holder entry that implements the dependencies interface. If none does, it
      // throws rather than building a component without its dependencies.
      val dependencies = dependenciesProviderHolder.dependencies
        .firstOrNull { it is RestrictionDetailsDependencies } as? RestrictionDetailsDependencies
        ?: throw IllegalStateException(
          "Dependencies ${RestrictionDetailsDependencies::class.java.name} not found in $dependenciesProviderHolder"
        )
      // The factory pairs the dependencies with the params, so the presenter can get both by
      // injection.
      DaggerRestrictionDetailsComponent.factory().create(
        dependencies,
        detailsParams
      )
    },
    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
  )

  /**
   * A publish relay replays nothing, so only subscribers already present receive an action. It
   * never sends an error or a completion.
   */
  private val actionsRelay = PublishRelay.create<RestrictionDetailsView.Action>()
  override fun observeActions(): Observable<RestrictionDetailsView.Action> = actionsRelay

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter comes through a lambda, so the component is only built when the observer first
    // asks for it. Because the observer sits on the view lifecycle, binding ends with the view
    // rather than the fragment.
    val mvpLifeCycleObserver = MvpLifecycleObserver(this, { component.presenter() })
    viewLifecycleOwner.lifecycle.addObserver(mvpLifeCycleObserver)
    detailsRecyclerView.apply {
      // With no animator, list changes appear at once instead of animating.
      itemAnimator = null
      adapter = this@RestrictionDetailsFragment.adapter
      layoutManager = LinearLayoutManager(requireContext())
    }
  }

  override fun render(viewState: RestrictionsDetailsViewState) {
    titleTextView.text = viewState.title
    // isOpen picks both the indicator tint and the label below. For example, false gives the close
    // color and the closed-for-tourists string.
    val indicatorColor = if (viewState.isOpen) R.color.explore_covid_info_indicator_open else R.color.explore_covid_info_indicator_close
    ViewCompat.setBackgroundTintList(indicatorVew, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), indicatorColor)))
    ViewCompat.setBackgroundTintMode(indicatorVew, PorterDuff.Mode.SRC_IN)
    restrictionsTitleTextView.setText(if (viewState.isOpen) {
      ru.cyvatix.core.R.string.travel_restrictions_opened_for_tourists
    } else {
      ru.cyvatix.core.R.string.travel_restrictions_closed_for_tourists
    })
    // The summary is shown only if it is neither null nor empty. When it is hidden, the old text
    // stays in the view because no text is set.
    restrictionsDetailsTextView.isVisible = viewState.summary.isNullOrEmpty().not()
    if (viewState.summary.isNullOrEmpty().not()) {
      restrictionsDetailsTextView.text = viewState.summary
    }
    // Asks the layer to redraw after its children have changed.
    restrictionsDetailsLayer.invalidate()
    // Groupie compares the new items with the current ones and applies only the differences.
    adapter.update(viewState.items)
  }


  companion object

}
