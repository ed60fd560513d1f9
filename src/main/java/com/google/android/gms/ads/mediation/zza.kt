/*
 * Combines several behaviors in one class, each chosen at run time by the id field `$r8$classId`
 * or by the integer zza that every constructor sets. a() uses zza to pick which executor service
 * or object to return, and cluster with clustersInsideBounds groups points from a FlushStatistics
 * quad tree into grid cells, with zza as the least number of points a cell needs to become one
 * merged cluster. getTrimmedStackTrace uses zza as a size limit, cutting out the middle for id 12
 * and otherwise collapsing repeated call sequences. record, toString and zza(thisRef) also branch
 * on the id, while getLogLevel and isLoggable read zza as a log level.
 */
package com.google.android.gms.ads.mediation

import com.facebook.appevents.FlushStatistics
import com.google.android.gms.ads.internal.overlay.zzp
import com.google.android.gms.analytics.Logger
import com.google.android.gms.internal.ads.zzawt
import com.google.android.gms.internal.ads.zzaxn
import com.google.android.gms.internal.ads.zzbxs
import com.google.android.gms.internal.ads.zzbys
import com.google.android.gms.internal.ads.zzdma
import com.google.android.gms.internal.ads.zzdnh
import com.google.android.play.core.assetpacks.be
import com.google.android.play.core.assetpacks.bo
import com.google.android.play.core.assetpacks.k
import com.google.android.play.core.internal.ce
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import ru.cyvatix.core.search.`object`.Proposal
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.min
import kotlin.math.pow

class zza : zzbys, zzbxs, zzdnh, Logger, ce, StackTraceTrimmingStrategy {

    @JvmField
    val `$r8$classId`: Int
    @JvmField
    var zza: Int = 0

    constructor(value: Int, id: Int) {
        `$r8$classId` = id
        this.zza = value
    }

    /**
     * Ids 8 and 10 start zza at 2, 15 at 4, 17 at Int.MAX_VALUE so record() can take a minimum;
     * every other id leaves it at 0.
     */
    constructor(id: Int) {
        `$r8$classId` = id
        when (id) {
            8 -> zza = 2
            15 -> zza = 4
            17 -> zza = Int.MAX_VALUE
            10 -> zza = 2
            11 -> zza = 0
        }
    }

    /**
     * Copies only the value; the copy always gets id 9.
     */
    constructor(source: zza) {
        `$r8$classId` = 9
        zza = source.zza
    }

    /**
     * The array type alone sets zza: 1 for bytes, 2 for chars, 3 for shorts, all with id 11.
     */
    constructor(bytes: ByteArray) {
        `$r8$classId` = 11
        zza = 1
    }

    constructor(chars: CharArray) {
        `$r8$classId` = 11
        zza = 2
    }

    constructor(shorts: ShortArray) {
        `$r8$classId` = 11
        zza = 3
    }

    override fun a(): Any? {
        // zza 0 and 1 give single-thread executors built with the thread factories k.a and k.b; 2
        // gives be(), any other value bo().
        when (zza) {
            0 -> {
                val service: ExecutorService =
                        Executors.newSingleThreadExecutor(k.a)
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                return service
            }
            1 -> {
                val service: ExecutorService =
                        Executors.newSingleThreadExecutor(k.b)
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                return service
            }
            2 -> {
                return be()
            }
            else -> return bo()
        }
    }


    fun cluster(quadTree: FlushStatistics, bounds: LatLngBounds, zoom: Float): List<Cluster<QuadTreePoint>> {
        // The column count is 2^zoom doubled and truncated: zoom 3 gives 16 columns, so cells are
        // 180/16 = 11.25 degrees high and 360/16 = 22.5 degrees wide; zoom 2.5 gives 11.31,
        // truncated to 11.
        val columns = 2.0.pow(zoom.toDouble()) * 2
        val columnsInt = columns.toLong()

        val pointNE = bounds.northeast
        val pointSW = bounds.southwest

        val top = pointNE.latitude
        val left = pointSW.longitude
        val bottom = pointSW.latitude
        val right = pointNE.longitude
        val height = 180.0 / columnsInt // in degree
        val width = 360.0 / columnsInt // in degree
        val clusters = ArrayList<Cluster<QuadTreePoint>>()

        // Left greater than right means the bounds cross the 180th meridian, so they are split
        // into two spans that meet there.
        if (left > right) {
            clustersInsideBounds(clusters, quadTree, top, bottom, left, 180.0, height, width)
            clustersInsideBounds(clusters, quadTree, top, bottom, -180.0, right, height, width)
        } else {
            clustersInsideBounds(clusters, quadTree, top, bottom, left, right, height, width)
        }

        return clusters
    }

