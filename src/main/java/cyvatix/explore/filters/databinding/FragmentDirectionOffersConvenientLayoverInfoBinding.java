/*
 * View binding for the convenient-layover info layout. inflate() inflates the layout and hands its
 * root to bind(), which looks up the apply button and summary text by id and wraps them with the
 * root ScrollView. bind() can also be called on an already inflated view, and it throws
 * NullPointerException naming the first required id it cannot find.
 */
package cyvatix.explore.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentDirectionOffersConvenientLayoverInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton applyFilterButton;

  @NonNull
  public final TextView comfortableLayoverSummaryTextView;

  public FragmentDirectionOffersConvenientLayoverInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton applyFilterButton,
      @NonNull TextView comfortableLayoverSummaryTextView) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.comfortableLayoverSummaryTextView = comfortableLayoverSummaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectionOffersConvenientLayoverInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectionOffersConvenientLayoverInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_direction_offers_convenient_layover_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectionOffersConvenientLayoverInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.applyFilterButton;
      AppCompatButton applyFilterButton = rootView.findViewById(id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.comfortableLayoverSummaryTextView;
      TextView comfortableLayoverSummaryTextView = rootView.findViewById(id);
      if (comfortableLayoverSummaryTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a view whose root is another type throws
      // ClassCastException.
      return new FragmentDirectionOffersConvenientLayoverInfoBinding((ScrollView) rootView,
          applyFilterButton, comfortableLayoverSummaryTextView);
    }
    // Reached only by a break, with id still holding the view that was not found. For example, it
    // holds comfortableLayoverSummaryTextView when the button was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
