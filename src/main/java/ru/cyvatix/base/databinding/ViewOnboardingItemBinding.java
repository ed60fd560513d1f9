/*
 * Inflates the onboarding item layout into a given parent and binds against that parent. It checks
 * that the parent contains an images container and three text views: header, message and
 * new-badge. The binding keeps only the parent as its root, and a missing child makes bind throw
 * NullPointerException with that child's resource name.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class ViewOnboardingItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewOnboardingItemBinding(@NonNull View rootView,
      @NonNull LinearLayout llImagesContainer, @NonNull TextView tvHeader,
      @NonNull TextView tvMessage, @NonNull TextView tvNewBadge) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added under parent by inflate(layout, parent), so bind searches the
    // parent and the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_onboarding_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order: images container, header, message, badge. Only the first
      // failure is reported even when several ids are absent.
      id = R.id.llImagesContainer;
      LinearLayout llImagesContainer = rootView.findViewById(id);
      if (llImagesContainer == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNewBadge;
      TextView tvNewBadge = rootView.findViewById(id);
      if (tvNewBadge == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View holding these ids can be bound.
      return new ViewOnboardingItemBinding(rootView, llImagesContainer, tvHeader, tvMessage,
          tvNewBadge);
    }
    // A break leaves id on the failed lookup, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
