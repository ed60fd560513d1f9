/*
 * Binds the jaw info screen layout, whose root is a ConstraintLayout. inflate loads the layout
 * unattached, adds it to a parent when attachToParent is true, and passes the root to bind. bind
 * looks up eight required children, an accept button, six text views in title and body pairs, and
 * an animation view, then casts the root and builds the binding. Only the root is stored, so
 * callers reach children through getRoot().
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ru.bruimafia.officialtickets.R;

public final class FragmentJawInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes all eight children found in bind but stores only the root; the parameter order matches
     * the lookup order.
     */
    public FragmentJawInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton acceptButton, @NonNull TextView convenienceBodyTextView,
            @NonNull TextView convenienceTitleTextView, @NonNull TextView economyBodyTextView,
            @NonNull TextView economyTitleTextView, @NonNull LottieAnimationView lottieView,
            @NonNull TextView planningBodyTextView, @NonNull TextView planningTitleTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJawInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root comes back with no parent and attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJawInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so layout params still come from the parent, and leaves the
        // adding to the branch below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_jaw_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJawInfoBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Eight lookups run in the constructor's parameter order; the first null breaks out of
        // this block with id naming that view.
        missingId: {
            // Every id in this file comes from the single imported R, unlike the other bindings,
            // which mix two resource classes.
            id = R.id.acceptButton;
            AppCompatButton acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.convenienceBodyTextView;
            TextView convenienceBodyTextView = rootView.findViewById(id);
            if (convenienceBodyTextView == null) {
                break missingId;
            }

            id = R.id.convenienceTitleTextView;
            TextView convenienceTitleTextView = rootView.findViewById(id);
            if (convenienceTitleTextView == null) {
                break missingId;
            }

            id = R.id.economyBodyTextView;
            TextView economyBodyTextView = rootView.findViewById(id);
            if (economyBodyTextView == null) {
                break missingId;
            }

            id = R.id.economyTitleTextView;
            TextView economyTitleTextView = rootView.findViewById(id);
            if (economyTitleTextView == null) {
                break missingId;
            }

            // The animation view must be a LottieAnimationView; a plain view with this id would
            // fail the assignment.
            id = R.id.lottieView;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.planningBodyTextView;
            TextView planningBodyTextView = rootView.findViewById(id);
            if (planningBodyTextView == null) {
                break missingId;
            }

            // This is the last lookup, so a layout missing only this view still runs the seven
            // lookups above before failing.
            id = R.id.planningTitleTextView;
            TextView planningTitleTextView = rootView.findViewById(id);
            if (planningTitleTextView == null) {
                break missingId;
            }

            // Reached only when all eight views are present; a root that is not a ConstraintLayout
            // throws a ClassCastException here.
            return new FragmentJawInfoBinding((ConstraintLayout) rootView, acceptButton,
                    convenienceBodyTextView, convenienceTitleTextView, economyBodyTextView,
                    economyTitleTextView, lottieView, planningBodyTextView, planningTitleTextView);
        }
        // Example: if economyTitleTextView is missing, the fifth lookup breaks, and the message
        // ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
