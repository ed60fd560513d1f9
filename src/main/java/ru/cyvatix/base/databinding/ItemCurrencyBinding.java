/*
 * Wraps the item_currency layout, a RelativeLayout root with two text views, in a ViewBinding.
 * Either inflate overload builds the view tree and hands it to bind, which checks that both
 * children exist before it creates the binding. getRoot then returns the stored root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores the root that getRoot returns; bind is the path that reaches this constructor with
   * child views it has already checked.
   */
  public ItemCurrencyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvCurrencyName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the method returns the item root
    // itself rather than the parent, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvCurrencyCode;
      TextView tvCurrencyCode = rootView.findViewById(id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tvCurrencyName;
      TextView tvCurrencyName = rootView.findViewById(id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      return new ItemCurrencyBinding((RelativeLayout) rootView, tvCurrencyCode, tvCurrencyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
