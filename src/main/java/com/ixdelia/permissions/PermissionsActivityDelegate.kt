package com.ixdelia.permissions

import android.app.Activity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.subjects.SingleSubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Links MrButler to the activity that asks the system for permissions. The activity attaches
 * itself, and hands each request result to the subject waiting for that permission.
 */
class PermissionsActivityDelegate {

    var componentRef: WeakReference<Activity>? = null

    val attachComponentStream: BehaviorRelay<Activity> = BehaviorRelay.create()

    val requestPermissionResultSubjects: MutableMap<String, SingleSubject<PermissionCheckResult>> =
        ConcurrentHashMap()
}
