/*
 * Binds item_agencies_single, a LinearLayout root with the children agenciesBadges, offersInfo,
 * tvTitle and warningView. bind walks these four ids in order and wraps three of the found views
 * in ViewBadgesAgenciesBinding, ViewOffersBinding and ViewWarningBinding; the tvTitle id comes
 * from ru.cyvatix.core.R. inflate passes its root to bind, and a missing child ends in a
 * NullPointerException naming it.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemAgenciesSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAgenciesSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBadgesAgenciesBinding agenciesBadges, @NonNull ViewOffersBinding offersInfo,
      @NonNull TextView tvTitle, @NonNull ViewWarningBinding warningView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgenciesSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater apply the parent's layout params to the
   * root; addView runs only when attachToParent is true.
   */
  @NonNull
  public static ItemAgenciesSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agencies_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgenciesSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agenciesBadges;
      View agenciesBadges = rootView.findViewById(id);
      if (agenciesBadges == null) {
        break missingId;
      }
      ViewBadgesAgenciesBinding agenciesBadgesBinding = ViewBadgesAgenciesBinding.bind(agenciesBadges);

      id = R.id.offersInfo;
      View offersInfo = rootView.findViewById(id);
      if (offersInfo == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, so an offers binding may
      // already exist when a later tvTitle or warningView lookup fails and the method throws.
      ViewOffersBinding offersInfoBinding = ViewOffersBinding.bind(offersInfo);

      // tvTitle comes from ru.cyvatix.core.R, while the other ids come from this app's R.
      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warningView;
      View warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }
      ViewWarningBinding warningViewBinding = ViewWarningBinding.bind(warningView);

      return new ItemAgenciesSingleBinding((LinearLayout) rootView, agenciesBadgesBinding, offersInfoBinding, tvTitle, warningViewBinding);
    }
    // Example: if agenciesBadges is the one missing, id is still R.id.agenciesBadges, no nested
    // binding is created, and the message names agenciesBadges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