    fun <T : QuadTreePoint> clustersInsideBounds(clusters: MutableList<Cluster<T>>, tree: FlushStatistics, top: Double, bottom: Double, left: Double, right: Double, height: Double, width: Double) {
        // Indices count from longitude -180 and latitude 90; the far edges add 1 so partly covered
        // edge cells are included. With width 22.5, left -10 gives column 7 and right 10 gives 8 +
        // 1 = 9, so columns 7 to 9 are scanned.
        val columnLeft = ((left + 180) / width).toLong()
        val rowTop = ((90 - top) / height).toLong()
        val columnRight = ((right + 180) / width).toLong() + 1
        val rowBottom = ((90 - bottom) / height).toLong() + 1

        var currentColumn = columnLeft
        while (currentColumn <= columnRight) {

            var currentRow = rowTop
            while (currentRow <= rowBottom) {
                // Converts indices back to degrees: row 0 starts at latitude 90, column 0 at
                // longitude -180.
                val cellTop = -currentRow * height + 90
                val cellLeft = currentColumn * width - 180
                val cellBottom = cellTop - height
                val cellRight = cellLeft + width

                @Suppress("UNCHECKED_CAST")
                val points = tree.queryRange(cellTop, cellLeft, cellBottom, cellRight) as List<T>
                if (points.isEmpty()) {
                    // do nothing, it's an empty bucket
                } else if (points.size >= zza) {
                    val centerLat = points.sumOf { it.position!!.latitude } / points.size
                    val centerLng = points.sumOf { it.position!!.longitude } / points.size
                    val centerPoint = LatLng(centerLat, centerLng)

                    clusters.add(Cluster(centerPoint, points, cellTop, cellLeft, cellBottom, cellRight))
                } else {
                    points.forEach { p ->
                        clusters.add(Cluster(p.position!!, listOf(p), cellTop, cellLeft, cellBottom, cellRight))
                    }
                }

                if (currentRow == rowBottom) break
                currentRow += 1
            }

            if (currentColumn == columnRight) break
            currentColumn += 1
        }
    }

    fun get(): Int? {
        when (`$r8$classId`) {
            16 -> {
                return zza
            }
            else -> {
                return this.zza
            }
        }
    }

