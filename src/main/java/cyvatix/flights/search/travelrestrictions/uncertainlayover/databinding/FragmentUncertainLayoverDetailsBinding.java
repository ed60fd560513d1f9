/*
 * Binds the fragment_uncertain_layover_details layout to typed view fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up six child views by id
 * and throws an exception naming the first one that is missing. Only the root and three of the
 * children are kept as fields; the emoji image and both texts are checked for presence and then
 * dropped.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentUncertainLayoverDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterSuggestionView;

  @NonNull
  public final LinearLayout layoversContainer;

  @NonNull
  public final View topLineView;

  /**
   * Receives all seven views that bind verified, but stores only four of them.
   */
  public FragmentUncertainLayoverDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emojiImage, @NonNull LinearLayout filterSuggestionView,
      @NonNull LinearLayout layoversContainer, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View topLineView) {
    this.rootView = rootView;
    this.filterSuggestionView = filterSuggestionView;
    this.layoversContainer = layoversContainer;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUncertainLayoverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUncertainLayoverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params are still applied, then adds the
    // view only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uncertain_layover_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUncertainLayoverDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view being sought; a
    // missing layoversContainer, for example, leaves id at R.id.layoversContainer, and the message
    // below names that resource.
    missingId: {
      id = R.id.emojiImage;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.filterSuggestionView;
      LinearLayout filterSuggestionView = rootView.findViewById(id);
      if (filterSuggestionView == null) {
        break missingId;
      }

      id = R.id.layoversContainer;
      LinearLayout layoversContainer = rootView.findViewById(id);
      if (layoversContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id comes from ru.cyvatix.core.R rather than from this package's R.
      id = ru.cyvatix.core.R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      // The root is cast here, so bind needs a root that is a LinearLayout.
      return new FragmentUncertainLayoverDetailsBinding((LinearLayout) rootView, emojiImage,
          filterSuggestionView, layoversContainer, subtitleText, titleText, topLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
