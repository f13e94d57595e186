// Stand-in for firebase-firestore (not served here): CollectionReference, a query over a whole collection.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** documentPath is relative to this collection, e.g. an id such as "uid". */
    public DocumentReference document(String documentPath) {
        String path = collectionPath + "/" + documentPath;
        if (FirebaseFirestore.segments(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must "
                    + "have an even number of segments, but " + path + " does not.");
        }
        return new DocumentReference(firestore, path);
    }
}
