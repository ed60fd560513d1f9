/*
 * Binds the flight info screen layout, whose root is a ConstraintLayout. inflate loads the layout
 * unattached, adds it to the parent when attachToParent is true, and passes the root to bind. bind
 * looks up four required children in order and throws at the first missing one; if all are found,
 * it casts the root and builds the binding. Only the root is stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentFlightInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view bound as toolbar is a plain TextView in this layout, not a toolbar widget; none of
     * the children are kept.
     */
    public FragmentFlightInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icPlane, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerView, @NonNull TextView toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the view is added by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_flight_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlightInfoBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Each null result breaks here with id naming that view, so only the first missing view is
        // ever reported.
        missingId: {
            id = R.id.icPlane;
            ImageView icPlane = rootView.findViewById(id);
            if (icPlane == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // recyclerView and toolbar ids come from the core R named in full, while icPlane and
            // nestedScrollView use the imported app R.
            id = ru.cyvatix.core.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ru.cyvatix.core.R.id.toolbar;
            // The view with this id must be a TextView.
            TextView toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root of another type
            // throws a ClassCastException here.
            return new FragmentFlightInfoBinding((ConstraintLayout) rootView, icPlane, nestedScrollView, recyclerView, toolbar);
        }
        // Example: if nestedScrollView is absent, the second lookup breaks and the message names
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
