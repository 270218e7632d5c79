// Stand-in for Cloud Storage for Firebase, which is a server and whose SDK the registry does not
// serve. The store is the folder named by the system property `storage.dir`: a reference names a
// file there, and getFile copies it (and fails when it is not there). Glide has no loader for a
// reference, so an image asked for from it stays empty.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Firebase
import java.io.File
import java.io.IOException

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** A file of the store, at [path]. */
class StorageReference internal constructor(val path: String) {
    fun child(path: String) = StorageReference(if (this.path.isEmpty()) path else "${this.path}/$path")

    /** Downloads the file to [destination]; the task fails when the store does not hold it. */
    fun getFile(destination: File): Task<Long> {
        val result = TaskCompletionSource<Long>()
        val source = File(System.getProperty("storage.dir") ?: "", path)
        if (source.isFile) {
            source.copyTo(destination, overwrite = true)
            result.setResult(source.length())
        } else {
            result.setException(IOException("Object does not exist at location: $path"))
        }
        return result.task
    }
}

val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()
