/*
 * Binds the seasons filter layout: a RelativeLayout root that must contain the rvSeasons
 * RecyclerView, built by inflate and checked by bind.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentPriceMapFiltersSeasonsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentPriceMapFiltersSeasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSeasons) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceMapFiltersSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceMapFiltersSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters. The addView below attaches it only on request and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_price_map_filters_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceMapFiltersSeasonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the error path can only ever name rvSeasons.
      id = R.id.rvSeasons;
      RecyclerView rvSeasons = rootView.findViewById(id);
      if (rvSeasons == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the lookup but fails this cast with
      // ClassCastException.
      return new FragmentPriceMapFiltersSeasonsBinding((RelativeLayout) rootView, rvSeasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
