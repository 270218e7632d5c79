// Stand-in for Cloud Storage for Firebase, which is a server and whose SDK the registry does not
// serve. The store is the folder named by the system property `storage.dir`: a reference names a
// file there; getFile copies it and getStream opens it (each fails when it is not there). Only the
// members that the app and the image loader (stubs/com/firebase/ui/storage) call.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Firebase
import java.io.File
import java.io.IOException
import java.io.InputStream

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
    /** Opens the file for reading; the task fails when the store does not hold it. */
    fun getStream() = StreamDownloadTask(File(System.getProperty("storage.dir") ?: "", path))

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

/** A task of the store, done once made: listeners added later are told at once. */
open class StorageTask<T>(private val result: T?, private val error: Exception?) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): StorageTask<T> {
        if (result != null) listener.onSuccess(result)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): StorageTask<T> {
        if (error != null) listener.onFailure(error)
        return this
    }

    fun isInProgress() = false

    fun cancel() = false
}

/** Reads one file of the store. */
class StreamDownloadTask(file: File) : StorageTask<StreamDownloadTask.TaskSnapshot>(
    if (file.isFile) TaskSnapshot(file.inputStream()) else null,
    if (file.isFile) null else IOException("Object does not exist at location: ${file.path}"),
) {
    class TaskSnapshot(val stream: InputStream)
}

val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()
