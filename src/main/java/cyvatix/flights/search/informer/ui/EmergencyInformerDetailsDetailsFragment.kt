/*
 * Shows an emergency informer's title and HTML message, driven by a presenter that is created
 * lazily and lives longer than the view. The presenter is built from the fragment's model argument
 * and the informer dependencies found in the provider holder. It is attached in onViewCreated,
 * detached in onDestroyView, and fills the screen through showTitle and showContent. A tap on a
 * link in the message is first tracked as a statistics event, then passed to the router to open
 * the URL.
 */
package cyvatix.flights.search.informer.ui

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.textview.TextViewLinkHandler
import cyvatix.flights.search.informer.di.EmergencyInformerComponentDependencies
import cyvatix.flights.search.informer.domain.EmergencyInformerStatistics
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor
import cyvatix.flights.search.informer.presentation.EmergencyInformerModel
import cyvatix.flights.search.informer.presentation.details.EmergencyInformerDetailsPresenter
import cyvatix.flights.search.informer.presentation.details.EmergencyInformerDetailsView
import com.google.android.gms.internal.ads.FragmentArguments
import kotlinx.android.synthetic.main.emergency_informer_details_bottom_sheet.*
import ru.bruimafia.officialtickets.R

public class EmergencyInformerDetailsDetailsFragment :
  Fragment(R.layout.emergency_informer_details_bottom_sheet),
  EmergencyInformerDetailsView {

  /**
   * Read through the arguments delegate; the presenter factory reads it once, when the presenter
   * is first built.
   */
  var model: EmergencyInformerModel by FragmentArguments.argument(this)

  // The presenter is built once and kept across configuration changes
  public val presenter: EmergencyInformerDetailsPresenter by NonConfigurationInstanceLazy(
    {
      val informerModel = model
      val holder = getDependenciesProviderHolder()
      // Takes the first provider that is an EmergencyInformerComponentDependencies; if none is
      // registered, building the presenter throws, naming the holder.
      val dependencies = holder.dependencies
        .firstOrNull { it is EmergencyInformerComponentDependencies } as? EmergencyInformerComponentDependencies
        ?: throw IllegalStateException(
          "Dependencies ${EmergencyInformerComponentDependencies::class.java.name} not found in $holder"
        )
      val statisticsInteractor = EmergencyInformerStatisticsInteractor(
        dependencies.searchDataRepository(),
        dependencies.emergencyInformerRepository(),
        EmergencyInformerStatistics(dependencies.statisticsTracker())
      )
      EmergencyInformerDetailsPresenter(
        statisticsInteractor,
        dependencies.router,
        informerModel
      )
    },
    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
  )

  override fun onDestroyView() {
    // Detaching before the view is torn down keeps the longer-lived presenter from holding or
    // updating a destroyed view.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attach only after the view exists, since the presenter may call showTitle and showContent at
    // once.
    presenter.attachView(this)

    emergencyMessageView.apply {
      // Runs for each tap on a link in the message, receiving that link's URL.
      movementMethod = TextViewLinkHandler { url: String ->
        val presenter = presenter
        val interactor = presenter.emergencyStatisticsInteractor
        val searchId = interactor.searchDataRepository.searchData?.searchId
        val variantKey = interactor.emergencyInformerRepository.informerMessage?.variantKey
        // The click event is tracked only when both the search ID and the variant key are known;
        // the URL opens either way.
        if (variantKey != null && searchId != null) {
          val params = mapOf("Search ID" to searchId, "variantKey" to variantKey, "URL" to url)
          // Keys such as "Search ID" are wrapped as custom statistics params, with the values
          // unchanged.
          interactor.emergencyInformerStatistics.statisticsTracker.trackEvent(
            StatisticsEvent.EmergencyInformerClick,
            params.mapKeys { StatisticsParam.CustomParam(it.key) }
          )
        }
        presenter.emergencyInformerDetailsRouter.openUrl(presenter.emergencyInformerModel.title, url)
      }
    }
  }

  override fun showContent(content: String) {
    emergencyMessageView.apply {
      // Legacy mode separates block elements with two newlines, while the title's compact mode
      // uses one.
      text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
  }

  override fun showTitle(title: String) {
    emergencyTitleView.apply {
      text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
  }

  public companion object
}
