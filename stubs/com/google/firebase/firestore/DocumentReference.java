// Stand-in for the Firestore client and server: a path into FirebaseFirestore's in-memory documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Completes at once here, unlike Firestore, whose get finishes asynchronously.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this.firestore.documents.get(this.path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        this.firestore.documents.put(this.path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
