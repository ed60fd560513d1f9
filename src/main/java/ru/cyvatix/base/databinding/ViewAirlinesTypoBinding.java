/*
 * Binds the view_airlines_typo layout: a RelativeLayout containing an AppCompatCheckBox and a
 * TextView. inflate builds and optionally attaches the tree, then calls bind. bind finds both
 * children and throws naming the first id it cannot find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

/**
 * The imported R is ru.cyvatix.core.R; the layout and the textview id are taken from the app's R
 * instead.
 */
public final class ViewAirlinesTypoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewAirlinesTypoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView textview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirlinesTypoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirlinesTypoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_airlines_typo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirlinesTypoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox id comes from ru.cyvatix.core.R.
      id = R.id.checkbox;
      // The checkbox is looked up first, so if both views are missing, the reported name is the
      // checkbox's.
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The id is written fully qualified because the short name R in this file refers to
      // ru.cyvatix.core.R.
      id = ru.bruimafia.officialtickets.R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after both
      // lookups have passed.
      return new ViewAirlinesTypoBinding((RelativeLayout) rootView, checkbox, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
