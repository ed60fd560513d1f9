/*
 * Inflates or binds calendar_picker_fragment and checks its views, keeping the root View and
 * legendView as fields. Ids come from two R classes, the app's and the core module's. bind checks
 * them in a fixed order and reports the first missing required one by resource name. appBar,
 * legendGroup and tabletHeaderView are looked up with no null check, so a layout without them
 * still binds, and the root is kept as a plain View, so any root type is accepted.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.fap.FloatingActionPanel;
import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.calendar.view.CalendarPickerView;

public final class CalendarPickerFragmentBinding implements ViewBinding {
  /**
   * Not cast in bind, so this is the exact view passed in, of whatever type.
   */
  @NonNull public final View rootView;

  @NonNull
  public final View legendView;

  public CalendarPickerFragmentBinding(@NonNull View rootView, @Nullable AppBar appBar,
      @NonNull AppCompatButton btnSelectOneWay, @NonNull CalendarPickerView calendarPickerView,
      @NonNull FloatingActionPanel fapPriceChart, @Nullable Group legendGroup,
      @NonNull View legendView, @Nullable RelativeLayout tabletHeaderView,
      @NonNull AsToolbar toolbar, @NonNull TextView tvLegendBadPrice,
      @NonNull TextView tvLegendGoodPrice, @NonNull TextView tvLegendNeutralPrice) {
    this.rootView = rootView;
    this.legendView = legendView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.calendar_picker_fragment,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPickerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing required view; appBar, legendGroup and
    // tabletHeaderView are optional.
    int id;
    missingId: {
      // This file imports ru.cyvatix.core.R, so appBar and toolbar use core ids. App ids are
      // written fully qualified.
      id = R.id.appBar;
      // A null appBar is kept as null, and the next step overwrites id before any break, so an
      // absent appBar is never named in the exception.
      AppBar appBar = (AppBar) rootView.findViewById(id);
      id = ru.bruimafia.officialtickets.R.id.btnSelectOneWay;
      AppCompatButton btnSelectOneWay = (AppCompatButton) rootView.findViewById(id);
      // Example: if btnSelectOneWay is missing, the block exits here with id holding
      // btnSelectOneWay's id, the message names it, and the later views are not looked up.
      if (btnSelectOneWay == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.calendarPickerView;
      CalendarPickerView calendarPickerView = (CalendarPickerView) rootView.findViewById(id);
      if (calendarPickerView == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.fapPriceChart;
      FloatingActionPanel fapPriceChart = (FloatingActionPanel) rootView.findViewById(id);
      if (fapPriceChart == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.legendGroup;
      // Like appBar, a null legendGroup is allowed, and legendView's id replaces its id before the
      // check below.
      Group legendGroup = (Group) rootView.findViewById(id);
      id = ru.bruimafia.officialtickets.R.id.legendView;
      View legendView = rootView.findViewById(id);
      if (legendView == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tabletHeaderView;
      // Also optional; toolbar's core id replaces this one in id before the next check.
      RelativeLayout tabletHeaderView = (RelativeLayout) rootView.findViewById(id);
      id = R.id.toolbar;
      AsToolbar toolbar = (AsToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvLegendBadPrice;
      TextView tvLegendBadPrice = (TextView) rootView.findViewById(id);
      if (tvLegendBadPrice == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvLegendGoodPrice;
      TextView tvLegendGoodPrice = (TextView) rootView.findViewById(id);
      if (tvLegendGoodPrice == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvLegendNeutralPrice;
      TextView tvLegendNeutralPrice = (TextView) rootView.findViewById(id);
      if (tvLegendNeutralPrice == null) {
        break missingId;
      }

      return new CalendarPickerFragmentBinding(rootView, appBar, btnSelectOneWay, calendarPickerView,
          fapPriceChart, legendGroup, legendView, tabletHeaderView, toolbar, tvLegendBadPrice,
          tvLegendGoodPrice, tvLegendNeutralPrice);
    }
    // Reached only by a break, so id holds the last required id tried, and getResourceName turns
    // it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
