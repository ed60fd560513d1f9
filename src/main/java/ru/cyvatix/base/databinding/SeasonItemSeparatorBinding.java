/*
 * Binds the season separator layout, a FrameLayout root that holds a tvSeasonHeader TextView.
 * inflate creates the view unattached and optionally adds it to a parent. bind checks for the
 * header view and throws with its id name when it is missing.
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

import ru.bruimafia.officialtickets.R;

public final class SeasonItemSeparatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SeasonItemSeparatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSeasonHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.season_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemSeparatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvSeasonHeader;
      TextView tvSeasonHeader = rootView.findViewById(id);
      if (tvSeasonHeader == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new SeasonItemSeparatorBinding((FrameLayout) rootView, tvSeasonHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
