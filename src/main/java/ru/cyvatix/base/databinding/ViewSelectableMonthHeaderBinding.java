/*
 * Binds the view_selectable_month_header layout, whose views go straight into a caller's parent
 * instead of under a root of their own. inflate adds the layout's views to parent and hands that
 * parent to bind. bind then checks the three TextViews in order and either builds the binding or
 * throws, naming the first missing ID.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class ViewSelectableMonthHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewSelectableMonthHeaderBinding(@NonNull View rootView, @NonNull TextView tvMonthChoose,
      @NonNull TextView tvMonthTitle, @NonNull TextView tvMonthYear) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent doubles as the binding's root, so a null parent is rejected up front with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_selectable_month_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectableMonthHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMonthChoose;
      TextView tvMonthChoose = rootView.findViewById(id);
      if (tvMonthChoose == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      TextView tvMonthTitle = rootView.findViewById(id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthYear;
      TextView tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      return new ViewSelectableMonthHeaderBinding(rootView, tvMonthChoose, tvMonthTitle, tvMonthYear
          );
    }
    // This is reached only through a break, with id still holding the ID that was not found;
    // getResourceName turns it into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
