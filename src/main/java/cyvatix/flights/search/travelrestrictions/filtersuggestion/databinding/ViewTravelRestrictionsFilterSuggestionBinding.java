/*
 * Binds the travel-restrictions filter suggestion layout to typed fields. inflate builds the view
 * tree detached, adds it to a parent only on request, and then passes the root to bind. bind looks
 * up each required child by ID and either builds the binding or throws, naming the missing ID.
 */
package cyvatix.flights.search.travelrestrictions.filtersuggestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.cyvatix.core.R;

public final class ViewTravelRestrictionsFilterSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View buttonPointer;

  public ViewTravelRestrictionsFilterSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView button, @NonNull View buttonPointer,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonPointer = buttonPointer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelRestrictionsFilterSuggestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated view gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelRestrictionsFilterSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_travel_restrictions_filter_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelRestrictionsFilterSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.button;
      MaterialCardView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_pointer;
      View buttonPointer = rootView.findViewById(id);
      if (buttonPointer == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewTravelRestrictionsFilterSuggestionBinding((LinearLayout) rootView, button,
          buttonPointer, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
