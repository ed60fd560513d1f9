/*
 * Binds log_in_stub_view_layout, rooted in a SubscriptionStubView with a login button, two logo
 * images and title and content texts. bind checks five child ids in a fixed order and throws
 * naming the first one missing. The binding keeps only the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.subscriptions.view.SubscriptionStubView;
import ru.bruimafia.officialtickets.R;

public final class LogInStubViewLayoutBinding implements ViewBinding {
  @NonNull
  public final SubscriptionStubView rootView;

  /**
   * root and rootView receive the same SubscriptionStubView, and only rootView is stored.
   */
  public LogInStubViewLayoutBinding(@NonNull SubscriptionStubView rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoBg,
      @NonNull SubscriptionStubView root, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LogInStubViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogInStubViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.log_in_stub_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogInStubViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order btnLogin, ivLogo, ivLogoBg, tvContent, tvTitle, and the first one
      // that is null decides the error message.
      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoBg;
      ImageView ivLogoBg = rootView.findViewById(id);
      if (ivLogoBg == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the first three children are found.
      SubscriptionStubView root = (SubscriptionStubView) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Unlike the other ids here, tvTitle's id comes from ru.cyvatix.core.R.
      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both root arguments are the same object, cast twice.
      return new LogInStubViewLayoutBinding((SubscriptionStubView) rootView, btnLogin, ivLogo,
          ivLogoBg, root, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
