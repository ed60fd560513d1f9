/*
 * Binds the currencies screen layout to its views. inflate loads the layout unattached, adds it to
 * the parent only when asked, and hands the root to bind. bind looks up four required children in
 * a fixed order and throws a NullPointerException naming the first one that is missing. Only the
 * root view is stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AutocompletePhoneView;

public final class FragmentCurrenciesBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Receives the four children found by bind but keeps only the root; the others are not
     * reachable from the binding.
     */
    public FragmentCurrenciesBinding(@NonNull View rootView, @NonNull AppBar appBar,
            @NonNull RecyclerView rvCurrencies, @NonNull AutocompletePhoneView searchView,
            @NonNull AsToolbar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand below means a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_currencies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurrenciesBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Each lookup either succeeds and falls through to the next, or breaks here with id naming
        // the view that was not found.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.rvCurrencies;
            RecyclerView rvCurrencies = rootView.findViewById(id);
            if (rvCurrencies == null) {
                break missingId;
            }

            // searchView is looked up as an AutocompletePhoneView, so the view with this id must
            // be of that type.
            id = R.id.searchView;
            AutocompletePhoneView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AsToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentCurrenciesBinding(rootView, appBar, rvCurrencies, searchView,
                    toolbar);
        }
        // Reached only through a break, so id always refers to a view that findViewById returned
        // as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
