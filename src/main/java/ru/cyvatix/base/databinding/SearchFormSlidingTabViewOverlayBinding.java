/*
 * Binds a layout whose root is a single TextView. inflate creates the view unattached and adds it
 * to a parent when asked. bind then casts the root and wraps it, so getRoot returns that same
 * view.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class SearchFormSlidingTabViewOverlayBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SearchFormSlidingTabViewOverlayBinding(@NonNull TextView rootView,
      @NonNull TextView tabTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormSlidingTabViewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormSlidingTabViewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and the addView
    // below does the attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.search_form_sliding_tab_view_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormSlidingTabViewOverlayBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and reach the constructor as a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text view itself, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tabTv = (TextView) rootView;

    return new SearchFormSlidingTabViewOverlayBinding((TextView) rootView, tabTv);
  }
}
