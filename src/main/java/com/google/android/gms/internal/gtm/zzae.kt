package com.google.android.gms.internal.gtm

/**
 * Keeps the last log lines passed to the analytics monitor, at most [capacity] of them.
 */
class zzae(private val capacity: Int) {

    private val lines = ArrayDeque<String>()

    @Synchronized
    fun zzae(line: String) {
        if (lines.size == capacity) lines.removeFirst()
        lines.addLast(line)
    }

    @Synchronized
    fun lines(): List<String> = lines.toList()
}
