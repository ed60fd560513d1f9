/*
 * Binds the view_agency_credit_item layout, whose whole tree is a single TextView used as the
 * root. bind looks up no child ids, so the only checks are a null root and the cast to TextView.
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

public final class ViewAgencyCreditItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewAgencyCreditItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgencyCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgencyCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agency_credit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgencyCreditItemBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, a null root is reported here with the message "rootView"
    // instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView, for example when bind is
    // given a parent layout instead of the item itself.
    return new ViewAgencyCreditItemBinding((TextView) rootView);
  }
}
