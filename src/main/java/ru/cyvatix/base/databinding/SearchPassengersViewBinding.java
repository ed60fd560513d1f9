/*
 * Binds a layout that is inflated straight into a given parent, so the parent itself becomes the
 * binding root. That parent must contain a passengersTitle TextView.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class SearchPassengersViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SearchPassengersViewBinding(@NonNull View rootView,
      @NonNull TextView passengersTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPassengersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This class has no detached inflate variant, because the layout is added directly into the
    // parent and the parent is then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, which is why bind is given
    // parent and not a returned child.
    inflater.inflate(R.layout.search_passengers_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchPassengersViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.passengersTitle;
      TextView passengersTitle = rootView.findViewById(id);
      if (passengersTitle == null) {
        break missingId;
      }

      return new SearchPassengersViewBinding(rootView, passengersTitle);
    }
    // Reached only when passengersTitle was not found; the resource name of its id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
