/*
 * Binds the simple search form by inflating it into a caller-supplied parent and then binding on
 * that parent, which becomes the root. bind requires six views, checked in order: the main
 * container, the passengers-and-class view, the places view, the return-dates container, the
 * scroll view and the search button. It fails on the first one absent. Only the root and
 * mainContainer are exposed as fields.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.screen.searchform.rootsearchform.view.SearchButton;
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchDateViewContainer;
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchPassengersAndTripClassView;
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchPlacesView;
import ru.bruimafia.officialtickets.R;

public final class SimpleSearchViewBinding implements ViewBinding
{
        @NonNull
        public final View rootView;

        /**
         * The FrameLayout with ID mainContainer found under the root; bind only constructs the
         * binding once it is non-null.
         */
        @NonNull
        public final FrameLayout mainContainer;

        public SimpleSearchViewBinding(@NonNull final View rootView, @NonNull final FrameLayout mainContainer, @NonNull final SearchPassengersAndTripClassView passengersView, @NonNull final SimpleSearchPlacesView placesView, @NonNull final SearchDateViewContainer returnDatesLayout, @NonNull final ScrollView scrollView, @NonNull final SearchButton searchButton)
        {
                this.rootView = rootView;
                this.mainContainer = mainContainer;
        }

        @Override
        @NonNull
        public View getRoot()
        {
                return this.rootView;
        }

        @NonNull
        public static SimpleSearchViewBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent)
        {
                // A null parent is rejected with message "parent" before inflation, because the
                // views are attached to it and it becomes the root.
                Objects.requireNonNull(parent, "parent");
                // With a non-null root this inflate attaches the views to parent.
                inflater.inflate(R.layout.simple_search_view, parent);
                // findViewById takes the first match for each ID anywhere under parent, which may
                // be a view parent held before this call.
                return SimpleSearchViewBinding.bind(parent);
        }

        @NonNull
        public static SimpleSearchViewBinding bind(@NonNull final View rootView)
        {
                // A missing required view leaves the block and reports its ID.
                int id;
                missingId:
                {
                        // This is the first lookup, so if mainContainer is absent the message
                        // names it and no other view is searched for.
                        id = R.id.mainContainer;
                        FrameLayout mainContainer = rootView.findViewById(id);
                        if(mainContainer == null)
                        {
                                break missingId;
                        }

                        id = R.id.passengersView;
                        SearchPassengersAndTripClassView passengersView = rootView.findViewById(id);
                        if(passengersView == null)
                        {
                                break missingId;
                        }

                        id = R.id.placesView;
                        SimpleSearchPlacesView placesView = rootView.findViewById(id);
                        if(placesView == null)
                        {
                                break missingId;
                        }

                        id = R.id.returnDatesLayout;
                        SearchDateViewContainer returnDatesLayout = rootView.findViewById(id);
                        if(returnDatesLayout == null)
                        {
                                break missingId;
                        }

                        // scroll_view and searchButton come from the fully qualified core R class,
                        // while the four earlier IDs come from the imported R.
                        id = ru.cyvatix.core.R.id.scroll_view;
                        ScrollView scrollView = rootView.findViewById(id);
                        if(scrollView == null)
                        {
                                break missingId;
                        }

                        id = ru.cyvatix.core.R.id.searchButton;
                        SearchButton searchButton = rootView.findViewById(id);
                        if(searchButton == null)
                        {
                                break missingId;
                        }

                        return new SimpleSearchViewBinding(rootView, mainContainer, passengersView, placesView, returnDatesLayout, scrollView, searchButton);
                }
                // getResourceName returns the package-qualified name, so for example a missing
                // returnDatesLayout is reported with its package and id type, which tells apart
                // IDs drawn from the two R classes.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
