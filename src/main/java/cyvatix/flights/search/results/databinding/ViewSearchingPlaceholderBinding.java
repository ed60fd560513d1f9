/*
 * Binds the searching placeholder, whose content is inflated straight into an existing parent
 * rather than into a new root view. inflate requires a non-null parent, inflates the layout into
 * it and binds the parent, so rootView is that parent. bind finds the show-search-form button,
 * icon, text and title in order and throws NullPointerException naming the first missing id.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class ViewSearchingPlaceholderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; through inflate that is the parent, not a view created from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton btnShowSearchForm;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  public ViewSearchingPlaceholderBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnShowSearchForm, @NonNull ImageView ivIcon,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShowSearchForm = btnShowSearchForm;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then finds the
    // children by searching parent itself.
    inflater.inflate(R.layout.view_searching_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchingPlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnShowSearchForm;
      AppCompatButton btnShowSearchForm = rootView.findViewById(id);
      if (btnShowSearchForm == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is not cast, so any View type works as the root as long as all four children are
      // found beneath it.
      return new ViewSearchingPlaceholderBinding(rootView, btnShowSearchForm, ivIcon, tvText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
