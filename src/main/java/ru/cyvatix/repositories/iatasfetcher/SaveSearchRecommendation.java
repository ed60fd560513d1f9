/*
 * Writes a search recommendation into preferences: the first segment's origin, destination and
 * dates go to the search params storage, the price to the repository preferences, and a
 * saved-state flag comes last. Each group of writes commits synchronously.
 */
package ru.cyvatix.repositories.iatasfetcher;

import android.content.SharedPreferences;
import io.reactivex.functions.Consumer;
import java.util.List;
import ru.cyvatix.api.mobileintelligence.objects.SearchRecommendations;
import ru.cyvatix.core.search.params.Segment;
import ru.cyvatix.dependencies.CyvatixDependencies;

// Stores the recommended search (iatas, dates and price) as the saved search state.
public final class SaveSearchRecommendation implements Consumer {
    public static final SaveSearchRecommendation INSTANCE = new SaveSearchRecommendation();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SearchRecommendations searchRecommendations = (SearchRecommendations) obj;
        if (searchRecommendations != null && searchRecommendations.getSearchOptionsRecommendation() != null) {
            List<Segment> segments = searchRecommendations.getSearchOptionsRecommendation().getSegments();
            // Iatas and dates are written only when the first segment has both origin and
            // destination; an empty list skips them, but price and flag are still stored.
            if (!segments.isEmpty() && segments.get(0).getOrigin() != null && segments.get(0).getDestination() != null) {
                IatasFetcherRepository.saveIatas(segments.get(0).getOrigin(), segments.get(0).getDestination());
                SharedPreferences.Editor edit = CyvatixDependencies.Companion.getDependencies().searchParamsStorage().sharedPreferences.edit();
                edit.putString("search[params_attributes][depart_date]", segments.get(0).getDate());
                // A second segment is taken as the return leg; with one segment no return date is
                // written, so an earlier stored one stays.
                if (segments.size() >= 2) {
                    edit.putString("search[params_attributes][return_date]", segments.get(1).getDate());
                }
                edit.commit();
            }
            if (searchRecommendations.getSearchOptionsRecommendation().getPrice() != null) {
                IatasFetcherRepository.getPreferences().edit().putLong("search_recommendation_price", searchRecommendations.getSearchOptionsRecommendation().getPrice().longValue()).commit();
            }
            // Set whenever a recommendation is present, even if no segment or price was stored.
            IatasFetcherRepository.getPreferences().edit().putBoolean("has_saved_state", true).commit();
        }
    }
}
