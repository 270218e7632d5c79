// Part of the stand-in for Cloud Firestore (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(path + "/" + id);
    }

    /** Reads the document; the task fails when the store cannot be read. */
    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), FirebaseFirestore.getInstance().read(path)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
