/*
 * Inflates the passengers layout directly into a given parent and binds against that parent. It
 * checks that the parent contains an icon and a text view for each of adults, children and
 * infants. bind checks these six views in pairs, icon before text. It throws NullPointerException
 * for the first missing one and otherwise returns a binding that keeps only the parent as its
 * root.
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

public final class ViewPassengersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPassengersBinding(@NonNull View rootView, @NonNull ImageView adultsIcon,
      @NonNull TextView adultsText, @NonNull ImageView childrenIcon,
      @NonNull TextView childrenText, @NonNull ImageView infantsIcon,
      @NonNull TextView infantsText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating; the views go straight into the parent, which
    // bind then searches as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_passengers, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPassengersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: adultsIcon, adultsText, childrenIcon, childrenText, infantsIcon,
      // infantsText. If both children views are absent, only childrenIcon is named.
      id = R.id.adultsIcon;
      ImageView adultsIcon = rootView.findViewById(id);
      if (adultsIcon == null) {
        break missingId;
      }

      id = R.id.adultsText;
      TextView adultsText = rootView.findViewById(id);
      if (adultsText == null) {
        break missingId;
      }

      id = R.id.childrenIcon;
      ImageView childrenIcon = rootView.findViewById(id);
      if (childrenIcon == null) {
        break missingId;
      }

      id = R.id.childrenText;
      TextView childrenText = rootView.findViewById(id);
      if (childrenText == null) {
        break missingId;
      }

      id = R.id.infantsIcon;
      ImageView infantsIcon = rootView.findViewById(id);
      if (infantsIcon == null) {
        break missingId;
      }

      id = R.id.infantsText;
      TextView infantsText = rootView.findViewById(id);
      if (infantsText == null) {
        break missingId;
      }

      // All six ids were found; the root is kept as an uncast View.
      return new ViewPassengersBinding(rootView, adultsIcon, adultsText, childrenIcon, childrenText,
          infantsIcon, infantsText);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
