// Stand-in for Cloud Storage for Firebase, which is a server and whose SDK the registry does not
// serve. A reference only names a stored file; Glide has no loader for it, so an image asked for
// from it stays empty.
package com.google.firebase.storage

import com.google.firebase.Firebase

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
}

val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()
