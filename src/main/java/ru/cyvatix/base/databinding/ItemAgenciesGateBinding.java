/*
 * Binds item_agencies_gate, a LinearLayout root with the children agenciesBadges, tvTitle,
 * variantsRecyclerView and warningView. bind checks these four in order and wraps agenciesBadges
 * and warningView in their own ViewBadgesAgenciesBinding and ViewWarningBinding. inflate feeds its
 * root into bind, and any missing child ends in a NullPointerException that names its id.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemAgenciesGateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAgenciesGateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBadgesAgenciesBinding agenciesBadges, @NonNull TextView tvTitle,
      @NonNull RecyclerView variantsRecyclerView, @NonNull ViewWarningBinding warningView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgenciesGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgenciesGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agencies_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgenciesGateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agenciesBadges;
      View agenciesBadges = rootView.findViewById(id);
      if (agenciesBadges == null) {
        break missingId;
      }
      // The badges binding is created as soon as its view is found, before tvTitle is checked, so
      // its bind runs even when a later lookup then fails.
      ViewBadgesAgenciesBinding agenciesBadgesBinding = ViewBadgesAgenciesBinding.bind(agenciesBadges);

      // tvTitle comes from ru.cyvatix.core.R, while the other ids come from this app's R.
      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.variantsRecyclerView;
      RecyclerView variantsRecyclerView = rootView.findViewById(id);
      if (variantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.warningView;
      View warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }
      ViewWarningBinding warningViewBinding = ViewWarningBinding.bind(warningView);

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemAgenciesGateBinding((LinearLayout) rootView, agenciesBadgesBinding, tvTitle, variantsRecyclerView, warningViewBinding);
    }
    // Example: with agenciesBadges and tvTitle present but variantsRecyclerView absent, id is
    // R.id.variantsRecyclerView here and warningView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
