/*
 * Maps a route segment to a Single that resolves its places. apply casts the input to Segment, and
 * loadSegmentPlaces looks up origin and destination in the storage by type and IATA code. It then
 * hands the pair to SegmentPlaceMapper.
 */
package ru.cyvatix.core.search;

import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import ru.cyvatix.core.search.params.Segment;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;
import ru.cyvatix.repositories.searching.params.SegmentPlaceMapper;

public final class SegmentPlacesFunction implements Function {
	private final SearchParamsStorage storage;

	// Loads origin and destination places of the segment and maps them together
	public static SingleSource loadSegmentPlaces(SearchParamsStorage storage, Segment segment) {
		// zip waits for both lookups and fails if either fails; the Pair holds the origin place
		// first and the destination second.
		return Single.zip(storage.getPlaceByIataAndType(segment.getOriginType(), segment.getOrigin()), storage.getPlaceByIataAndType(segment.getDestinationType(), segment.getDestination()), Pair::new).map(new SegmentPlaceMapper(storage, segment));
	}

	public SegmentPlacesFunction(SearchParamsStorage storage) {
		this.storage = storage;
	}

	@Override
	public final Object apply(Object segment) {
		return loadSegmentPlaces(storage, (Segment) segment);
	}
}
