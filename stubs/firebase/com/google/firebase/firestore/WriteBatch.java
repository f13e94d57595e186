// Stand-in for firebase-firestore (not served here): WriteBatch, set() writes applied together on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<DocumentReference> refs = new ArrayList<>();
    private final List<Map<String, Object>> datas = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Queues a full replace of the document with a Map or POJO. */
    public WriteBatch set(DocumentReference documentRef, Object data) {
        checkOpen();
        Map<String, Object> converted = Values.toData(data);
        refs.add(documentRef);
        datas.add(converted);
        return this;
    }

    /** Applies every queued write under the store lock, so readers see all of them or none. */
    public Task<Void> commit() {
        checkOpen();
        committed = true;
        synchronized (firestore) {
            for (int i = 0; i < refs.size(); i++) {
                firestore.write(refs.get(i).path, datas.get(i), false);
            }
        }
        return Tasks.forResult(null);
    }

    private void checkOpen() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
