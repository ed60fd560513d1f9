/*
 * Binds the views of the hl_search_form_destination layout. inflate builds the layout and passes
 * its root to bind, which looks up four child views by id and wraps the root, cast to
 * ConstraintLayout. If a child is missing, bind throws a NullPointerException naming that id, so
 * dropping or renaming one of these ids in the layout fails at bind time.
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

import com.calbelor.ui.view.circularprogressbar.CircularProgressBar;

import ru.cyvatix.core.R;

public final class HlSearchFormDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HlSearchFormDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView destinationIcon, @NonNull TextView destinationText,
      @NonNull ImageView locationButton, @NonNull CircularProgressBar locationProgress,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HlSearchFormDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself: passing parent with attach false still lets
   * LayoutInflater give the root the parent's layout params, and addView attaches it only when
   * attachToParent is true.
   */
  @NonNull
  public static HlSearchFormDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hl_search_form_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlSearchFormDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.destinationIcon;
      ImageView destinationIcon = rootView.findViewById(id);
      if (destinationIcon == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.locationButton;
      ImageView locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationProgress;
      CircularProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so it needs no lookup that could fail; the
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new HlSearchFormDestinationBinding((ConstraintLayout) rootView, destinationIcon,
          destinationText, locationButton, locationProgress, container);
    }
    // Example: if the first three views are found but locationProgress is not, id still holds
    // R.id.locationProgress, and the message ends with its package:id/locationProgress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
