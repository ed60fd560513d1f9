/*
 * Binds the empty-history layout by inflating it straight into a required parent, then searching
 * that parent for three child ids. The binding's root is the parent itself, not a view created by
 * the inflate.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class HistoryEmptyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public HistoryEmptyViewBinding(@NonNull View rootView, @NonNull CardView cardBackgroundView,
      @NonNull TextView contentTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. bind is therefore given
    // parent, and its lookups search all of parent's descendants, including views that were
    // already there.
    inflater.inflate(R.layout.history_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HistoryEmptyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.cardBackgroundView;
      CardView cardBackgroundView = rootView.findViewById(id);
      if (cardBackgroundView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      // Only this id comes from the core module's R class; the other two come from the app's.
      id = ru.cyvatix.core.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new HistoryEmptyViewBinding(rootView, cardBackgroundView, contentTextView,
          titleTextView);
    }
    // The message names whichever of the three ids was first not found, checked in the order card,
    // content, then title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
