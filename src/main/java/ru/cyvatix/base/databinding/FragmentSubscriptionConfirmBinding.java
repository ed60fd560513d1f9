/*
 * Binds the subscription confirmation layout. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id in a fixed order,
 * then either returns a binding holding the root and the header view or throws, naming the first
 * id it could not find. The root must be a ConstraintLayout. Some ids come from the core module's
 * R class, while the layout and the remaining ids come from the app's R class.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentSubscriptionConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as the clRoot
   * argument, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found under the core module's header id; bind reaches the constructor only when this
   * lookup returned non-null.
   */
  @NonNull
  public final View header;

  /**
   * bind calls this only after every lookup has succeeded, so within bind each argument is
   * non-null.
   */
  public FragmentSubscriptionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvOptions, @NonNull View header,
      @NonNull ImageView ivBell, @NonNull SwitchCompat switch3DaysFlexibility,
      @NonNull SwitchCompat switchOnlyDirect, @NonNull TextView tvOptionsSubtitle,
      @NonNull TextView tvOptionsTitle, @NonNull TextView tvSubscriptionCancel,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching is wanted, so inflate returns the inflated
    // root rather than the parent. parent only supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_subscription_confirm, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root itself serves as clRoot. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvOptions;
      CardView cvOptions = rootView.findViewById(id);
      if (cvOptions == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = rootView.findViewById(id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.switch3DaysFlexibility;
      SwitchCompat switch3DaysFlexibility = rootView.findViewById(id);
      if (switch3DaysFlexibility == null) {
        break missingId;
      }

      id = R.id.switchOnlyDirect;
      SwitchCompat switchOnlyDirect = rootView.findViewById(id);
      if (switchOnlyDirect == null) {
        break missingId;
      }

      id = R.id.tvOptionsSubtitle;
      TextView tvOptionsSubtitle = rootView.findViewById(id);
      if (tvOptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvOptionsTitle;
      TextView tvOptionsTitle = rootView.findViewById(id);
      if (tvOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionCancel;
      TextView tvSubscriptionCancel = rootView.findViewById(id);
      if (tvSubscriptionCancel == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSubscriptionConfirmBinding((ConstraintLayout) rootView, clRoot, cvOptions,
          header, ivBell, switch3DaysFlexibility, switchOnlyDirect, tvOptionsSubtitle,
          tvOptionsTitle, tvSubscriptionCancel, tvSubtitle, tvTitle);
    }
    // id still holds the last id tried, which is the missing one. For example, if cvOptions is
    // found but the header is not, the message names the header id. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
