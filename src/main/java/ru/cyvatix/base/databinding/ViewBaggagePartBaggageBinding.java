/*
 * Inflates or binds the baggage layout and checks that it holds four child views: an empty stub
 * view, a baggage image and two baggage text views. Both inflate overloads end in bind. The
 * one-argument overload passes a null parent and does not attach. bind looks each view up by id in
 * a fixed order. It returns a binding holding the root and the stub view, or throws
 * NullPointerException naming the first id it cannot find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ViewBaggagePartBaggageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyStubBaggageView;

  public ViewBaggagePartBaggageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyStubBaggageView, @NonNull ImageView ivBaggage, @NonNull TextView tvBaggage,
      @NonNull TextView tvBaggageDimensions) {
    this.rootView = rootView;
    this.emptyStubBaggageView = emptyStubBaggageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaggagePartBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaggagePartBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it unattached so addView below attaches it only on request. When attachToParent is
    // true, parent has to be a real ViewGroup.
    View root = inflater.inflate(R.layout.view_baggage_part_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaggagePartBaggageBinding bind(@NonNull View rootView) {
    // id always holds the id last searched for, so when a break leaves the labeled block the error
    // below names the view that was missing.
    int id;
    missingId: {
      id = R.id.emptyStubBaggageView;
      View emptyStubBaggageView = rootView.findViewById(id);
      if (emptyStubBaggageView == null) {
        break missingId;
      }

      id = R.id.ivBaggage;
      ImageView ivBaggage = rootView.findViewById(id);
      if (ivBaggage == null) {
        break missingId;
      }

      id = R.id.tvBaggage;
      TextView tvBaggage = rootView.findViewById(id);
      if (tvBaggage == null) {
        break missingId;
      }

      id = R.id.tvBaggageDimensions;
      TextView tvBaggageDimensions = rootView.findViewById(id);
      if (tvBaggageDimensions == null) {
        break missingId;
      }

      // The cast means the root has to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ViewBaggagePartBaggageBinding((ConstraintLayout) rootView, emptyStubBaggageView,
          ivBaggage, tvBaggage, tvBaggageDimensions);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
