/*
 * Binds a season list item whose FrameLayout root doubles as the clickable area and is exposed
 * through both rootView and clickable. The root must contain a tv_season_item TextView; bind
 * throws naming that id when the view is absent.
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

public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout clickable;

  public SeasonItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickable,
      @NonNull TextView tvSeasonItem) {
    this.rootView = rootView;
    this.clickable = clickable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only when attachToParent is true; true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // clickable is the root itself rather than a lookup, so this step fails only when the root
      // is not a FrameLayout.
      FrameLayout clickable = (FrameLayout) rootView;

      // This is the only required child; if it is missing, the exception reports the
      // tv_season_item resource name.
      id = R.id.tv_season_item;
      TextView tvSeasonItem = rootView.findViewById(id);
      if (tvSeasonItem == null) {
        break missingId;
      }

      return new SeasonItemBinding((FrameLayout) rootView, clickable, tvSeasonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
