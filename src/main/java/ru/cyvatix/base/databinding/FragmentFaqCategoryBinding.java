/*
 * Binds the FAQ category screen layout, whose root is a RelativeLayout. inflate loads the layout
 * unattached, adds it to a parent when asked, and calls bind. bind looks up three required
 * children in a fixed order, throws a NullPointerException naming the first missing one, and
 * otherwise casts the root and builds the binding. Only the root is stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;

public final class FragmentFaqCategoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Takes the app bar, list and toolbar that bind found but keeps only the RelativeLayout root.
     */
    public FragmentFaqCategoryBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
            @NonNull RecyclerView rvFaq, @NonNull AsToolbar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so a true attachToParent needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_faq_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqCategoryBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Breaking out leaves id set to the view that was not found; the return is reached only if
        // all three lookups succeed.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // rvFaq's id comes from the app's R, while appBar and toolbar use the imported core R.
            id = ru.bruimafia.officialtickets.R.id.rvFaq;
            RecyclerView rvFaq = rootView.findViewById(id);
            if (rvFaq == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AsToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a root that is not a
            // RelativeLayout throws a ClassCastException here instead of a missing-view error.
            return new FragmentFaqCategoryBinding((RelativeLayout) rootView, appBar, rvFaq, toolbar);
        }
        // Turns the numeric id into its full resource name so the exception states which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
