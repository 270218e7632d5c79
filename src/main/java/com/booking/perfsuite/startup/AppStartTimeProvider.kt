/*
 * Records the process's uptime when this content provider is created, for later start-time
 * measurement. Android creates content providers before Application.onCreate, so the stored value
 * marks an early point in startup. Every data method is a no-op that returns null or 0.
 */
package com.booking.perfsuite.startup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock

class AppStartTimeProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // Uptime excludes deep sleep. This is the value App later passes to its startup callbacks.
        startUptimeMillis = SystemClock.uptimeMillis()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?
    ): Uri? {
        return null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    companion object {
        /**
         * Stays 0 until the provider's onCreate runs. Only this class can write it.
         */
        var startUptimeMillis: Long = 0
            private set
    }
}
