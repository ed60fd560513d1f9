/*
 * Binds item_agencies_filter_only_with_baggage, whose root is a CardView holding a checkbox.
 * inflate takes the layout from this app's R and hands the root to bind. bind looks up checkBox by
 * its ru.cyvatix.core.R id and throws a NullPointerException naming it if absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class ItemAgenciesFilterOnlyWithBaggageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemAgenciesFilterOnlyWithBaggageBinding(@NonNull CardView rootView,
      @NonNull CardView containerView, @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgenciesFilterOnlyWithBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent only to supply layout params, and it is added to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static ItemAgenciesFilterOnlyWithBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_agencies_filter_only_with_baggage,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgenciesFilterOnlyWithBaggageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup, so a root that isn't a CardView
      // throws ClassCastException before the checkbox is searched for.
      CardView containerView = (CardView)rootView;

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      return new ItemAgenciesFilterOnlyWithBaggageBinding((CardView) rootView, containerView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
