package com.ixdelia.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.SingleSubject

/**
 * Checks and requests runtime permissions through the activity attached to [delegate]. Before
 * runtime permissions exist ([isRuntimePermissionsSupported] false) every permission counts as
 * granted, as the system grants them at install.
 */
class MrButler(
    private val delegate: PermissionsActivityDelegate,
    private val isRuntimePermissionsSupported: () -> Boolean
) {

    fun checkSingle(permission: String): Single<PermissionCheckResult> =
        attachedActivity().map { activity -> check(activity, permission) }

    fun checkEach(vararg permissions: String): Observable<PermissionCheckResult> =
        attachedActivity().flatMapObservable { activity ->
            Observable.fromIterable(permissions.map { check(activity, it) })
        }

    fun requestSingle(permission: String): Single<PermissionCheckResult> =
        requestEach(permission).firstOrError()

    /**
     * Asks the system only for the permissions not yet granted, all in one dialog, and emits one
     * result for each permission in the order given.
     */
    fun requestEach(vararg permissions: String): Observable<PermissionCheckResult> =
        attachedActivity()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapObservable { activity ->
                val pending = ArrayList<String>()
                val results = permissions.map { permission ->
                    val checked = check(activity, permission)
                    if (checked.granted) {
                        Single.just(checked)
                    } else {
                        val subject = delegate.requestPermissionResultSubjects.getOrPut(permission) {
                            pending += permission
                            SingleSubject.create()
                        }
                        subject
                    }
                }
                if (pending.isNotEmpty()) {
                    ActivityCompat.requestPermissions(activity, pending.toTypedArray(), REQUEST_CODE)
                }
                Single.concat(results).toObservable()
            }

    private fun attachedActivity(): Single<Activity> =
        delegate.attachComponentStream
            .filter { delegate.componentRef?.get() === it }
            .firstOrError()

    private fun check(activity: Activity, permission: String): PermissionCheckResult =
        if (!isRuntimePermissionsSupported() ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            PermissionGranted(permission)
        } else {
            PermissionDenied(
                permission,
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            )
        }

    private companion object {
        // The activity hands results with this code back to the waiting subjects.
        const val REQUEST_CODE = 17
    }
}
