/*
 * Hosts the plain search-results screen by inflating its layout and handing the base fragment a
 * presenter taken from a Dagger component. The component is built lazily from the cached-results
 * argument and kept in a view-model-backed holder so it survives configuration changes. A
 * component passed back as a snapshot replaces the lazily built one.
 */
package ru.cyvatix.screen.results.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.gms.internal.ads.FragmentArguments
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.results.di.DaggerResultsComponent
import ru.cyvatix.screen.results.contract.ResultsView
import ru.cyvatix.screen.results.di.ResultsComponent
import ru.cyvatix.screen.results.factory.CachedResultsInfo
import ru.cyvatix.screen.results.presenter.BaseResultsPresenter

class ResultsFragment : BaseResultsFragment<ResultsView>() {
  companion object {}

  /**
   * May be null; the component builder accepts it as is.
   */
  private var cachedResultsInfo: CachedResultsInfo? by FragmentArguments.argumentNullable(this)

  private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<ResultsComponent>(
    {
      DaggerResultsComponent.builder()
        .appComponent(AppComponent.appComponent)
        .cachedResultsInfo(cachedResultsInfo)
        .build()
    },
    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
  )
  private val component by nonConfigurationInstanceDelegate

  /**
   * attachToRoot is false because the fragment manager adds the returned view to the container
   * itself.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_results, container, false)
  }

  override fun createPresenter(): BaseResultsPresenter<ResultsView> = component.getPresenter()
  override fun takeSnapshot(): Any = component

  /**
   * Only a ResultsComponent is accepted; other snapshot types leave the lazy builder untouched.
   */
  override fun setInitialSnapshot(snapshot: Any?) {
    if (snapshot is ResultsComponent) {
      nonConfigurationInstanceDelegate.forcedValue = snapshot
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
