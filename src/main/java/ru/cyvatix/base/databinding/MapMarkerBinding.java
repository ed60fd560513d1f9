/*
 * Binds map_marker, whose root TextView is the marker itself; bind wraps it without any child
 * lookup.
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

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public MapMarkerBinding(@NonNull TextView rootView, @NonNull TextView marker) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    // Guards against null directly, because casting null would pass without error and leave a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView marker = (TextView) rootView;

    // rootView and marker are the same TextView, cast twice.
    return new MapMarkerBinding((TextView) rootView, marker);
  }
}
