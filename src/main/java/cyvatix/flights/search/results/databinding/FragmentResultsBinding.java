/*
 * Binds the views of the fragment_results layout into typed fields so callers avoid repeated
 * findViewById lookups. inflate creates the layout and passes its root to bind, which looks up
 * each child by id, wraps four child views in their own binding objects, and hands everything to
 * the constructor. Required views that are missing make bind throw a NullPointerException naming
 * the id, while clearFilters, fapActions and sideMenu may be absent and then stay null. The root
 * must be a ConstraintLayout.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.fap.FloatingActionPanel;
import cyvatix.common.ui.widget.nointernet.NoInternetView;
import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.flights.search.results.ui.view.FixedWidthProgressBar;
import cyvatix.flights.search.results.ui.view.SearchingPlaceHolder;

import com.google.android.material.appbar.AppBarLayout;

import ru.cyvatix.core.R;

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final AppCompatButton btnUpdateScripts;

  /**
   * Null when bind finds no clear_filters view; otherwise wraps that view in its own binding.
   */
  @Nullable
  public final ViewClearFiltersBinding clearFilters;

  /**
   * Null when the layout has no fapActions view, so callers must check before use.
   */
  @Nullable
  public final FloatingActionPanel fapActions;

  @NonNull
  public final NoInternetView noInternetView;

  @NonNull
  public final SearchingPlaceHolder noResultsView;

  @NonNull
  public final FixedWidthProgressBar realtimeProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout resultsContainer;

  /**
   * Required: bind throws if searchParamsView is absent, then binds its children through the
   * nested class.
   */
  @NonNull
  public final ViewSearchParamsToolbarBinding searchParamsView;

  /**
   * Null when no sideMenu view exists; bind skips it rather than failing.
   */
  @Nullable
  public final ResultsSideMenuBinding sideMenu;

  @NonNull
  public final FrameLayout toolbarWrapper;

  @NonNull
  public final AppBarLayout vFiltersAppBar;

  @NonNull
  public final ViewSearchingToolbarBinding viewSearchingToolbar;

  /**
   * Stores the references as given without checks; bind is the path that enforces the required
   * ones.
   */
  public FragmentResultsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull AppCompatButton btnUpdateScripts, @Nullable ViewClearFiltersBinding clearFilters,
      @Nullable FloatingActionPanel fapActions, @NonNull NoInternetView noInternetView,
      @NonNull SearchingPlaceHolder noResultsView,
      @NonNull FixedWidthProgressBar realtimeProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout resultsContainer,
      @NonNull ViewSearchParamsToolbarBinding searchParamsView,
      @Nullable ResultsSideMenuBinding sideMenu, @NonNull FrameLayout toolbarWrapper,
      @NonNull AppBarLayout vFiltersAppBar,
      @NonNull ViewSearchingToolbarBinding viewSearchingToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnUpdateScripts = btnUpdateScripts;
    this.clearFilters = clearFilters;
    this.fapActions = fapActions;
    this.noInternetView = noInternetView;
    this.noResultsView = noResultsView;
    this.realtimeProgressBar = realtimeProgressBar;
    this.recyclerView = recyclerView;
    this.resultsContainer = resultsContainer;
    this.searchParamsView = searchParamsView;
    this.sideMenu = sideMenu;
    this.toolbarWrapper = toolbarWrapper;
    this.vFiltersAppBar = vFiltersAppBar;
    this.viewSearchingToolbar = viewSearchingToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML get no parent to resolve them
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually lets parent supply layout params
    // while bind still receives the layout root; attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id then names it.
    int id;
    // Each required lookup writes its id before searching, so a break leaves id naming exactly the
    // missing view; e.g. if appBar exists but btnUpdateScripts does not, id holds
    // R.id.btnUpdateScripts and later views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnUpdateScripts;
      AppCompatButton btnUpdateScripts = rootView.findViewById(id);
      if (btnUpdateScripts == null) {
        break missingId;
      }

      // Optional views do not touch id, so their absence can never reach the failure path.
      View clearFilters = rootView.findViewById(R.id.clear_filters);
      ViewClearFiltersBinding clearFiltersBinding = null;
      if (clearFilters != null) {
        clearFiltersBinding = ViewClearFiltersBinding.bind(clearFilters);
      }

      FloatingActionPanel fapActions = rootView.findViewById(R.id.fapActions);

      id = R.id.noInternetView;
      NoInternetView noInternetView = rootView.findViewById(id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.noResultsView;
      SearchingPlaceHolder noResultsView = rootView.findViewById(id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.realtimeProgressBar;
      FixedWidthProgressBar realtimeProgressBar = rootView.findViewById(id);
      if (realtimeProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      CoordinatorLayout resultsContainer = rootView.findViewById(id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.searchParamsView;
      View searchParamsView = rootView.findViewById(id);
      if (searchParamsView == null) {
        break missingId;
      }
      // Only reached with a non-null view, so the nested binding always gets a real root.
      ViewSearchParamsToolbarBinding binding_searchParamsView = ViewSearchParamsToolbarBinding.bind(searchParamsView);

      View sideMenu = rootView.findViewById(R.id.sideMenu);
      ResultsSideMenuBinding sideMenuBinding = null;
      if (sideMenu != null) {
        sideMenuBinding = ResultsSideMenuBinding.bind(sideMenu);
      }

      id = R.id.toolbarWrapper;
      FrameLayout toolbarWrapper = rootView.findViewById(id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.vFiltersAppBar;
      AppBarLayout vFiltersAppBar = rootView.findViewById(id);
      if (vFiltersAppBar == null) {
        break missingId;
      }

      id = R.id.viewSearchingToolbar;
      View viewSearchingToolbar = rootView.findViewById(id);
      if (viewSearchingToolbar == null) {
        break missingId;
      }
      ViewSearchingToolbarBinding binding_viewSearchingToolbar = ViewSearchingToolbarBinding.bind(viewSearchingToolbar);

      // rootView is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException after all lookups succeed.
      return new FragmentResultsBinding((ConstraintLayout) rootView, appBar, btnUpdateScripts,
          clearFiltersBinding, fapActions, noInternetView, noResultsView, realtimeProgressBar,
          recyclerView, resultsContainer, binding_searchParamsView, sideMenuBinding, toolbarWrapper,
          vFiltersAppBar, binding_viewSearchingToolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing recyclerView yields a
    // message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
