/*
 * Binds the general onboarding screen layout, whose root is a CoordinatorLayout. inflate loads the
 * layout unattached, adds it to a parent only when asked, and calls bind. bind looks up six
 * required children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The binding keeps the root and the overlay container; the other children are
 * checked but not stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import me.relex.circleindicator.CircleIndicator;

import ru.cyvatix.ui.views.fixedview.ViewPager;
import ru.bruimafia.officialtickets.R;

public final class FragmentGeneralOnboardingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * The only child kept besides the root, so callers can place content in the overlay container;
     * the indicator, buttons and pager are checked in bind but not stored.
     */
    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * Parameter order matches the lookup order in bind, and only rootView and overlayContainer are
     * assigned.
     */
    public FragmentGeneralOnboardingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CircleIndicator circleIndicator, @NonNull TextView loginButton,
            @NonNull TextView nextButton, @NonNull FrameLayout overlayContainer,
            @NonNull AppCompatButton skipButton, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.overlayContainer = overlayContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand means passing true for attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_general_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralOnboardingBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Six lookups run in order, and the first null breaks out with id still set to it, so
        // later views are not looked up.
        missingId: {
            id = R.id.circleIndicator;
            CircleIndicator circleIndicator = rootView.findViewById(id);
            if (circleIndicator == null) {
                break missingId;
            }

            // loginButton and viewPager use the core R named in full, while the other ids use the
            // imported app R.
            id = ru.cyvatix.core.R.id.loginButton;
            TextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.nextButton;
            TextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            // This lookup supplies the child that the binding exposes as a field.
            id = R.id.overlayContainer;
            FrameLayout overlayContainer = rootView.findViewById(id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.skipButton;
            AppCompatButton skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }

            // The view with this id must be the ViewPager type imported above; a different class
            // would fail the assignment.
            id = ru.cyvatix.core.R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all six lookups succeed.
            return new FragmentGeneralOnboardingBinding((CoordinatorLayout) rootView,
                    circleIndicator, loginButton, nextButton, overlayContainer, skipButton,
                    viewPager);
        }
        // Example: if skipButton is missing, the fifth lookup breaks, and the message carries
        // skipButton's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
