/*
 * Holds one backing object in result, chosen by the constructor, and offers groups of methods that
 * each cast result to the type they need: a bounded insertion-ordered set (add, contains), a byte
 * array of flags (set), a quad tree over the whole latitude/longitude range (insert, queryRange,
 * clear) or a chip drawable rendered to marker bitmaps (create). numEvents is read according to
 * the same choice, as set capacity, tree node size or bitmap height. An instance must only be used
 * through the methods matching its constructor, otherwise the cast throws ClassCastException.
 */
package com.facebook.appevents

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Xml
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.material.chip.ChipDrawable
import com.ixdelia.maps.clustering.quadtree.QuadTreeNode
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.clustering.quadtree.QuadTreeRect
import com.ixdelia.maps.model.LatLngBounds
import java.io.IOException
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.cyvatix.core.R

class FlushStatistics {

    /**
     * Typed as Any? because the constructors store different types here; it stays null when the
     * single-Int constructor is given 3.
     */
    @JvmField
    var result: Any? = null
    @JvmField
    var numEvents = 0

    /**
     * Any value but 3 stores FlushResult.SUCCESS; 3 leaves result null, and numEvents is 0 either
     * way.
     */
    constructor(numAppEvents: Int) {
        if (numAppEvents != 3) {
            numEvents = 0
            result = FlushResult.SUCCESS
        }
    }

    // The type selects what backs result: 2 a byte array, 4 a quad tree, else a bounded set.
    constructor(maxEvents: Int, type: Int) {
        when (type) {
            2 -> {
                this.result = ByteArray(maxEvents)
                this.numEvents = 0
            }
            4 -> {
                this.numEvents = maxEvents
                // The root spans the full globe, and numEvents is kept so clear() can rebuild a
                // root of the same node size.
                this.result = createRootNode(numEvents)
            }
            else -> {
                // Insertion order is what lets add() find the oldest element through the iterator.
                this.result = LinkedHashSet<Any?>(maxEvents)
                this.numEvents = maxEvents
            }
        }
    }

    constructor(context: Context) {
        // This pixel height later becomes the bitmap height in create().
        numEvents = context.resources.getDimensionPixelSize(R.dimen.marker_iata_height)

        val attrs = context.resources.getXml(ru.bruimafia.officialtickets.R.xml.city_chip_drawable)
        var type: Int
        try {
            do {
                type = attrs.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type == XmlPullParser.START_TAG) {
                if (TextUtils.equals(attrs.name, "chip")) {
                    val attributeSet = Xml.asAttributeSet(attrs)
                    // A style attribute of 0 means the tag sets none, so the Entry chip style is
                    // the default.
                    val styleResourceId = attributeSet.styleAttribute
                    val style = when {
                        styleResourceId != 0 -> styleResourceId
                        else -> R.style.Widget_MaterialComponents_Chip_Entry
                    }
                    result = ChipDrawable.createFromAttributes(context, attributeSet, R.attr.chipStandaloneStyle, style)
                } else throw XmlPullParserException("Must have a <chip> start tag")
            } else {
                throw XmlPullParserException("No start tag found")
            }
        } catch (e: XmlPullParserException) {
            // Parse and read failures are both rethrown as Resources.NotFoundException carrying
            // the original cause, and the finally block closes the parser in every case.
            val notFoundException = Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(ru.bruimafia.officialtickets.R.xml.city_chip_drawable))
            notFoundException.initCause(e)
            throw notFoundException
        } catch (e: IOException) {
            val notFoundException = Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(ru.bruimafia.officialtickets.R.xml.city_chip_drawable))
            notFoundException.initCause(e)
            throw notFoundException
        } finally {
            attrs.close()
        }
    }

    @Synchronized
    fun add(event: Any?): Boolean {
        // When the set is full and the event is not already in it, the earliest inserted element
        // is evicted first, so the size never exceeds numEvents.
        if ((result as LinkedHashSet<Any?>).size == numEvents && !(result as LinkedHashSet<Any?>).contains(event)) {
            val oldest: Any? = (result as LinkedHashSet<Any?>).iterator().next()
            (result as LinkedHashSet<Any?>).remove(oldest)
        }
        (result as LinkedHashSet<Any?>).remove(event)
        return (result as LinkedHashSet<Any?>).add(event)
    }

    fun set(index: Int, value: Boolean) {
        (result as ByteArray)[index] = (if (value) 1 else 0).toByte()
    }

    @Synchronized
    fun contains(event: Any?): Boolean {
        return (result as LinkedHashSet<*>).contains(event)
    }

    fun clear() {
        // Drops all inserted points by replacing the tree with a fresh root of the same node size.
        result = createRootNode(numEvents)
    }

    fun createRootNode(size: Int): QuadTreeNode<QuadTreePoint> {
        return QuadTreeNode(90.0, -180.0, -90.0, 180.0, size)
    }

    fun insert(quadTreePoint: QuadTreePoint) {
        (result as QuadTreeNode<QuadTreePoint>).insert(quadTreePoint)
    }

    fun queryRange(bounds: LatLngBounds) : List<QuadTreePoint> {
        val pointNE = bounds.northeast
        val pointSW = bounds.southwest

        // The northeast corner gives top and right, the southwest corner bottom and left.
        return queryRange(pointNE.latitude, pointSW.longitude, pointSW.latitude, pointNE.longitude)
    }

    fun queryRange(top: Double, left: Double, bottom: Double, right: Double) : List<QuadTreePoint> {
        val rect = QuadTreeRect(top, left, bottom, right)

        // This local list shadows the field; the tree is reached as this.result and fills it with
        // the points inside rect.
        val result = ArrayList<QuadTreePoint>()
        (this.result as QuadTreeNode<QuadTreePoint>).queryRange(rect, result)

        return result
    }

    fun create(text: String): BitmapDescriptor {
        (result as ChipDrawable).text = text
        // The same drawable is reused, so each call replaces the previous text; toBitmap keeps the
        // intrinsic width and uses numEvents as height.
        return BitmapDescriptorFactory.fromBitmap((result as ChipDrawable).toBitmap(height = numEvents))
    }
}
