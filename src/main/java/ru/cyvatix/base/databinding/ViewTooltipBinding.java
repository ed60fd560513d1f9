/*
 * Binds the view_tooltip layout, merged straight into a caller's parent, and exposes the root and
 * the background view as fields. inflate attaches the layout to parent and binds parent. bind
 * requires six IDs, from background through tvTooltipTitle, searched in the listed order, and
 * reports the first absent one in a NullPointerException.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.core.R;

public final class ViewTooltipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This holds the view found under the background ID so callers can reach it directly. Its type
   * is plain View, so any view type at that ID is accepted.
   */
  @NonNull
  public final View background;

  public ViewTooltipBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView ivBgTriangle, @NonNull ImageView ivHotel, @NonNull ImageView ivSale,
      @NonNull TextView tvTooltipSubtitle, @NonNull TextView tvTooltipTitle) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout and most IDs are qualified with the app's R, because the imported R here is
    // ru.cyvatix.core.R.
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background resolves through ru.cyvatix.core.R, while the other five IDs use the app's R.
      // Changing the import changes which ID is searched.
      id = R.id.background;
      // Because background is typed as View, this lookup cannot fail on type; only the ID's
      // absence breaks out.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.ivBgTriangle;
      ImageView ivBgTriangle = rootView.findViewById(id);
      if (ivBgTriangle == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.ivHotel;
      ImageView ivHotel = rootView.findViewById(id);
      if (ivHotel == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.ivSale;
      ImageView ivSale = rootView.findViewById(id);
      if (ivSale == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvTooltipSubtitle;
      TextView tvTooltipSubtitle = rootView.findViewById(id);
      if (tvTooltipSubtitle == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvTooltipTitle;
      TextView tvTooltipTitle = rootView.findViewById(id);
      if (tvTooltipTitle == null) {
        break missingId;
      }

      return new ViewTooltipBinding(rootView, background, ivBgTriangle, ivHotel, ivSale,
          tvTooltipSubtitle, tvTooltipTitle);
    }
    // id names whichever lookup failed, whether it came from the core R or the app's R.
    // getResourceName resolves it through the root's Resources either way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
