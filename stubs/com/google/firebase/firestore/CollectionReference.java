// Part of the stand-in for Cloud Firestore (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }

    /** The collection's documents: the stored paths directly under it, in the file's order. */
    public Task<QuerySnapshot> get() {
        try {
            List<DocumentSnapshot> documents = new ArrayList<>();
            JSONObject all = FirebaseFirestore.getInstance().readAll();
            for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    documents.add(new DocumentSnapshot(key.substring(path.length() + 1), all.getJSONObject(key)));
                }
            }
            // The task is already complete when returned, unlike Firestore's, which finishes after
            // a server or cache read.
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
