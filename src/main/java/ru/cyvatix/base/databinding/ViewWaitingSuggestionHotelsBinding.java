/*
 * Creates or wraps the view_waiting_suggestion_hotels layout, a CardView root with the
 * btnSuggestionHotelsClose ImageView and three TextViews. Every inflate path ends in bind. The
 * same four lookups therefore guard both freshly inflated views and views supplied from elsewhere.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ViewWaitingSuggestionHotelsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewWaitingSuggestionHotelsBinding(@NonNull CardView rootView,
      @NonNull ImageView btnSuggestionHotelsClose, @NonNull TextView btnSuggestionHotelsNo,
      @NonNull TextView btnSuggestionHotelsYes, @NonNull TextView tvSuggestionHotelTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingSuggestionHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingSuggestionHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the CardView root,
    // which bind needs for its cast. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.view_waiting_suggestion_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingSuggestionHotelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order, so when several IDs are missing only the first is named;
      // btnSuggestionHotelsClose is reported before the others.
      id = R.id.btnSuggestionHotelsClose;
      ImageView btnSuggestionHotelsClose = rootView.findViewById(id);
      if (btnSuggestionHotelsClose == null) {
        break missingId;
      }

      id = R.id.btnSuggestionHotelsNo;
      TextView btnSuggestionHotelsNo = rootView.findViewById(id);
      if (btnSuggestionHotelsNo == null) {
        break missingId;
      }

      id = R.id.btnSuggestionHotelsYes;
      TextView btnSuggestionHotelsYes = rootView.findViewById(id);
      if (btnSuggestionHotelsYes == null) {
        break missingId;
      }

      id = R.id.tvSuggestionHotelTitle;
      TextView tvSuggestionHotelTitle = rootView.findViewById(id);
      if (tvSuggestionHotelTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The CardView cast is the last check
      // and throws ClassCastException for any other root type.
      return new ViewWaitingSuggestionHotelsBinding((CardView) rootView, btnSuggestionHotelsClose,
          btnSuggestionHotelsNo, btnSuggestionHotelsYes, tvSuggestionHotelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
