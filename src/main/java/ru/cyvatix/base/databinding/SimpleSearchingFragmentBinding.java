/*
 * Binds the search-results waiting screen, whose root must be a ConstraintLayout. inflate creates
 * the layout detached, optionally adds it to a parent and calls bind. bind checks the required
 * views and lets mapContainer and sideMenu be absent. It wraps two included sub-layouts in their
 * own binding classes: searchParamsView always, and sideMenu only when present. The binding
 * exposes the root, the optional map container, the search-params sub-binding and the toolbar
 * wrapper.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.flights.search.results.databinding.ResultsSideMenuBinding;
import cyvatix.flights.search.results.databinding.ViewSearchParamsToolbarBinding;
import cyvatix.flights.search.results.ui.view.SearchingPlaceHolder;

import com.ixdelia.ui.progress.PlanesProgressView;

import ru.cyvatix.core.R;

public final class SimpleSearchingFragmentBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with ID mapContainer; callers must check before use.
   */
  @Nullable
  public final FrameLayout mapContainer;

  /**
   * Built by ViewSearchParamsToolbarBinding.bind over the view with ID searchParamsView, which
   * bind requires, so it is set whenever construction succeeds.
   */
  @NonNull
  public final ViewSearchParamsToolbarBinding searchParamsView;

  @NonNull
  public final FrameLayout toolbarWrapper;

  public SimpleSearchingFragmentBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppBar appBar, @Nullable FrameLayout mapContainer,
      @NonNull SearchingPlaceHolder noResults, @NonNull PlanesProgressView progressView,
      @NonNull TextView searchMessage, @NonNull ViewSearchParamsToolbarBinding searchParamsView,
      @Nullable ResultsSideMenuBinding sideMenu, @NonNull FrameLayout toolbarWrapper,
      @NonNull TextView tvTicketsFound) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.searchParamsView = searchParamsView;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSearchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSearchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and the IDs noResults, progressView, searchMessage and tvTicketsFound come from
    // the fully qualified R; the other IDs come from the imported core R.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.simple_searching_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSearchingFragmentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID; optional views may be null.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // Optional: there is no break, and id is overwritten by the next required lookup, so
      // mapContainer is never named in the error.
      FrameLayout mapContainer = rootView.findViewById(id);

      id = ru.bruimafia.officialtickets.R.id.noResults;
      SearchingPlaceHolder noResults = rootView.findViewById(id);
      if (noResults == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.progressView;
      PlanesProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.searchMessage;
      TextView searchMessage = rootView.findViewById(id);
      if (searchMessage == null) {
        break missingId;
      }

      id = R.id.searchParamsView;
      // This is found as a plain View because its contents are bound by
      // ViewSearchParamsToolbarBinding.bind; only its absence is reported here, under the
      // searchParamsView ID.
      View searchParamsView = rootView.findViewById(id);
      if (searchParamsView == null) {
        break missingId;
      }
      ViewSearchParamsToolbarBinding binding_searchParamsView = ViewSearchParamsToolbarBinding.bind(searchParamsView);

      id = R.id.sideMenu;
      View sideMenu = rootView.findViewById(id);
      // An absent side menu yields a null sub-binding instead of an error; a present one is
      // wrapped by ResultsSideMenuBinding.bind.
      ResultsSideMenuBinding binding_sideMenu = sideMenu != null ? ResultsSideMenuBinding.bind(sideMenu) : null;

      id = R.id.toolbarWrapper;
      FrameLayout toolbarWrapper = rootView.findViewById(id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvTicketsFound;
      TextView tvTicketsFound = rootView.findViewById(id);
      if (tvTicketsFound == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups have succeeded.
      return new SimpleSearchingFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appBar,
          mapContainer, noResults, progressView, searchMessage, binding_searchParamsView,
          binding_sideMenu, toolbarWrapper, tvTicketsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
