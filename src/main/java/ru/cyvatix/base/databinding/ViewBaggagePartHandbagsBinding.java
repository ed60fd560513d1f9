/*
 * Inflates or binds the hand-baggage layout and checks that its stub view, image and two text
 * views all exist under the root. The inflate overloads pass the parent to the inflater only for
 * layout params, attach through addView when asked, and then call bind. bind searches for each id
 * in turn and stops at the first one it cannot find. It keeps only the root and the stub view and
 * throws NullPointerException naming the missing id, so a layout that lacks any of these four
 * views cannot produce a binding.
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

public final class ViewBaggagePartHandbagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyStubHandbaggageView;

  public ViewBaggagePartHandbagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyStubHandbaggageView, @NonNull ImageView ivHandbags,
      @NonNull TextView tvHandbags, @NonNull TextView tvHandbagsDimensions) {
    this.rootView = rootView;
    this.emptyStubHandbaggageView = emptyStubHandbaggageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaggagePartHandbagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaggagePartHandbagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null, as in the one-argument overload; with true
    // it is dereferenced by addView.
    View root = inflater.inflate(R.layout.view_baggage_part_handbags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaggagePartHandbagsBinding bind(@NonNull View rootView) {
    // The labeled block acts as an early exit: each failed lookup breaks out with id still set to
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.emptyStubHandbaggageView;
      View emptyStubHandbaggageView = rootView.findViewById(id);
      if (emptyStubHandbaggageView == null) {
        break missingId;
      }

      id = R.id.ivHandbags;
      ImageView ivHandbags = rootView.findViewById(id);
      if (ivHandbags == null) {
        break missingId;
      }

      id = R.id.tvHandbags;
      TextView tvHandbags = rootView.findViewById(id);
      if (tvHandbags == null) {
        break missingId;
      }

      id = R.id.tvHandbagsDimensions;
      TextView tvHandbagsDimensions = rootView.findViewById(id);
      if (tvHandbagsDimensions == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root must still be a
      // ConstraintLayout for the cast to pass.
      return new ViewBaggagePartHandbagsBinding((ConstraintLayout) rootView,
          emptyStubHandbaggageView, ivHandbags, tvHandbags, tvHandbagsDimensions);
    }
    // This is reached only through a break, and the message is built from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
