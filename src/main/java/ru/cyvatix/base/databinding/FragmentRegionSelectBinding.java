/*
 * Binds the region select layout: inflate builds the tree, and bind checks for an app bar, a
 * toolbar, an items RecyclerView and an AutocompletePhoneView search view before wrapping the
 * root. The root is kept as a plain View, so the layout's top view may be of any type.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AutocompletePhoneView;

public final class FragmentRegionSelectBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout subclass, so binding needs no cast and cannot fail on the
   * root's type.
   */
  @NonNull
  public final View rootView;

  public FragmentRegionSelectBinding(@NonNull View rootView, @NonNull AppBar appBar,
      @NonNull RecyclerView rvItemsRecycler, @NonNull AutocompletePhoneView searchView,
      @NonNull AsToolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root joins the parent through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four required lookups run in constructor order. appBar, searchView and toolbar ids come from
    // ru.cyvatix.core.R, and rvItemsRecycler's comes from the other resource class. Only the
    // first missing view is named in the exception.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.rvItemsRecycler;
      RecyclerView rvItemsRecycler = rootView.findViewById(id);
      if (rvItemsRecycler == null) {
        break missingId;
      }

      // As the third lookup, a missing search view is reported only if appBar and rvItemsRecycler
      // were both found first.
      id = R.id.searchView;
      AutocompletePhoneView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AsToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes rootView uncast, matching the View-typed field.
      return new FragmentRegionSelectBinding(rootView, appBar, rvItemsRecycler, searchView, toolbar);
    }
    // On a break, id holds the id of the first view that failed, and getResourceName turns it into
    // the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
