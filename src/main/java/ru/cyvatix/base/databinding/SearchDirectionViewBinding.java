/*
 * Wraps the search_direction_view layout, a constraint Guideline and two TextViews, after
 * inflating it into a given parent. inflate attaches the views and binds parent as the root, with
 * the layout resource taken from the app R. bind looks up the three children in order and throws
 * NullPointerException naming the first one not found.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class SearchDirectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Only the root is stored, even though the guideline and both text views are passed in.
   */
  public SearchDirectionViewBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull TextView tvDirectionIata, @NonNull TextView tvDirectionName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDirectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are inflated into parent, so the binding's root is parent and not a view of this
    // layout.
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.search_direction_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchDirectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline's ID is guideline2 from ru.cyvatix.core.R, while the two text views use
      // the app's R. Each ID must match its own R class.
      id = R.id.guideline2;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvDirectionIata;
      TextView tvDirectionIata = rootView.findViewById(id);
      if (tvDirectionIata == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvDirectionName;
      TextView tvDirectionName = rootView.findViewById(id);
      if (tvDirectionName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new SearchDirectionViewBinding(rootView, guideline, tvDirectionIata, tvDirectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
