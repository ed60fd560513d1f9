/*
 * Looks up this app's own activity for a MAIN intent with the DEFAULT category, then passes that
 * intent to ProcessPhoenix and ends the current process. restartApp posts this Runnable to the UI
 * thread.
 */
package com.ixdelia.utils.kotlin

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.jakewharton.processphoenix.ProcessPhoenix
import java.util.ArrayList
import java.util.Arrays

/** Relaunches the app's default activity through [ProcessPhoenix] and kills the current process. */
public class RestartAppRunnable(private val activity: Activity) : Runnable {

    override fun run() {
        val packageName = activity.packageName
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            // NEW_TASK together with CLEAR_TASK starts the relaunched activity in a fresh task
            // with the old back stack cleared.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        // Matching activities can come from any installed package; the loop keeps the first one in
        // this package and sets its component on the same intent.
        val resolveInfos = activity.packageManager.queryIntentActivities(intent, 0)
        var restartIntent: Intent? = null
        for (resolveInfo in resolveInfos) {
            val activityInfo = resolveInfo.activityInfo
            if (activityInfo.packageName == packageName) {
                intent.component = ComponentName(packageName, activityInfo.name)
                restartIntent = intent
                break
            }
        }

        if (restartIntent != null) {
            val phoenixIntent = Intent(activity, ProcessPhoenix::class.java)
            phoenixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            phoenixIntent.putParcelableArrayListExtra(
                "phoenix_restart_intents", ArrayList(Arrays.asList(restartIntent))
            )
            activity.startActivity(phoenixIntent)
            activity.finish()
            // Ends this process with status 0 right after the handoff, so nothing after this call
            // runs.
            Runtime.getRuntime().exit(0)
        } else {
            // Reached when no activity in this package declares the DEFAULT category for MAIN; the
            // exception is thrown on the thread running this Runnable.
            val message = "Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?"
            throw IllegalStateException(message)
        }
    }
}
