/*
 * Binds the subscriptions settings footer, whose layout root must be a
 * SubscriptionsSettingsFooterView. inflate creates it detached, optionally adds it to a parent and
 * hands the root to bind. bind requires twelve child views: three buttons, their icons, the remove
 * and settings labels and progress bars, and two dividers. It also treats the root itself as a
 * thirteenth reference. The binding exposes the typed root and both dividers.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.subscriptionsall.view.common.SubscriptionsSettingsFooterView;
import ru.bruimafia.officialtickets.R;

public final class SubscriptionsBottomViewSettingsBinding implements ViewBinding {
  /**
   * Typed as the footer view so callers need no cast; bind casts the root and throws
   * ClassCastException if it is another type.
   */
  @NonNull
  public final SubscriptionsSettingsFooterView rootView;

  /**
   * firstDivider may be a View of any type with ID firstDivider; bind requires it, so it is never
   * null.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  public SubscriptionsBottomViewSettingsBinding(
      @NonNull SubscriptionsSettingsFooterView rootView, @NonNull LinearLayout btnRemove,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout btnUpdate,
      @NonNull View firstDivider, @NonNull ImageView removeIcon, @NonNull TextView removeLabel,
      @NonNull ProgressBar removeProgress, @NonNull View secondDivider,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsLabel,
      @NonNull ProgressBar settingsProgress,
      @NonNull SubscriptionsSettingsFooterView subscriptionsBottomViewSettings,
      @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBottomViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBottomViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still lets parent supply layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscriptions_bottom_view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBottomViewSettingsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID.
    int id;
    missingId: {
      // Checks run in alphabetical order of ID name, so when several views are missing the message
      // names the alphabetically first, e.g. btnUpdate before removeIcon.
      id = R.id.btnRemove;
      LinearLayout btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      LinearLayout btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      ImageView removeIcon = rootView.findViewById(id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.removeLabel;
      TextView removeLabel = rootView.findViewById(id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.removeProgress;
      ProgressBar removeProgress = rootView.findViewById(id);
      if (removeProgress == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsLabel;
      TextView settingsLabel = rootView.findViewById(id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.settingsProgress;
      ProgressBar settingsProgress = rootView.findViewById(id);
      if (settingsProgress == null) {
        break missingId;
      }

      // The root itself stands for subscriptionsBottomViewSettings, so no lookup happens and id
      // keeps R.id.settingsProgress; a root of another type throws ClassCastException here, before
      // updateIcon is checked.
      SubscriptionsSettingsFooterView subscriptionsBottomViewSettings = (SubscriptionsSettingsFooterView) rootView;

      id = R.id.updateIcon;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as
      // subscriptionsBottomViewSettings.
      return new SubscriptionsBottomViewSettingsBinding((SubscriptionsSettingsFooterView) rootView,
          btnRemove, btnSettings, btnUpdate, firstDivider, removeIcon, removeLabel, removeProgress,
          secondDivider, settingsIcon, settingsLabel, settingsProgress,
          subscriptionsBottomViewSettings, updateIcon);
    }
    // Example: if only updateIcon is missing, the other eleven lookups and the root cast succeed,
    // id is R.id.updateIcon at the break, and the message names updateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
