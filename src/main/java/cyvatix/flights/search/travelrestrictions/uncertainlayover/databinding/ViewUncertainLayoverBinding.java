/*
 * Binds the view_uncertain_layover layout, which inflate places directly inside a given parent, so
 * that parent becomes the binding's root. bind then looks up twelve child views by id and stops at
 * the first missing one with an exception naming it. Eight views, including the root, are kept as
 * fields. The collapsed space, both guidelines and the needToKnow and whereToKnow title texts are
 * only checked for presence.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bruimafia.officialtickets.R;

public final class ViewUncertainLayoverBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this holds the parent passed in, not a view from the
   * layout file.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout collapsableContainer;

  @NonNull
  public final SimpleDraweeView countryImage;

  @NonNull
  public final TextView needToKnowDetailsText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final TextView whereToKnowDetailsText;

  /**
   * Takes all thirteen views that bind verified but keeps only eight.
   */
  public ViewUncertainLayoverBinding(@NonNull View rootView,
      @NonNull LinearLayout collapsableContainer, @NonNull Space collapsedSpace,
      @NonNull SimpleDraweeView countryImage, @NonNull Guideline endGuideLine,
      @NonNull TextView needToKnowDetailsText, @NonNull TextView needToKnowTitleText,
      @NonNull Guideline startGuideLine, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ImageView toggleImage, @NonNull TextView whereToKnowDetailsText,
      @NonNull TextView whereToKnowTitleText) {
    this.rootView = rootView;
    this.collapsableContainer = collapsableContainer;
    this.countryImage = countryImage;
    this.needToKnowDetailsText = needToKnowDetailsText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toggleImage = toggleImage;
    this.whereToKnowDetailsText = whereToKnowDetailsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the layout is always added to parent.
   */
  @NonNull
  public static ViewUncertainLayoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
    // bind is given parent and not the inflated result.
    inflater.inflate(R.layout.view_uncertain_layover, parent);
    // The lookups then run over the parent's whole subtree, so a view elsewhere in parent that
    // shares one of these ids can also match.
    return bind(parent);
  }

  @NonNull
  public static ViewUncertainLayoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id still holding the sought view's id; if toggleImage is
    // absent, for example, the lookups before it succeed, id is R.id.toggleImage, and the
    // exception names that resource.
    missingId: {
      id = R.id.collapsableContainer;
      LinearLayout collapsableContainer = rootView.findViewById(id);
      if (collapsableContainer == null) {
        break missingId;
      }

      id = R.id.collapsedSpace;
      Space collapsedSpace = rootView.findViewById(id);
      if (collapsedSpace == null) {
        break missingId;
      }

      id = R.id.countryImage;
      SimpleDraweeView countryImage = rootView.findViewById(id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.endGuideLine;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.needToKnowDetailsText;
      TextView needToKnowDetailsText = rootView.findViewById(id);
      if (needToKnowDetailsText == null) {
        break missingId;
      }

      id = R.id.needToKnowTitleText;
      TextView needToKnowTitleText = rootView.findViewById(id);
      if (needToKnowTitleText == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id is taken from ru.cyvatix.core.R; the other ids come from this package's R.
      id = ru.cyvatix.core.R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggleImage;
      ImageView toggleImage = rootView.findViewById(id);
      if (toggleImage == null) {
        break missingId;
      }

      id = R.id.whereToKnowDetailsText;
      TextView whereToKnowDetailsText = rootView.findViewById(id);
      if (whereToKnowDetailsText == null) {
        break missingId;
      }

      id = R.id.whereToKnowTitleText;
      TextView whereToKnowTitleText = rootView.findViewById(id);
      if (whereToKnowTitleText == null) {
        break missingId;
      }

      return new ViewUncertainLayoverBinding(rootView, collapsableContainer, collapsedSpace,
          countryImage, endGuideLine, needToKnowDetailsText, needToKnowTitleText, startGuideLine,
          subtitleText, titleText, toggleImage, whereToKnowDetailsText, whereToKnowTitleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
