/*
 * Shows live flight-search results: a Dagger component built from the fragment's cached-results
 * argument supplies the presenter, and the presenter drives the progress bar, empty-results view,
 * actions panel and scrolling through the view methods below. The component is kept across
 * configuration changes through a view-model-backed holder, and it can also be handed back through
 * the snapshot methods. A shared placeholder animator feeds the progress bar. Its cancel listener
 * hides progress and asks for a results refresh. The listener is attached when the view is created
 * and detached when the view is destroyed.
 */
package ru.cyvatix.screen.results.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator
import com.google.android.gms.internal.ads.FragmentArguments
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.isExploreMergedTab
import ru.cyvatix.screen.results.contract.RealtimeResultsView
import ru.cyvatix.screen.results.di.DaggerRealtimeResultsComponent
import ru.cyvatix.screen.results.di.RealtimeResultsComponent
import ru.cyvatix.screen.results.factory.CachedResultsInfo
import ru.cyvatix.screen.results.presenter.BaseResultsPresenter

class RealtimeResultsFragment : BaseResultsFragment<RealtimeResultsView>(), RealtimeResultsView {
  companion object {}

  /**
   * Nullable argument read from the fragment's arguments and passed into the component builder, so
   * it must already be set when the component is first built.
   */
  private var cachedResultsInfo: CachedResultsInfo? by FragmentArguments.argumentNullable(this)

  /**
   * The builder block runs only when no retained or forced component exists; the holder is looked
   * up in this fragment's viewModelStore.
   */
  private val retainInstanceDelegate = NonConfigurationInstanceLazy<RealtimeResultsComponent>(
    {
      DaggerRealtimeResultsComponent.builder()
        .appComponent(AppComponent.appComponent)
        .cachedResultsInfo(cachedResultsInfo)
        .build()
    },
    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
  )
  private val component by retainInstanceDelegate

  override fun createPresenter(): BaseResultsPresenter<RealtimeResultsView> = component.getPresenter()
  override fun takeSnapshot(): Any = component

  /**
   * A snapshot of any other type is ignored, leaving the lazy builder in charge.
   */
  override fun setInitialSnapshot(snapshot: Any?) {
    if (snapshot is RealtimeResultsComponent) {
      retainInstanceDelegate.forcedValue = snapshot
    }
  }

  private var isScrollingEnabled: Boolean = true

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Returning true consumes the touch, so while scrolling is disabled the RecyclerView never
    // receives drag events.
    binding.recyclerView.setOnTouchListener { _, _ -> !isScrollingEnabled }

    binding.realtimeProgressBar.run {
      val listener = object : AnimatorListenerAdapter() {
        // Refreshes results without scrolling to the top or animating, so the list appears in
        // place once the placeholder animation ends.
        override fun onAnimationCancel(animation: Animator) {
          with(component.getPresenter()) {
            this.view.hideProgress()
            resultsInteractor.requestResultViewModelUpdate(scrollToTop = false, animate = false)
          }
        }
      }
      // resultsPlaceholderAnimator is not owned by this view, so the listener is stored for
      // removal in onDestroyView; otherwise each view recreation would add another listener.
      resultsPlaceholderAnimator.addListener(listener)
      placeholderAnimationCancelListener = listener

      setAnimator(resultsPlaceholderAnimator)
    }

    binding.noResultsView.setOnNewSearchClickListener {
      isExploreMergedTab()
      presenter.router.openSearchForm(false)
    }
  }

  override fun showActionsPanel() {
    binding.fapActions?.fadeIn()
  }

  override fun hideActionsPanel() {
    binding.fapActions?.fadeOut()
  }

  override fun showProgress() {
    binding.realtimeProgressBar.fadeIn()
  }

  override fun hideProgress() {
    binding.realtimeProgressBar.fadeOut()
  }

  override fun showPlaceholder(title: String, content: String) {
    binding.noResultsView.setData(title, content)
    binding.noResultsView.fadeIn()
  }

  override fun hidePlaceholder() {
    binding.noResultsView.fadeOut()
  }

  override fun startPlaceholderAnimation() {
    // Prevents restarting an animation that is already running.
    if (!resultsPlaceholderAnimator.isStarted) {
      resultsPlaceholderAnimator.start()
    }
  }

  override fun stopPlaceholderAnimation() {
    // Only raises the animator's cancelScheduled flag; progress hiding and the refresh are left to
    // the cancel listener above.
    resultsPlaceholderAnimator.cancelScheduled = true
  }

  override fun disableScrolling() {
    isScrollingEnabled = false
  }

  override fun enableScrolling() {
    isScrollingEnabled = true
  }

  private var placeholderAnimationCancelListener: Animator.AnimatorListener? = null

  override fun onDestroyView() {
    // Detaches before the base teardown so the shared animator keeps no reference to this
    // destroyed view.
    placeholderAnimationCancelListener?.let { resultsPlaceholderAnimator.removeListener(it) }
    super.onDestroyView()
  }
}