    override fun getLogLevel(): Int {
        return zza
    }

    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        when (`$r8$classId`) {
            12 -> {
                val maxSize = zza

                return if (stackTrace.size > maxSize) {
                    // Keeps the frames on both sides of the cut: with maxSize 5 and 10 frames,
                    // frames 0 to 2 and 8 to 9 are kept, so the front gets the extra frame when
                    // maxSize is odd.
                    val firstHalfEndIndex = maxSize / 2
                    val secondHalfStartIndex = maxSize - firstHalfEndIndex

                    val filteredStackTrace = arrayOfNulls<StackTraceElement>(maxSize)

                    stackTrace.copyInto(
                            destination = filteredStackTrace,
                            destinationOffset = 0,
                            startIndex = 0,
                            endIndex = secondHalfStartIndex
                    )
                    stackTrace.copyInto(
                            destination = filteredStackTrace,
                            destinationOffset = secondHalfStartIndex,
                            startIndex = stackTrace.size - firstHalfEndIndex,
                            endIndex = stackTrace.size
                    )

                    filteredStackTrace
                } else {
                    // A trace within the limit is returned as the same array.
                    stackTrace
                }
            }
            else -> {
                // Here zza is the most consecutive copies of a repeated sequence that are kept,
                // the first copy included.
                val maxSize = zza
                // Sized to the input, since write never moves ahead of read.
                val filteredStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size)

                // lastSeen maps a frame to the index where it last began a checked sequence or was
                // copied singly; count is how many copies of the current sequence are kept.
                val lastSeen = HashMap<StackTraceElement?, Int>()
                var write = 0
                var count = 1

                var read = 0
                while (read < stackTrace.size) {
                    val element = stackTrace[read]
                    val lastSeenIndex = lastSeen[element]
                    // A frame seen before starts a repeat when the frames from its last index up
                    // to here occur again right after. With maxSize 2, A B A B A B C becomes A B A
                    // B C: the second A B is kept with count 2, the third is skipped, and C resets
                    // count to 1.
                    read = if (lastSeenIndex != null && isRepeatingSequence(stackTrace, lastSeenIndex, read)) {
                        val substringLength = read - lastSeenIndex

                        if (count < maxSize) {
                            stackTrace.copyInto(filteredStackTrace, write, read, read + substringLength)
                            write += substringLength
                            count++
                        }

                        lastSeen[element] = read
                        read + substringLength
                    } else {
                        filteredStackTrace[write] = stackTrace[read]
                        write++
                        count = 1
                        lastSeen[element] = read
                        read + 1
                    }
                }

                // putting result in a new exactly sized array.
                val finalFilteredStackTrace = arrayOfNulls<StackTraceElement>(write)
                filteredStackTrace.copyInto(finalFilteredStackTrace, 0, 0, write)

                // When nothing was removed, the original array is returned.
                return if (write < stackTrace.size) finalFilteredStackTrace else stackTrace
            }
        }
    }

    /**
     * Checks if a subsequence starting at 'index' is a repetition of the subsequence starting at 'firstOccurrence'.
     *
     * @param stackTrace      The array for stackTrace.
     * @param firstOccurrence The starting index of the first occurrence of the subsequence.
     * @param index           The starting index of the current subsequence.
     * @return True if the subsequence at 'index' is a repetition, false otherwise.
     */
    private fun isRepeatingSequence(stackTrace: Array<StackTraceElement?>, firstOccurrence: Int, index: Int): Boolean {
        val substringLength = index - firstOccurrence
        // A repeat that would run past the end of the trace is not counted.
        if (index + substringLength > stackTrace.size) return false

        var i = 0
        while (i < substringLength) {
            if (stackTrace[firstOccurrence + i] != stackTrace[index + i]) {
                return false
            }
            i++
        }

        return true
    }

    fun isLoggable(level: Int): Boolean {
        // A level at or above zza is loggable: with zza 4, levels 4 and higher pass.
        return this.zza <= level
    }

    fun record(proposal: Proposal) {
        // Id 16 counts direct proposals; any other id keeps the smallest totalDuration seen, which
        // needs a large start such as the Int.MAX_VALUE set for id 17.
        when (`$r8$classId`) {
            16 -> {
                if (proposal.isDirect()) {
                    this.zza++
                }
            }
            else -> {
                this.zza = min(proposal.totalDuration, this.zza)
            }
        }
    }

    override fun toString(): String {
        when (`$r8$classId`) {
            1 -> {
                // A null Locale applies no localization to the number.
                return String.format(null as Locale?, "Status: %d", zza)
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun zza(thisRef: Any?) {
        // Passes zza to the object cast to the class its id selects; ids 3 and 5 make the same
        // call, and an object of another type throws ClassCastException.
        when (`$r8$classId`) {
            3 -> {
                (thisRef as zzp).zzbs(zza)
            }
            4 -> {
                (thisRef as zzdma).zzbs(zza)
            }
            5 -> {
                (thisRef as zzp).zzbs(zza)
            }
            6 -> {
                (thisRef as zzaxn).zzf(zza)
            }
            else -> {
                (thisRef as zzawt).zzk(zza)
            }
        }
    }

    /**
     * The error and warn calls discard their messages.
     */
    override fun error(message: String) {}

    override fun warn(message: String) {}

}
