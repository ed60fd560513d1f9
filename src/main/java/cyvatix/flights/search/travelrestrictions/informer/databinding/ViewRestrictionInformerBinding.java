/*
 * Binds the restriction informer, whose layout is inflated straight into a given parent and looked
 * up there. inflate adds the content to parent and then calls bind on parent itself, so the
 * binding's root is that parent and not a new view. bind throws, naming the ID, if
 * restrictionsContainer is absent.
 */
package cyvatix.flights.search.travelrestrictions.informer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class ViewRestrictionInformerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout restrictionsContainer;

  public ViewRestrictionInformerBinding(@NonNull View rootView,
      @NonNull LinearLayout restrictionsContainer) {
    this.rootView = rootView;
    this.restrictionsContainer = restrictionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestrictionInformerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restrictionsContainer;
      LinearLayout restrictionsContainer = rootView.findViewById(id);
      if (restrictionsContainer == null) {
        break missingId;
      }

      return new ViewRestrictionInformerBinding(rootView, restrictionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRestrictionInformerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind then
    // searches parent.
    inflater.inflate(R.layout.view_restriction_informer, parent);
    return bind(parent);
  }
}
