/*
 * Creates or wraps the view_ticket_technical_stop layout, whose root is a TechnicalStopView. The
 * one-argument inflate builds it detached. The three-argument form inflates without attaching,
 * optionally adds the root to parent, then passes the root to bind, which requires ivDotDeparture
 * and tvStopName.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.ticket.widget.TechnicalStopView;
import ru.bruimafia.officialtickets.R;

public final class ViewTicketTechnicalStopBinding implements ViewBinding {
  @NonNull
  public final TechnicalStopView rootView;

  public ViewTicketTechnicalStopBinding(@NonNull TechnicalStopView rootView,
      @NonNull ImageView ivDotDeparture, @NonNull TextView tvStopName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketTechnicalStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketTechnicalStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params without attaching it, and the addView below does the attaching. With attachToParent
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_ticket_technical_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketTechnicalStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDotDeparture;
      ImageView ivDotDeparture = rootView.findViewById(id);
      if (ivDotDeparture == null) {
        break missingId;
      }

      id = R.id.tvStopName;
      TextView tvStopName = rootView.findViewById(id);
      if (tvStopName == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a
      // TechnicalStopView fails with ClassCastException instead of the missing-ID error.
      return new ViewTicketTechnicalStopBinding((TechnicalStopView) rootView, ivDotDeparture,
          tvStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
