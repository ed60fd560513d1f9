/*
 * Binds the search form layout, a FrameLayout holding a required SearchFormView and an optional
 * CardView; bind throws an exception naming searchFormView when that view is absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormView;

public final class FragmentSearchFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSearchFormBinding(@NonNull FrameLayout rootView, @Nullable CardView cardView,
      @NonNull SearchFormView searchFormView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching; the addView below
    // attaches on request and needs a non-null parent then.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFormBinding bind(@NonNull View rootView) {
    // The card view is optional; only the search form view is required.
    int id;
    missingId: {
      // The card lookup leaves id untouched and has no null check, so a layout without the card
      // still binds, and the error path can only name searchFormView.
      CardView cardView = rootView.findViewById(R.id.cardView);

      id = ru.bruimafia.officialtickets.R.id.searchFormView;
      SearchFormView searchFormView = rootView.findViewById(id);
      if (searchFormView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentSearchFormBinding((FrameLayout) rootView, cardView, searchFormView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
