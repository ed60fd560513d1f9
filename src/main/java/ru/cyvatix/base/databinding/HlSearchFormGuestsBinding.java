/*
 * Binds the views of the hl_search_form_guests layout. inflate builds the layout from
 * ru.cyvatix.core.R and hands its root to bind. bind checks three child views in order and wraps
 * the root, cast to ConstraintLayout. A missing child makes bind throw a NullPointerException
 * carrying that view's resource name.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class HlSearchFormGuestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HlSearchFormGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownIcon, @NonNull ImageView guestIcon,
      @NonNull TextView guestsText, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HlSearchFormGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, so the root gets the parent's layout params without being added;
   * addView attaches it afterwards only if attachToParent is true. The layout reference comes from
   * ru.cyvatix.core.R, not from the imported R.
   */
  @NonNull
  public static HlSearchFormGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ru.cyvatix.core.R.layout.hl_search_form_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlSearchFormGuestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from this app's R, while guestIcon and guestsText come from
      // ru.cyvatix.core.R. Each reference must name the id the inflated layout defines.
      id = R.id.arrowDownIcon;
      ImageView arrowDownIcon = rootView.findViewById(id);
      if (arrowDownIcon == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.guestIcon;
      ImageView guestIcon = rootView.findViewById(id);
      if (guestIcon == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.guestsText;
      TextView guestsText = rootView.findViewById(id);
      if (guestsText == null) {
        break missingId;
      }

      // The container is the root view itself, so no lookup can fail here; a root that is not a
      // ConstraintLayout raises ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new HlSearchFormGuestsBinding((ConstraintLayout) rootView, arrowDownIcon, guestIcon,
          guestsText, container);
    }
    // Example: with arrowDownIcon and guestIcon present but guestsText absent, id is
    // ru.cyvatix.core.R.id.guestsText when control reaches here, so the message names guestsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
