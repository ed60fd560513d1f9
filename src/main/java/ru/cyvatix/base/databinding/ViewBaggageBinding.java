/*
 * Binds the view_baggage layout, whose root is a BaggageView containing two sub-layouts. bind
 * first casts the root, then finds clBaggage and clHandbags in turn. It passes each one to the
 * bind method of its own nested binding, so the child views are checked by those bindings. A
 * missing container throws with the name of its id.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.BaggageView;
import ru.bruimafia.officialtickets.R;

public final class ViewBaggageBinding implements ViewBinding {
  @NonNull
  public final BaggageView rootView;

  /**
   * The nested bindings are built from clBaggage and clHandbags, the views looked up by id, not
   * from this binding's root.
   */
  public ViewBaggageBinding(@NonNull BaggageView rootView, @NonNull BaggageView baggageView,
      @NonNull ViewBaggagePartBaggageBinding clBaggage,
      @NonNull ViewBaggagePartHandbagsBinding clHandbags) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaggageBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of the wrong type throws ClassCastException
    // even when both containers exist.
    BaggageView baggageView = (BaggageView) rootView;

    int id;
    missingId: {
      id = R.id.clBaggage;
      View clBaggage = rootView.findViewById(id);
      if (clBaggage == null) {
        break missingId;
      }
      // The nested bind runs before clHandbags is looked up, so any failure inside the baggage
      // part is raised before the handbags container is checked.
      ViewBaggagePartBaggageBinding binding_clBaggage = ViewBaggagePartBaggageBinding.bind(clBaggage);

      id = R.id.clHandbags;
      View clHandbags = rootView.findViewById(id);
      if (clHandbags == null) {
        break missingId;
      }
      // Reached only after the clBaggage part has bound successfully. This is the second and last
      // nested binding.
      ViewBaggagePartHandbagsBinding binding_clHandbags = ViewBaggagePartHandbagsBinding.bind(clHandbags);

      return new ViewBaggageBinding((BaggageView) rootView, baggageView, binding_clBaggage,
          binding_clHandbags);
    }
    // Reached only when clBaggage or clHandbags itself is missing. Failures inside the nested bind
    // calls are raised by those calls, not here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
