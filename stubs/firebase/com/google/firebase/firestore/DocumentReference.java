// Stand-in for firebase-firestore (not served here): DocumentReference, reads and writes of one document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        // The returned task is already complete and reads the in-memory store, unlike Firestore,
        // whose get() completes asynchronously after reaching the server or local cache.
        return Tasks.forResult(firestore.read(path));
    }

    /** Replaces the whole document with a Map or POJO. */
    public Task<Void> set(Object data) {
        firestore.write(path, Values.toData(data), false);
        // The task is already complete here, whereas Firestore completes it only once the backend
        // has acknowledged the write.
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, Values.toData(data), options != null);
        return Tasks.forResult(null);
    }

    /** Keys are dotted field paths; fails with NOT_FOUND if the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            fields.put(e.getKey(), Values.normalize(e.getValue(), e.getKey()));
        }
        try {
            firestore.update(path, fields);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even "
                    + "number of arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }
}
