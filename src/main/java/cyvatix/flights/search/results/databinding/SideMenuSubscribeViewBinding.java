/*
 * Binds the subscription row of the side menu: a ConstraintLayout root that doubles as the
 * subscribe field, with an icon, a progress bar, a switch and a title inside. bind checks
 * subscribeIcon, subscribeProgress, toggle and tvTitle in that order and throws
 * NullPointerException naming the first missing one. inflate builds the layout unattached and adds
 * it to parent only when attachToParent is true.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class SideMenuSubscribeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout subscribe;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final ProgressBar subscribeProgress;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView tvTitle;

  public SideMenuSubscribeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subscribe, @NonNull ImageView subscribeIcon,
      @NonNull ProgressBar subscribeProgress, @NonNull SwitchCompat toggle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.subscribe = subscribe;
    this.subscribeIcon = subscribeIcon;
    this.subscribeProgress = subscribeProgress;
    this.toggle = toggle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuSubscribeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_menu_subscribe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuSubscribeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout subscribe = (ConstraintLayout) rootView;

      id = R.id.subscribeIcon;
      ImageView subscribeIcon = rootView.findViewById(id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.subscribeProgress;
      ProgressBar subscribeProgress = rootView.findViewById(id);
      if (subscribeProgress == null) {
        break missingId;
      }

      // The generic lookup adapts its result to SwitchCompat, so a view with this id but of
      // another type fails with ClassCastException at this assignment instead of returning null.
      id = R.id.toggle;
      SwitchCompat toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SideMenuSubscribeViewBinding((ConstraintLayout) rootView, subscribe, subscribeIcon,
          subscribeProgress, toggle, tvTitle);
    }
    // For example, if only tvTitle is absent, the first three lookups succeed and the message
    // carries the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
