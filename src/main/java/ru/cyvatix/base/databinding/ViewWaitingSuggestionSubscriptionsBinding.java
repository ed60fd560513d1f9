/*
 * Creates or wraps the view_waiting_suggestion_subscriptions layout, a CardView root with an
 * IconizedButton, an ImageView and a TextView. Callers get a detached view from the one-argument
 * inflate, or can have the root added to a parent. Either way, bind validates the three IDs in
 * order and throws a NullPointerException naming the first missing one.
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

import cyvatix.common.ui.widget.iconizedbutton.IconizedButton;

import ru.bruimafia.officialtickets.R;

public final class ViewWaitingSuggestionSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewWaitingSuggestionSubscriptionsBinding(@NonNull CardView rootView,
      @NonNull IconizedButton btnSuggestionSubscribe,
      @NonNull ImageView btnSuggestionSubscribeClose, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingSuggestionSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must be false here and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingSuggestionSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.view_waiting_suggestion_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingSuggestionSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSuggestionSubscribe;
      IconizedButton btnSuggestionSubscribe = rootView.findViewById(id);
      if (btnSuggestionSubscribe == null) {
        break missingId;
      }

      id = R.id.btnSuggestionSubscribeClose;
      ImageView btnSuggestionSubscribeClose = rootView.findViewById(id);
      if (btnSuggestionSubscribeClose == null) {
        break missingId;
      }

      // tvText's ID comes from ru.cyvatix.core.R, the others from the app's R.
      id = ru.cyvatix.core.R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewWaitingSuggestionSubscriptionsBinding((CardView) rootView,
          btnSuggestionSubscribe, btnSuggestionSubscribeClose, tvText);
    }
    // The message uses the name registered for id in the root's resources, so a failed tvText
    // lookup reports the name tied to the core R value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
