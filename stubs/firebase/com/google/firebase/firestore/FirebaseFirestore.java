// Stand-in for firebase-firestore (not served here): FirebaseFirestore, an in-memory, thread-safe document store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Documents live in memory keyed by their full path ("wallets/uid"). Every read and write takes
 * this instance's lock, so the app and a back-end stand-in in the same JVM can share it. Reads
 * hand out deep copies, so snapshots do not change after they are taken.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Object>> docs = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** A collection path has an odd number of segments, e.g. "users" or "users/uid/devices". */
    public CollectionReference collection(String collectionPath) {
        if (segments(collectionPath) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must "
                    + "have an odd number of segments, but " + collectionPath + " does not.");
        }
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Stand-in helper for tests: deletes every document. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.docs.clear();
        }
    }

    static int segments(String path) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: '" + path + "'");
        }
        return path.split("/").length;
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(path, data == null ? null : Values.copyMap(data));
    }

    /** Snapshots of the documents directly inside the collection, ordered by id. */
    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                out.add(new DocumentSnapshot(key, Values.copyMap(e.getValue())));
            }
        }
        return out;
    }

    /** data must already be normalized by {@link Values#toData}. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> existing = docs.get(path);
        if (merge && existing != null) {
            Values.deepMerge(existing, data);
        } else {
            docs.put(path, Values.copyMap(data));
        }
    }

    /** fields maps dotted field paths to normalized values. */
    synchronized void update(String path, Map<String, Object> fields) throws FirebaseFirestoreException {
        Map<String, Object> existing = docs.get(path);
        if (existing == null) {
            throw new FirebaseFirestoreException("NOT_FOUND: There is no document to update at " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND);
        }
        Map<String, Object> updated = Values.copyMap(existing);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Values.setPath(updated, e.getKey(), Values.copy(e.getValue()));
        }
        docs.put(path, updated);
    }
}
