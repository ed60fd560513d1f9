/*
 * Binds the fragment_anywhere_direction_calendar layout: an app bar, a calendar, a toolbar, a
 * TextView with ID buttonTextView, and a FrameLayout with ID startSearchButton. The inflate
 * overloads create the view tree and pass its root to bind. bind finds each required child in a
 * fixed order, and on success the binding exposes the root and the start-search FrameLayout to
 * callers. IDs are split between the app's R class and ru.cyvatix.core.R, so each lookup must use
 * the class that defines that ID.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import com.ixdelia.ui.calendar.CalendarView;

import ru.cyvatix.core.R;

public final class FragmentAnywhereDirectionCalendarBinding implements ViewBinding {
    /**
     * Public handle on the start-search FrameLayout, so callers reach it without a findViewById of
     * their own.
     */
    @NonNull
    public final FrameLayout startSearchButton;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentAnywhereDirectionCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar, @NonNull TextView buttonTextView, @NonNull CalendarView calendarView, @NonNull FrameLayout startSearchButton, @NonNull AsToolbar toolbar) {
        this.rootView = rootView;
        this.startSearchButton = startSearchButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAnywhereDirectionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnywhereDirectionCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent supplies layout params only. attachToParent set to true
        // with a null parent fails at addView.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_anywhere_direction_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnywhereDirectionCalendarBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so a null result falls through to the throw with
        // the right name. For example, a missing calendarView leaves id at
        // ru.cyvatix.core.R.id.calendarView.
        int id = ru.cyvatix.core.R.id.appBar;
        AppBar appBar = (AppBar) rootView.findViewById(ru.cyvatix.core.R.id.appBar);
        if (appBar != null) {
            id = ru.bruimafia.officialtickets.R.id.buttonTextView;
            TextView buttonTextView = (TextView) rootView.findViewById(ru.bruimafia.officialtickets.R.id.buttonTextView);
            if (buttonTextView != null) {
                id = ru.cyvatix.core.R.id.calendarView;
                CalendarView calendarView = (CalendarView) rootView.findViewById(ru.cyvatix.core.R.id.calendarView);
                if (calendarView != null) {
                    id = ru.bruimafia.officialtickets.R.id.startSearchButton;
                    FrameLayout startSearchButton = (FrameLayout) rootView.findViewById(ru.bruimafia.officialtickets.R.id.startSearchButton);
                    if (startSearchButton != null) {
                        id = ru.cyvatix.core.R.id.toolbar;
                        AsToolbar toolbar = (AsToolbar) rootView.findViewById(ru.cyvatix.core.R.id.toolbar);
                        if (toolbar != null) {
                            // Requires a ConstraintLayout root; another root type fails the cast
                            // with ClassCastException.
                            return new FragmentAnywhereDirectionCalendarBinding((ConstraintLayout) rootView, appBar, buttonTextView, calendarView, startSearchButton, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
