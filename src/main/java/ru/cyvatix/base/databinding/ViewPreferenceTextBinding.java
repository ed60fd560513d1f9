/*
 * Inflates a preference row layout into a given parent and binds against that parent. It checks
 * that the parent contains a chevron image, a title text and a value text. bind searches for them
 * in that order and throws NullPointerException naming the first one missing. The binding keeps
 * only the root view.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class ViewPreferenceTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPreferenceTextBinding(@NonNull View rootView, @NonNull ImageView chevronImageView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the layout's views are attached to it and bind then
    // looks them up under the parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_preference_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPreferenceTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chevronImageView is checked first, so a layout that lacks it fails here before the title
      // and value are searched.
      id = R.id.chevronImageView;
      ImageView chevronImageView = rootView.findViewById(id);
      if (chevronImageView == null) {
        break missingId;
      }

      // Only titleTextView's id comes from ru.cyvatix.core.R. The other two ids use this app's
      // R.
      id = ru.cyvatix.core.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is stored without a cast.
      return new ViewPreferenceTextBinding(rootView, chevronImageView, titleTextView, valueTextView);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
