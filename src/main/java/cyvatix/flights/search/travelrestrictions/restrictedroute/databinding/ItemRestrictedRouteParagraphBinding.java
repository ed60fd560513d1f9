/*
 * Binds one numbered paragraph row of the restricted-route screen, exposing its index and content
 * text views. inflate creates the row detached, attaches it to a parent only when asked, and then
 * calls bind. bind requires both text views, throws naming the first missing ID, and otherwise
 * returns the binding with the ConstraintLayout root.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class ItemRestrictedRouteParagraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView index;

  public ItemRestrictedRouteParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView index) {
    this.rootView = rootView;
    this.content = content;
    this.index = index;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestrictedRouteParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestrictedRouteParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class, while the content ID below comes from the core R
    // imported here.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_restricted_route_paragraph,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestrictedRouteParagraphBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break reports the first view not found: content, then
    // index.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRestrictedRouteParagraphBinding((ConstraintLayout) rootView, content, index);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
