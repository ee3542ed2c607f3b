// Stand-in for the Firestore client and server: the fields of one document as read, or none when it
// does not exist.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** The stored fields set on the same-named fields of a new instance. */
    public <T> T toObject(Class<T> valueType) {
        if (this.data == null) {
            return null;
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : this.data.entrySet()) {
                // A stored key with no same-named field throws here, while Firestore only logs a
                // warning and skips it.
                Field field = valueType.getDeclaredField(entry.getKey());
                field.setAccessible(true);
                field.set(object, entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }
}
