/*
 * Background worker that goes through every stored personal-info record that has an expiration
 * date and posts a notification once that date falls within 3, 4 or 8 months from now. doWork
 * reads all records from the personal-info database model and passes them to checkDocuments, which
 * tests each date against the thresholds in CHECK_MONTHS. Each record keeps in
 * notifiedAboutExpirationAfterMonths the smallest threshold it was already notified for. That
 * value is saved before the notification is built, so a later run notifies again only when a
 * smaller threshold is reached.
 */
package ru.cyvatix.job

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.date.legacy.DateUtils

import java.util.Calendar

import ru.cyvatix.core.R
import ru.cyvatix.db.model.PersonalInfoDatabaseModel
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.ui.activity.MainActivity

import timber.log.Timber

class DocumentValidatingJob(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    private var database: PersonalInfoDatabaseModel = CyvatixDependencies.dependencies.cyvatixDbManager().personalInfoDatabaseModel
    private val notificationUtils = CyvatixDependencies.dependencies.notificationUtils()

    override fun doWork(): Result {
        // A DatabaseException from reading or saving ends the run with failure, but notifications
        // and saved updates made for earlier records stay in place.
        val result = try {
            val all = database.all
            checkDocuments(all)
            Timber.v("Documents validating Job finished successfully")
            Result.success()
        } catch (e: DatabaseException) {
            Timber.v("Documents validating Job finished with error")
            Result.failure()
        }
        return result
    }

    @Throws(DatabaseException::class)
    private fun checkDocuments(list: List<PersonalInfo>) {
        for (info: PersonalInfo in list) {
            if (info.expirationDate == null) continue
            // Thresholds are tried in ascending order and the loop breaks after the first
            // notification, so a record gets at most one notification per run. Example: a date two
            // months away with a stored value above 3 triggers at 3 and stores 3; on the next run
            // 3 > 3, 3 > 4 and 3 > 8 are all false, so nothing is posted.
            for (month: Int in CHECK_MONTHS) {
                val passportExpirationDate = DateUtils.parseDateString(info.expirationDate, "dd.MM.yyyy")
                // A date that cannot be parsed gives null and counts as not expired.
                val isExpired = passportExpirationDate?.before(
                    Calendar.getInstance().apply {
                        add(Calendar.MONTH, month)
                    }.time
                ) ?: false
                if (isExpired && info.notifiedAboutExpirationAfterMonths > month) {
                    info.notifiedAboutExpirationAfterMonths = month
                    database.createOrUpdate(info)

                    val id = info.id
                    val NOTIFICATION_ID = notificationUtils.retrieveNextNotificationId()
                    val context = applicationContext
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("KEY_LAUNCH_TYPE", 9)
                        putExtra("id", id)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // The data is set to the intent's own URI form, which includes the extras,
                        // so intents for different ids differ in data, and Intent comparison takes
                        // data into account.
                        data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                    }
                    val pIntent = PendingIntent.getActivity(
                        context,
                        NOTIFICATION_ID,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val resource = context.run {
                        // The month count picks the plural form and also fills the format
                        // argument.
                        resources.getQuantityString(R.plurals.doc_expired, month, month)
                    }
                    val docBuilder = NotificationCompat.Builder(context, "ru.cyvatix.channel.general")
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(resource)
                        )
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.doc_expired_title))
                        .setContentText(resource)
                        .setDefaults(-1)
                        .setAutoCancel(true)

                    docBuilder.setColor(ContextCompat.getColor(context, R.color.brand_primary_500))
                    docBuilder.setContentIntent(pIntent)
                    notificationUtils.notify(
                        NOTIFICATION_ID,
                        docBuilder.build()
                    )
                    break
                }
            }
        }
    }

    companion object {
        /**
         * Must stay ascending, because checkDocuments stops at the first threshold it notifies
         * for.
         */
        private val CHECK_MONTHS = intArrayOf(3, 4, 8)
    }
}
