/*
 * Binds the country-selection fragment layout, whose root may be any View. inflate creates the
 * layout detached, optionally adds it to a parent and passes the root to bind. bind requires the
 * empty view, progress bar and recycler view. The app bar, background image and toolbar are looked
 * up without a check, so a layout lacking them still binds and they reach the constructor as null.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.ui.views.EmptyView;

public final class SelectCountryFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SelectCountryFragmentBinding(@NonNull View rootView, @Nullable AppBar appBar,
      @NonNull EmptyView emptyView, @Nullable ImageView ivBackground,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @Nullable AsToolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and ivBackground come from the fully qualified R class; every other ID here
    // resolves against the imported R.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.select_country_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryFragmentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID; optional views may be null.
    int id;
    missingId: {
      id = R.id.appBar;
      // No null check: appBar stays null when absent, and id is overwritten by the next required
      // lookup, so an optional ID is never the one reported.
      AppBar appBar = rootView.findViewById(id);

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar cannot break the block, so reaching this point means all three required views were
      // found.
      AsToolbar toolbar = rootView.findViewById(id);

      return new SelectCountryFragmentBinding(rootView, appBar, emptyView, ivBackground, progressBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
