/*
 * Binds the subscription options layout. inflate creates the tree and passes its root to bind,
 * which checks six child ids in order, from cvOptions to tvTitle. It returns a binding keeping the
 * root and the header, or throws naming the first missing id. The root is cast to ConstraintLayout
 * only after every lookup has succeeded.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentSubscriptionOptionsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout when building the binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found with the core module's header id rather than the app's.
   */
  @NonNull
  public final View header;

  public FragmentSubscriptionOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvOptions, @NonNull View header, @NonNull SwitchCompat switchFlexibility,
      @NonNull SwitchCompat switchOnlyDirect, @NonNull TextView tvSubscriptionCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView below, so the returned
    // view is always the inflated root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each failed lookup leaves id set to the missing view's id and breaks to the throw after the
    // block.
    missingId: {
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

      id = R.id.switchFlexibility;
      SwitchCompat switchFlexibility = rootView.findViewById(id);
      if (switchFlexibility == null) {
        break missingId;
      }

      id = R.id.switchOnlyDirect;
      SwitchCompat switchOnlyDirect = rootView.findViewById(id);
      if (switchOnlyDirect == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionCancel;
      TextView tvSubscriptionCancel = rootView.findViewById(id);
      if (tvSubscriptionCancel == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only once all lookups pass. So a root of the wrong type that also lacks a
      // child reports the missing id, not a ClassCastException.
      return new FragmentSubscriptionOptionsBinding((ConstraintLayout) rootView, cvOptions, header,
          switchFlexibility, switchOnlyDirect, tvSubscriptionCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
