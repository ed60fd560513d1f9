/*
 * Holds either a map camera builder or a plugin switch in one untyped field, and resolves a plugin
 * class name from a list of resources. findPluginClass reads each resource in full and takes its
 * first non-blank line once '#' comments are removed. It returns that name if the switch held in
 * original enables it; otherwise it tries the next resource.
 */
package com.ixdelia.maps

import cyvatix.profile.auth.impl.R
import dagger.internal.MapBuilder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.util.LinkedList
import org.mockito.exceptions.base.MockitoException
import org.mockito.plugins.PluginSwitch

class CameraUpdate {
	/**
	 * Typed Any because either constructor may set it; readers cast it to what they need,
	 * MapBuilder in JetMap and PluginSwitch below.
	 */
	val original: Any

	constructor(original: MapBuilder<*, *>) {
		this.original = original
	}

	/**
	 * Returns the first class name listed in the given resources that the plugin switch enables,
	 * ignoring '#' comments and blank lines, or null if there is none.
	 */
	fun findPluginClass(resources: Iterable<URL>): String? {
		for (resource in resources) {
			var stream: InputStream? = null
			try {
				stream = resource.openStream()
				val lines = LinkedList<String>()
				val reader = BufferedReader(InputStreamReader(stream))
				try {
					while (true) {
						val line = reader.readLine() ?: break
						lines.add(line)
					}
				} catch (e: IOException) {
					throw MockitoException("Problems reading from: $stream", e)
				}
				var className: String? = null
				for (line in lines) {
					var uncommented = line
					// Text from the first '#' onward is dropped and characters at or below space
					// are trimmed, so "a.B  # note" yields "a.B" and "# note" yields empty and is
					// skipped.
					val hashIndex = line.indexOf('#')
					if (hashIndex != -1) {
						uncommented = line.substring(0, hashIndex)
					}
					val trimmed = uncommented.trim { it <= ' ' }
					if (trimmed.isNotEmpty()) {
						className = trimmed
						// Only the first non-blank line of a resource is ever consulted.
						break
					}
				}
				if (className != null && (original as PluginSwitch).isEnabled(className)) {
					return className
				}
			} catch (e: Exception) {
				// This catch also takes the MockitoException thrown for read errors above, so that
				// one arrives wrapped a second time.
				throw MockitoException("Problems reading plugin implementation from: $resource", e)
			} finally {
				R.id.closeQuietly(stream)
			}
		}
		return null
	}

	constructor(original: PluginSwitch) {
		this.original = original
	}
}
