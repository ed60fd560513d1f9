/*
 * Holds two helpers for OkHttp's task runner: one writes a queue and task line to the runner's
 * logger, and one turns a nanosecond duration into a short text rounded to µs, ms or s.
 */
package cyvatix.common.bulletlist

import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

fun log(task: Task, queue: TaskQueue, message: String) {
    // Logged at FINE level, with the message left-justified and padded to 22 characters so task
    // names line up.
    TaskRunner.logger.fine("$queue ${String.format("%-22s", message)}: ${task.name}")
}

/**
 * Rounds half away from zero by adding half a unit for positive values and subtracting it for
 * negative ones before the truncating division: 1_500_000 becomes (1500000 + 500000) / 1000000 = 2
 * ms, and -1500 becomes -2 µs.
 */
fun formatDuration(nanos: Long): String {
    val format: String
    val args: Array<Any> = when {
        nanos <= -999500000 -> {
            format = "%6s"
            arrayOf<Any>("${(nanos - 500000000) / 1000000000} s ")
        }
        nanos <= -999500 -> {
            format = "%6s"
            arrayOf<Any>("${(nanos - 500000) / 1000000} ms")
        }
        nanos <= 0 -> {
            format = "%6s"
            arrayOf<Any>("${(nanos - 500) / 1000} µs")
        }
        // The 999500 cut-off sends values that would round to 1000 µs into the ms branch instead,
        // so 999600 shows as 1 ms.
        nanos < 999500 -> {
            format = "%6s"
            arrayOf<Any>("${(nanos + 500) / 1000} µs")
        }
        nanos < 999500000 -> {
            format = "%6s"
            arrayOf<Any>("${(nanos + 500000) / 1000000} ms")
        }
        else -> {
            format = "%6s"
            arrayOf<Any>("${(nanos + 500000000) / 1000000000} s ")
        }
    }
    // Pads on the left to six characters without truncating longer text; the trailing space on
    // seconds keeps them as wide as ms and µs.
    return String.format(format, *args)
}
