/*
 * Binds the restricted-route screen, a NestedScrollView with an emoji image, a title, a subtitle,
 * a paragraph container and an upsell frame. inflate builds the tree detached, adds it to a parent
 * only on request, and hands the root to bind. bind finds each required child in order, throws
 * naming the first missing ID, and otherwise builds the binding. Only the paragraph container and
 * the upsell frame are kept as public fields.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentRestrictedRouteBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout paragraphsContainer;

  @NonNull
  public final FrameLayout restrictionsUpsell;

  public FragmentRestrictedRouteBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView emoji, @NonNull LinearLayout paragraphsContainer,
      @NonNull FrameLayout restrictionsUpsell, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.paragraphsContainer = paragraphsContainer;
    this.restrictionsUpsell = restrictionsUpsell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestrictedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestrictedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restricted_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestrictedRouteBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so after a break the exception names
    // exactly the view that was absent.
    missingId: {
      id = R.id.emoji;
      ImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.paragraphsContainer;
      LinearLayout paragraphsContainer = rootView.findViewById(id);
      if (paragraphsContainer == null) {
        break missingId;
      }

      id = R.id.restrictions_upsell;
      FrameLayout restrictionsUpsell = rootView.findViewById(id);
      if (restrictionsUpsell == null) {
        break missingId;
      }

      // The subtitle and title IDs come from other modules' R classes, so the layout must declare
      // those same IDs.
      id = ru.cyvatix.core.R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentRestrictedRouteBinding((NestedScrollView) rootView, emoji,
          paragraphsContainer, restrictionsUpsell, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
