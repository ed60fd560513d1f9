/*
 * Binds the history fragment layout by looking up its child views by id under the given root.
 * historyView and noInternetView must be present, while ivBackground and tvTitle may be absent and
 * are passed on as null. inflate creates the root unattached, adds it to the parent on request,
 * and hands it to bind. bind either builds the binding or throws with the resource name of the
 * first required id it could not find.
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

import cyvatix.common.ui.widget.nointernet.NoInternetView;

import ru.cyvatix.screen.history.view.HistoryView;
import ru.bruimafia.officialtickets.R;

public final class SearchHistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SearchHistoryFragmentBinding(@NonNull View rootView, @NonNull HistoryView historyView,
      @Nullable ImageView ivBackground, @NonNull NoInternetView noInternetView,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches the root at most once. With
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.search_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.historyView;
      HistoryView historyView = rootView.findViewById(id);
      if (historyView == null) {
        break missingId;
      }

      // No null check follows, so a missing ivBackground is passed on as null rather than ending
      // the lookup.
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);

      // noInternetView and tvTitle use ids from the core module's R class, while the other two use
      // the app's R.
      id = ru.cyvatix.core.R.id.noInternetView;
      NoInternetView noInternetView = rootView.findViewById(id);
      if (noInternetView == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);

      return new SearchHistoryFragmentBinding(rootView, historyView, ivBackground, noInternetView,
          tvTitle);
    }
    // id still holds the last id tried before the break, so the message names that view, for
    // example historyView when it was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
