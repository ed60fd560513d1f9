/*
 * Creates or wraps the view_waiting_suggestion_app_rate layout, whose root is a CardView. The
 * inflate overloads inflate detached, optionally add the root to parent, and then call bind. bind
 * checks five child IDs in the order close, dislike, like, likeEmoji and title, and stops at the
 * first missing one, reporting it by resource name.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ViewWaitingSuggestionAppRateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewWaitingSuggestionAppRateBinding(@NonNull CardView rootView,
      @NonNull ImageView btnSuggestionAppRateClose,
      @NonNull TextView btnSuggestionAppRateDislike,
      @NonNull LinearLayout btnSuggestionAppRateLike, @NonNull ImageView likeEmoji,
      @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingSuggestionAppRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingSuggestionAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CardView root rather than parent. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_waiting_suggestion_app_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingSuggestionAppRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSuggestionAppRateClose;
      ImageView btnSuggestionAppRateClose = rootView.findViewById(id);
      if (btnSuggestionAppRateClose == null) {
        break missingId;
      }

      id = R.id.btnSuggestionAppRateDislike;
      TextView btnSuggestionAppRateDislike = rootView.findViewById(id);
      if (btnSuggestionAppRateDislike == null) {
        break missingId;
      }

      id = R.id.btnSuggestionAppRateLike;
      // The like control is a LinearLayout while dislike is a TextView. Changing either view's
      // type in the layout must be matched here, or assignment throws ClassCastException.
      LinearLayout btnSuggestionAppRateLike = rootView.findViewById(id);
      if (btnSuggestionAppRateLike == null) {
        break missingId;
      }

      id = R.id.likeEmoji;
      ImageView likeEmoji = rootView.findViewById(id);
      if (likeEmoji == null) {
        break missingId;
      }

      // title's ID is taken from the androidx.work library's R class rather than the app's R. The
      // layout's title view must therefore carry the ID value that class defines, or this lookup
      // breaks out.
      id = androidx.work.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewWaitingSuggestionAppRateBinding((CardView) rootView,
          btnSuggestionAppRateClose, btnSuggestionAppRateDislike, btnSuggestionAppRateLike,
          likeEmoji, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
