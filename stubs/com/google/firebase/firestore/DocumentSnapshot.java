// Part of the stand-in for Cloud Firestore (see FirebaseFirestore).
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class DocumentSnapshot {
    private final String id;
    private final JSONObject data;

    DocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * The document as a [type] made with its no-argument constructor: each field gets the stored
     * value named by its PropertyName, or by its own name. Null when the document does not exist.
     */
    public <T> T toObject(Class<T> type) {
        if (data == null) return null;
        try {
            T value = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                PropertyName name = field.getAnnotation(PropertyName.class);
                String key = name != null ? name.value() : field.getName();
                if (!data.has(key) || data.isNull(key)) continue;
                field.setAccessible(true);
                field.set(value, field.getType() == String.class ? data.getString(key) : data.get(key));
            }
            return value;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }
}
