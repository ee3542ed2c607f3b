// Stand-in for the Firestore client and server, which no registry serves: an in-memory document store
// under Firestore's own class names, with only the members the app and its tests call.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    /**
     * Needs no FirebaseApp set up, unlike Firestore, which throws without a default app.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }
}
