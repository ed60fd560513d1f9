/*
 * Binds the searching fragment layout, whose root must be a ConstraintLayout, by resolving each
 * child by id in a fixed order. A missing required view ends the lookup and throws with the first
 * missing id, while a missing optional view becomes null. Four included sub-layouts (progressView,
 * searchParamsView, sideMenu and viewSearchingToolbar) are wrapped through their own binding
 * classes' bind methods. Public fields expose the root, flSuggestionContainer, map,
 * searchParamsView, toolbarWrapper and viewSearchingToolbar.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.flights.search.results.databinding.ResultsSideMenuBinding;
import cyvatix.flights.search.results.databinding.ViewSearchParamsToolbarBinding;
import cyvatix.flights.search.results.databinding.ViewSearchingToolbarBinding;
import cyvatix.flights.search.results.ui.view.SearchingPlaceHolder;

import ru.cyvatix.core.R;

public final class SearchingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * May be null, because bind does not require this view to exist; callers must check it before
   * use.
   */
  @Nullable
  public final FrameLayout flSuggestionContainer;

  @NonNull
  public final FrameLayout map;

  /**
   * Holds the included toolbar as its own binding rather than as a raw view.
   */
  @NonNull
  public final ViewSearchParamsToolbarBinding searchParamsView;

  @NonNull
  public final FrameLayout toolbarWrapper;

  @NonNull
  public final ViewSearchingToolbarBinding viewSearchingToolbar;

  public SearchingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @Nullable FrameLayout flSuggestionContainer, @Nullable Guideline guideline,
      @NonNull FrameLayout map, @NonNull SearchingPlaceHolder noResults,
      @Nullable SearchingProgressViewBinding progressView,
      @NonNull ViewSearchParamsToolbarBinding searchParamsView,
      @NonNull ProgressBar searchingProgressBar, @Nullable ResultsSideMenuBinding sideMenu,
      @Nullable CardView ticketsFoundCardView, @Nullable TextView ticketsFoundTextView,
      @NonNull FrameLayout toolbarWrapper,
      @NonNull ViewSearchingToolbarBinding viewSearchingToolbar) {
    this.rootView = rootView;
    this.flSuggestionContainer = flSuggestionContainer;
    this.map = map;
    this.searchParamsView = searchParamsView;
    this.toolbarWrapper = toolbarWrapper;
    this.viewSearchingToolbar = viewSearchingToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's R class, while many view ids below come from
    // ru.cyvatix.core.R, imported here as R.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.searching_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // appBar is required, so a layout without it fails on this first lookup.
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // This id and several below come from the app's R class; the rest come from the core R.
      id = ru.bruimafia.officialtickets.R.id.flSuggestionContainer;
      FrameLayout flSuggestionContainer = rootView.findViewById(id);

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);

      id = R.id.map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.noResults;
      SearchingPlaceHolder noResults = rootView.findViewById(id);
      if (noResults == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.progressView;
      // progressView is an optional include. When found, its root is bound with
      // SearchingProgressViewBinding, which throws if its own tvTicketsFound child is missing;
      // when absent, the binding stays null.
      SearchingProgressViewBinding progressView;
      View progressView_;
      progressView_ = rootView.findViewById(id);
      if (progressView_ == null) {
        progressView = null;
      } else {
        progressView = SearchingProgressViewBinding.bind(progressView_);
      }

      id = R.id.searchParamsView;
      // searchParamsView is a required include: the raw view is checked first, and only a found
      // view is passed to ViewSearchParamsToolbarBinding.bind.
      View searchParamsView_ = rootView.findViewById(id);
      if (searchParamsView_ == null) {
        break missingId;
      }
      ViewSearchParamsToolbarBinding searchParamsView =
          ViewSearchParamsToolbarBinding.bind(searchParamsView_);

      id = ru.bruimafia.officialtickets.R.id.searchingProgressBar;
      ProgressBar searchingProgressBar = rootView.findViewById(id);
      if (searchingProgressBar == null) {
        break missingId;
      }

      id = R.id.sideMenu;
      // sideMenu follows the same optional-include pattern as progressView, so it becomes null
      // when absent instead of aborting.
      ResultsSideMenuBinding sideMenu;
      View sideMenu_;
      sideMenu_ = rootView.findViewById(id);
      if (sideMenu_ == null) {
        sideMenu = null;
      } else {
        sideMenu = ResultsSideMenuBinding.bind(sideMenu_);
      }

      id = ru.bruimafia.officialtickets.R.id.ticketsFoundCardView;
      CardView ticketsFoundCardView = rootView.findViewById(id);

      id = ru.bruimafia.officialtickets.R.id.ticketsFoundTextView;
      TextView ticketsFoundTextView = rootView.findViewById(id);

      id = R.id.toolbarWrapper;
      FrameLayout toolbarWrapper = rootView.findViewById(id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.viewSearchingToolbar;
      // This is the last required lookup; once it binds, every required view has been found.
      View viewSearchingToolbar_ = rootView.findViewById(id);
      if (viewSearchingToolbar_ == null) {
        break missingId;
      }
      ViewSearchingToolbarBinding viewSearchingToolbar =
          ViewSearchingToolbarBinding.bind(viewSearchingToolbar_);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SearchingFragmentBinding((ConstraintLayout) rootView, appBar,
          flSuggestionContainer, guideline, map, noResults, progressView, searchParamsView,
          searchingProgressBar, sideMenu, ticketsFoundCardView, ticketsFoundTextView, toolbarWrapper,
          viewSearchingToolbar);
    }
    // id holds the value set just before the failing check. For example, if map was the first
    // required view not found, id is R.id.map and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
