/*
 * Binding for the layover filters view. inflate() inflates the layout into a required parent and
 * binds that parent. bind() finds seven views, among them a ConstraintLayout Group and three
 * switches, and exposes the info image, the convenient switch and text, the direct switch and the
 * visa-transfer switch as fields. Lookups stop at the first missing id, which is reported through
 * a NullPointerException.
 */
package cyvatix.explore.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.switchmaterial.CyvatixSwitch;

import ru.bruimafia.officialtickets.R;

public final class ViewExploreLayoverFiltersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView convenientInfoImageView;

  @NonNull
  public final CyvatixSwitch convenientSwitch;

  @NonNull
  public final TextView convenientTextView;

  @NonNull
  public final CyvatixSwitch directSwitch;

  @NonNull
  public final CyvatixSwitch withoutVisaTransferSwitch;

  /**
   * convenientGroup and stopoverTitleTextView must be found by bind() but have no fields, so
   * callers reach only the five views stored below.
   */
  public ViewExploreLayoverFiltersBinding(@NonNull View rootView,
      @NonNull Group convenientGroup, @NonNull ImageView convenientInfoImageView,
      @NonNull CyvatixSwitch convenientSwitch, @NonNull TextView convenientTextView,
      @NonNull CyvatixSwitch directSwitch, @NonNull TextView stopoverTitleTextView,
      @NonNull CyvatixSwitch withoutVisaTransferSwitch) {
    this.rootView = rootView;
    this.convenientInfoImageView = convenientInfoImageView;
    this.convenientSwitch = convenientSwitch;
    this.convenientTextView = convenientTextView;
    this.directSwitch = directSwitch;
    this.withoutVisaTransferSwitch = withoutVisaTransferSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreLayoverFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, since a non-null root with no attach flag defaults to
    // attaching.
    inflater.inflate(R.layout.view_explore_layover_filters, parent);
    // parent is bound as the root, so every lookup searches the parent's subtree.
    return bind(parent);
  }

  @NonNull
  public static ViewExploreLayoverFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // convenientGroup is checked first, so a layout without it fails even if every switch is
      // present.
      id = R.id.convenientGroup;
      Group convenientGroup = rootView.findViewById(id);
      if (convenientGroup == null) {
        break missingId;
      }

      id = R.id.convenientInfoImageView;
      ImageView convenientInfoImageView = rootView.findViewById(id);
      if (convenientInfoImageView == null) {
        break missingId;
      }

      id = R.id.convenientSwitch;
      CyvatixSwitch convenientSwitch = rootView.findViewById(id);
      if (convenientSwitch == null) {
        break missingId;
      }

      id = R.id.convenientTextView;
      TextView convenientTextView = rootView.findViewById(id);
      if (convenientTextView == null) {
        break missingId;
      }

      id = R.id.directSwitch;
      CyvatixSwitch directSwitch = rootView.findViewById(id);
      if (directSwitch == null) {
        break missingId;
      }

      id = R.id.stopoverTitleTextView;
      TextView stopoverTitleTextView = rootView.findViewById(id);
      if (stopoverTitleTextView == null) {
        break missingId;
      }

      id = R.id.withoutVisaTransferSwitch;
      CyvatixSwitch withoutVisaTransferSwitch = rootView.findViewById(id);
      if (withoutVisaTransferSwitch == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed here.
      return new ViewExploreLayoverFiltersBinding(rootView, convenientGroup, convenientInfoImageView,
          convenientSwitch, convenientTextView, directSwitch, stopoverTitleTextView,
          withoutVisaTransferSwitch);
    }
    // id is the first missing view in the order above. For example, it is directSwitch if the four
    // convenient views exist but directSwitch does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
