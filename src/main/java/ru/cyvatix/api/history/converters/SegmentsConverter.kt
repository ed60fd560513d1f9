/*
 * Converts segment lists among API history segments, stored history segment rows and search
 * Segment objects. Each method walks its input in order and emits one output per input, so count
 * and order are kept. Types are strings in the API and row forms and integers in the search form.
 * Converting to the search form resolves a null or unknown string through SegmentTypeConverter,
 * which may query the places repository, while copies between the API and row forms pass the type
 * string through unchanged.
 */
package ru.cyvatix.api.history.converters

import ru.cyvatix.api.history.entity.HistoryApiModel
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.db.objects.HistorySegmentDbModel

object SegmentsConverter {

    @JvmStatic
    fun convertFromHistoryApiModelToSearchSegments(segments: List<HistoryApiModel.Segment>): List<Segment> {
        val searchSegments = ArrayList<Segment>(segments.size)
        segments.forEach {
            // Destructuring is positional: the first three components of the API segment are read
            // as date, origin and destination, so reordering that class's properties would swap
            // these values.
            val (date, origin, destination) = it
            val searchSegment = Segment().apply {
                this.date = date
                this.origin = origin.code
                // A null type, or a type other than airport or city, triggers a repository lookup
                // by code.
                originType = SegmentTypeConverter.getSegmentTypeInt(origin.type, origin.code)
                this.destination = destination.code
                destinationType = SegmentTypeConverter.getSegmentTypeInt(destination.type, destination.code)
            }
            searchSegments.add(searchSegment)
        }
        return searchSegments
    }

    @JvmStatic
    fun convertFromHistoryApiModelToHistoryDbModelSegments(segments: List<HistoryApiModel.Segment>): List<HistorySegmentDbModel> {
        // Type strings are copied as they are, so a null or unrecognized type from the server is
        // stored unchanged and resolved only when the row later becomes a search segment.
        val dbSegments = ArrayList<HistorySegmentDbModel>(segments.size)
        segments.forEach {
            dbSegments.add(
                HistorySegmentDbModel(
                    origin = it.origin.code,
                    destination = it.destination.code,
                    date = it.date,
                    originType = it.origin.type,
                    destinationType = it.destination.type
                )
            )
        }
        return dbSegments
    }

    @JvmStatic
    fun convertFromHistoryDbModelToSearchSegments(segments: List<HistorySegmentDbModel>): List<Segment> {
        val searchSegments = ArrayList<Segment>(segments.size)
        segments.forEach {
            searchSegments.add(
                Segment().apply {
                    date = it.date
                    origin = it.origin
                    // The stored type may be null; for example, a null type with the code of a
                    // known airport yields 2.
                    originType = SegmentTypeConverter.getSegmentTypeInt(it.originType, it.origin)
                    destination = it.destination
                    destinationType = SegmentTypeConverter.getSegmentTypeInt(it.destinationType, it.destination)
                }
            )
        }
        return searchSegments
    }

    @JvmStatic
    fun convertFromHistoryDbModelToHistoryApiModel(segments: List<HistorySegmentDbModel>): List<HistoryApiModel.Segment> {
        // No type resolution happens here, so types stored from the server return to the API
        // unchanged.
        val searchSegments = ArrayList<HistoryApiModel.Segment>(segments.size)
        segments.forEach {
            searchSegments.add(
                HistoryApiModel.Segment(
                    date = it.date,
                    origin = HistoryApiModel.IataPoint(
                        type = it.originType,
                        code = it.origin
                    ),
                    destination = HistoryApiModel.IataPoint(
                        type = it.destinationType,
                        code = it.destination
                    )
                )
            )
        }
        return searchSegments
    }

    @JvmStatic
    fun convertFromSearchSegmentsToHistoryDbModelSegments(segments: List<Segment>): List<HistorySegmentDbModel> {
        val dbSegments = ArrayList<HistorySegmentDbModel>(segments.size)
        segments.forEach {
            dbSegments.add(
                HistorySegmentDbModel(
                    origin = it.origin,
                    destination = it.destination,
                    date = it.date,
                    originType = SegmentTypeConverter.getSegmentTypeString(it.originType),
                    destinationType = SegmentTypeConverter.getSegmentTypeString(it.destinationType)
                )
            )
        }
        return dbSegments
    }

    @JvmStatic
    fun fromSearchToHistory(segments: List<Segment>): List<HistoryApiModel.Segment> = segments.map {
        HistoryApiModel.Segment(
            date = it.date,
            origin = HistoryApiModel.IataPoint(
                code = it.origin,
                type = SegmentTypeConverter.getSegmentTypeString(it.originType)
            ),
            destination = HistoryApiModel.IataPoint(
                code = it.destination,
                type = SegmentTypeConverter.getSegmentTypeString(it.destinationType)
            )
        )
    }
}
