/*
 * Wraps the search_form_sliding_tab_view layout, whose root is itself a TextView with no children
 * to look up. inflate creates it unattached and optionally adds it to a parent, and bind casts the
 * root to TextView.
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

public final class SearchFormSlidingTabViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SearchFormSlidingTabViewBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormSlidingTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormSlidingTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_form_sliding_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormSlidingTabViewBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one has no missing-ID path, and a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView. The same object is passed
    // as both root and textView.
    TextView textView = (TextView) rootView;

    return new SearchFormSlidingTabViewBinding((TextView) rootView, textView);
  }
}
