/*
 * Hosts the search form either as a full screen or, when the portable flag is set, as a toolbar
 * layout. newInstance writes the arguments and onCreate reads them back. onCreateView inflates the
 * chosen layout and applies a requested start page once. For the full-screen layout, onViewCreated
 * shrinks the card in SDK builds and pads the form for the status bar. Because the instance is
 * retained, its fields outlive configuration changes, which is why the start page is cleared after
 * use.
 */
package ru.cyvatix.screen.searchform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import cyvatix.common.ui.util.statusbar.StatusBarDecoration
import com.google.android.gms.maps.MapsInitializer
import com.ixdelia.utils.BuildInfo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormView
import ru.cyvatix.ui.fragment.BaseFragment
import ru.cyvatix.ui.views.ToolbarSearchFormContainer
import ru.cyvatix.ui.views.fixedview.ViewPager
import ru.bruimafia.officialtickets.R

class SearchFormFragment : BaseFragment(), StatusBarDecoration {

  /**
   * When true, the toolbar layout is used and onViewCreated skips its layout adjustments.
   */
  private var isPortable: Boolean = false
  /**
   * A null value means no start page was requested.
   */
  private var initialPage: Int? = null

  private var disposable: Disposable = Disposables.empty()

  override fun isLightStatusBar(): Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    // A retained fragment keeps isPortable and initialPage across configuration changes instead of
    // being recreated.
    retainInstance = true

    super.onCreate(savedInstanceState)
    arguments?.let {
      isPortable = it.getBoolean(ARG_IS_PORTABLE)
      // The key is checked first because getInt returns 0 for a missing key, and 0 would be read
      // as a real page.
      if (it.containsKey(INITIAL_PAGE)) {
        initialPage = it.getInt(INITIAL_PAGE)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val layoutId = if (isPortable) R.layout.toolbar_search_form else R.layout.fragment_search_form
    val rootView = inflater.inflate(layoutId, container, false)

    // Both layout shapes are tried: the form at the root, or the form's pager inside the toolbar
    // container. Lookups that find nothing stop at a null through the safe calls. The page switch
    // is not animated.
    initialPage?.let { initialPage ->
      rootView.findViewById<SearchFormView>(R.id.searchFormView)?.switchToPage(initialPage, false)
      rootView.findViewById<ToolbarSearchFormContainer>(R.id.toolbarSearchFormContainer)
        ?.findViewById<SearchFormView>(R.id.searchFormView)
        ?.findViewById<ViewPager>(R.id.viewPagerSearchForm)
        ?.setCurrentItem(initialPage, false)
      // Clearing the page stops a later view recreation of the retained instance from resetting
      // the page the user moved to.
      this.initialPage = null
    }

    MapsInitializer.initialize(context)

    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposable.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (!isPortable) {
      val buildInfo = AppComponent.appComponent.appBuildInfo()
      // Example: in SDK builds a 400 px card with a 48 px tab height and an 8 px half margin
      // becomes 344 px tall. requestLayout then applies the changed params.
      if (buildInfo.appType === BuildInfo.AppType.SDK) {
        requireView().findViewById<CardView>(ru.cyvatix.core.R.id.cardView)?.let { cardView ->
          cardView.layoutParams.height = cardView.layoutParams.height -
              resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.sliding_tab_height) -
              resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.guides_half_standard_margin)
          cardView.requestLayout()
        }
      }
      val searchFormView = requireView().findViewById<SearchFormView>(R.id.searchFormView)
      addPaddingForStatusBar(searchFormView)
    }
  }

  companion object {

    const val ARG_IS_PORTABLE = "IS_PORTABLE"
    const val INITIAL_PAGE = "INITIAL_PAGE"

    fun newInstance(isPortable: Boolean = false, initialPage: Int? = null): SearchFormFragment {
      val fragment = SearchFormFragment()
      val args = Bundle()
      args.putBoolean(ARG_IS_PORTABLE, isPortable)
      // INITIAL_PAGE is stored only for a non-null page, which matches the containsKey check in
      // onCreate.
      initialPage?.let { args.putInt(INITIAL_PAGE, it) }
      fragment.arguments = args
      return fragment
    }
  }
}
