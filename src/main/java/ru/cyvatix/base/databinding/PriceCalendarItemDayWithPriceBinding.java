/*
 * Wraps the price_calendar_item_day_with_price layout, which is inflated straight into a
 * caller-supplied parent instead of producing its own root. inflate adds the layout's views to
 * parent and then binds parent itself, so parent becomes the binding's root. bind looks up a
 * DayTextView, an overlay view and a price TextView with IDs from ru.cyvatix.core.R. The layout
 * resource comes from the app R.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdelia.ui.calendar.view.DayTextView;

import ru.cyvatix.core.R;

public final class PriceCalendarItemDayWithPriceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View overlayView;

  public PriceCalendarItemDayWithPriceBinding(@NonNull View rootView,
      @NonNull DayTextView dayTextView, @NonNull View overlayView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    // overlayView is the only child kept as a field, so callers can reach it without another
    // lookup.
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCalendarItemDayWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate attaches the layout's views into it. A
    // null is rejected early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.price_calendar_item_day_with_price, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceCalendarItemDayWithPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs resolve through the imported ru.cyvatix.core.R. The first missing view ends the
      // block with id set to that view's ID.
      id = R.id.dayTextView;
      DayTextView dayTextView = rootView.findViewById(id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      return new PriceCalendarItemDayWithPriceBinding(rootView, dayTextView, overlayView,
          priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
