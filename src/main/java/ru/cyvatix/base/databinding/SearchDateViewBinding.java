/*
 * Wraps the search_date_view layout, a pair of SimpleSearchDateView controls for departure and
 * return, after inflating it into a given parent. inflate adds the views to parent and binds
 * parent as the root. bind throws NullPointerException naming the first date view it cannot find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.simple.view.SimpleSearchDateView;
import ru.bruimafia.officialtickets.R;

public final class SearchDateViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SearchDateViewBinding(@NonNull View rootView,
      @NonNull SimpleSearchDateView departureDateView,
      @NonNull SimpleSearchDateView returnDateView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, which is why the return value is ignored and
    // parent is bound.
    inflater.inflate(R.layout.search_date_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchDateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.departureDateView;
      SimpleSearchDateView departureDateView = rootView.findViewById(id);
      if (departureDateView == null) {
        break missingId;
      }

      // Reached only when departureDateView exists, because both date views are required.
      id = R.id.returnDateView;
      SimpleSearchDateView returnDateView = rootView.findViewById(id);
      if (returnDateView == null) {
        break missingId;
      }

      return new SearchDateViewBinding(rootView, departureDateView, returnDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
