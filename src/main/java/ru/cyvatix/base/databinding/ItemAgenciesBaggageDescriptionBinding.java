/*
 * Binds item_agencies_baggage_description, whose root is a BaggageDescriptionItem view. bind looks
 * up five children in order and hands the baggageView child to ViewBaggageBinding.bind. It keeps
 * the root and the two stroke views as public fields. The ids come from two R classes, and a
 * missing child makes bind throw a NullPointerException naming it.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.BaggageDescriptionItem;
import ru.bruimafia.officialtickets.R;

public final class ItemAgenciesBaggageDescriptionBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to BaggageDescriptionItem; a root of any other type fails the cast.
   */
  @NonNull
  public final BaggageDescriptionItem rootView;

  /**
   * Any View found under R.id.left_stroke; its concrete type isn't checked.
   */
  @NonNull
  public final View leftStroke;

  /**
   * Any View found under R.id.right_stroke; its concrete type isn't checked.
   */
  @NonNull
  public final View rightStroke;

  public ItemAgenciesBaggageDescriptionBinding(@NonNull BaggageDescriptionItem rootView,
      @NonNull Group baggageTitle, @NonNull ViewBaggageBinding baggageView,
      @NonNull TextView destinationText, @NonNull View leftStroke, @NonNull View rightStroke) {
    this.rootView = rootView;
    this.leftStroke = leftStroke;
    this.rightStroke = rightStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgenciesBaggageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgenciesBaggageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agencies_baggage_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgenciesBaggageDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baggageTitle;
      Group baggageTitle = rootView.findViewById(id);
      if (baggageTitle == null) {
        break missingId;
      }

      id = R.id.baggageView;
      View baggageView = rootView.findViewById(id);
      if (baggageView == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ViewBaggageBinding.bind never
      // receives null from here.
      ViewBaggageBinding baggageViewBinding = ViewBaggageBinding.bind(baggageView);

      // This id comes from ru.cyvatix.core.R, unlike the others here. It must match the id the
      // inflated layout defines.
      id = ru.cyvatix.core.R.id.destinationText;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.left_stroke;
      View leftStroke = rootView.findViewById(id);
      if (leftStroke == null) {
        break missingId;
      }

      id = R.id.right_stroke;
      View rightStroke = rootView.findViewById(id);
      if (rightStroke == null) {
        break missingId;
      }

      return new ItemAgenciesBaggageDescriptionBinding((BaggageDescriptionItem) rootView, baggageTitle, baggageViewBinding, destinationText, leftStroke, rightStroke);
    }
    // Example: if every view through destinationText is found but left_stroke is missing, id holds
    // R.id.left_stroke and the exception names it; right_stroke is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
