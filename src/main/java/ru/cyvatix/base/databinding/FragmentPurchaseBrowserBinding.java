/*
 * Binds the purchase browser layout, whose CoordinatorLayout root carries an app bar and toolbar,
 * the webViewContainer frame, a ticket card with agency logo, name and price, navigation buttons,
 * a progress bar, and views grouped by ConstraintLayout Group and Barrier helpers. inflate builds
 * the tree, and bind looks up twenty-one child views in order, stopping at the first missing one,
 * before wrapping the root. Callers reach the root, paymentSuccessBackground and webViewContainer
 * through fields.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.cyvatix.core.R;

public final class FragmentPurchaseBrowserBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the view found under the paymentSuccessBackground id; it is declared as a plain View, so
   * callers get no narrower type.
   */
  @NonNull
  public final View paymentSuccessBackground;

  /**
   * Holds the frame found under the webViewContainer id, which is read from the core resource
   * class.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Parameters follow the lookup order in bind, except that coordinatorLayout, in eighth place, is
   * the root itself rather than a found child.
   */
  public FragmentPurchaseBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar appBar, @NonNull RelativeLayout bottomView, @NonNull ImageView btnBack,
      @NonNull TextView btnFillInfo, @NonNull ImageView btnForward, @NonNull ImageView btnShare,
      @NonNull Group clPurchasePlaceholder, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SimpleDraweeView ivAgencyLogo, @NonNull LinearLayout llTicketCard,
      @NonNull Barrier paymentSuccessAppBarBarrier, @NonNull View paymentSuccessBackground,
      @NonNull ImageButton paymentSuccessDoneButton, @NonNull Group paymentSuccessGroup,
      @NonNull TextView paymentSuccessSubtitle, @NonNull Space paymentSuccessViewBottomSpace,
      @NonNull ProgressBar progressBar, @NonNull AsToolbar toolbar, @NonNull TextView tvAgencyName,
      @NonNull TextView tvBuyHint, @NonNull TextView tvTicketPrice,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.paymentSuccessBackground = paymentSuccessBackground;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attachment happens through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_purchase_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // with a single break.
    missingId: {
      // appBar, progressBar, toolbar and webViewContainer take ids from ru.cyvatix.core.R, and
      // the rest come from the other resource class. Every one must resolve to a view inside this
      // layout.
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // bottomView through paymentSuccessViewBottomSpace read their ids from the application
      // resource class written out in full, since the short R here is the core one.
      id = ru.bruimafia.officialtickets.R.id.bottomView;
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.btnFillInfo;
      TextView btnFillInfo = rootView.findViewById(id);
      if (btnFillInfo == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.btnForward;
      ImageView btnForward = rootView.findViewById(id);
      if (btnForward == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.clPurchasePlaceholder;
      Group clPurchasePlaceholder = rootView.findViewById(id);
      if (clPurchasePlaceholder == null) {
        break missingId;
      }

      // No lookup happens here: the root doubles as coordinatorLayout and id keeps
      // clPurchasePlaceholder's value. A root of the wrong type therefore fails with
      // ClassCastException rather than with the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ru.bruimafia.officialtickets.R.id.ivAgencyLogo;
      SimpleDraweeView ivAgencyLogo = rootView.findViewById(id);
      if (ivAgencyLogo == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.llTicketCard;
      LinearLayout llTicketCard = rootView.findViewById(id);
      if (llTicketCard == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.paymentSuccessAppBarBarrier;
      Barrier paymentSuccessAppBarBarrier = rootView.findViewById(id);
      if (paymentSuccessAppBarBarrier == null) {
        break missingId;
      }

      // Declared only as View, so any view type under this id satisfies the check.
      id = ru.bruimafia.officialtickets.R.id.paymentSuccessBackground;
      View paymentSuccessBackground = rootView.findViewById(id);
      if (paymentSuccessBackground == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.paymentSuccessDoneButton;
      ImageButton paymentSuccessDoneButton = rootView.findViewById(id);
      if (paymentSuccessDoneButton == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.paymentSuccessGroup;
      Group paymentSuccessGroup = rootView.findViewById(id);
      if (paymentSuccessGroup == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.paymentSuccessSubtitle;
      TextView paymentSuccessSubtitle = rootView.findViewById(id);
      if (paymentSuccessSubtitle == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.paymentSuccessViewBottomSpace;
      Space paymentSuccessViewBottomSpace = rootView.findViewById(id);
      if (paymentSuccessViewBottomSpace == null) {
        break missingId;
      }

      // Order only affects the message: if progressBar and tvBuyHint were both absent, the break
      // here leaves progressBar's id, and the exception names it alone.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AsToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvAgencyName;
      TextView tvAgencyName = rootView.findViewById(id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvBuyHint;
      TextView tvBuyHint = rootView.findViewById(id);
      if (tvBuyHint == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvTicketPrice;
      TextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required view is non-null and the
      // constructor can run.
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Casts the root a second time; it is the same object already passed as coordinatorLayout.
      return new FragmentPurchaseBrowserBinding((CoordinatorLayout) rootView, appBar, bottomView,
          btnBack, btnFillInfo, btnForward, btnShare, clPurchasePlaceholder, coordinatorLayout,
          ivAgencyLogo, llTicketCard, paymentSuccessAppBarBarrier, paymentSuccessBackground,
          paymentSuccessDoneButton, paymentSuccessGroup, paymentSuccessSubtitle,
          paymentSuccessViewBottomSpace, progressBar, toolbar, tvAgencyName, tvBuyHint,
          tvTicketPrice, webViewContainer);
    }
    // Only reached by a break, so id names the one view that stopped the lookup chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
