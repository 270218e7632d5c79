// Stand-in for Cloud Firestore, which is a server and whose SDK the registry does not serve. It
// reads documents from a local JSON file, named by the system property "firestore.file": an object
// whose keys are document paths ("Breeds/en/en/labrador") and whose values are the documents'
// fields. A path that the file lacks is a document that does not exist.
package com.google.firebase.firestore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    /** The stored document at [path], or null. */
    JSONObject read(String path) throws IOException, JSONException {
        return readAll().optJSONObject(path);
    }

    /** Every stored document, by path; none without a file. */
    JSONObject readAll() throws IOException, JSONException {
        String file = System.getProperty("firestore.file");
        if (file == null) return new JSONObject();
        return new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
    }
}
