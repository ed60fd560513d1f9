/*
 * Binds the tablet header layout for airport selection by inflating it straight into a
 * caller-supplied parent, then running bind on that parent, so getRoot returns the parent rather
 * than a view of the layout's own. bind looks up five required views in a fixed order and stops at
 * the first one missing.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AsToolbar;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class SelectAirportTabletHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SelectAirportTabletHeaderViewBinding(@NonNull View rootView,
      @NonNull AppCompatEditText editTextMessage, @NonNull ImageView ivBackground,
      @NonNull ImageView ivClearText, @NonNull ImageView ivIconLocation,
      @NonNull AsToolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAirportTabletHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached to parent and parent becomes the binding root, so a null parent is
    // rejected before inflation with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.select_airport_tablet_header_view, parent);
    // findViewById searches all of parent's tree, so views parent already held before this call
    // are searched too.
    return bind(parent);
  }

  @NonNull
  public static SelectAirportTabletHeaderViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID.
    int id;
    missingId: {
      id = R.id.editTextMessage;
      AppCompatEditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivIconLocation;
      ImageView ivIconLocation = rootView.findViewById(id);
      if (ivIconLocation == null) {
        break missingId;
      }

      // The toolbar ID comes from the fully qualified core R class, unlike the other four IDs
      // here.
      id = ru.cyvatix.core.R.id.toolbar;
      AsToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectAirportTabletHeaderViewBinding(rootView, editTextMessage, ivBackground,
          ivClearText, ivIconLocation, toolbar);
    }
    // Example: if only ivIconLocation is absent, id still holds R.id.ivIconLocation after the
    // break, so the message names it and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
