// Stand-in for firebase-firestore (not served here): Query with equality filters, ordering, limit and startAfter.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Immutable; each builder call returns a new query. Results are ordered by the orderBy fields, then by id. */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private List<String> filterFields = new ArrayList<>();
    private List<Object> filterValues = new ArrayList<>();
    private List<String> orderFields = new ArrayList<>();
    private List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;
    private DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query q = new Query(firestore, collectionPath);
        q.filterFields = new ArrayList<>(filterFields);
        q.filterValues = new ArrayList<>(filterValues);
        q.orderFields = new ArrayList<>(orderFields);
        q.orderDirections = new ArrayList<>(orderDirections);
        q.limit = limit;
        q.startAfter = startAfter;
        return q;
    }

    /** Keeps documents whose field (dotted paths allowed) equals value; 1 and 1.0 count as equal. */
    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.filterFields.add(field);
        q.filterValues.add(Values.normalize(value, field));
        return q;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Documents without the field are left out, as in real Firestore. */
    public Query orderBy(String field, Direction direction) {
        // Unlike Firestore, which rejects orderBy() after startAfter() has been called, this stub
        // accepts it. Any cursor already set is then compared using the final list of order
        // fields.
        Query q = copy();
        q.orderFields.add(field);
        q.orderDirections.add(direction);
        return q;
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit
                    + ") is invalid. Limit must be positive.");
        }
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /** Continues after the given document's position in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        for (String field : orderFields) {
            if (Values.getPath(snapshot.data(), field) == Values.MISSING) {
                throw new IllegalArgumentException("Invalid query. The cursor document has no field '" + field
                        + "', which this query orders by.");
            }
        }
        Query q = copy();
        q.startAfter = snapshot;
        return q;
    }

    /**
     * The returned task is already complete and filters, sorts and pages the in-memory documents
     * on the calling thread, unlike Firestore, whose get() completes asynchronously.
     */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.list(collectionPath)) {
            if (matches(doc)) {
                matched.add(doc);
            }
        }
        Comparator<DocumentSnapshot> order = this::compare;
        matched.sort(order);
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot doc : matched) {
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            if (startAfter == null || compare(doc, startAfter) > 0) {
                result.add(doc);
            }
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private boolean matches(DocumentSnapshot doc) {
        for (int i = 0; i < filterFields.size(); i++) {
            Object v = Values.getPath(doc.data(), filterFields.get(i));
            if (v == Values.MISSING || !Values.equal(v, filterValues.get(i))) {
                return false;
            }
        }
        for (String field : orderFields) {
            if (Values.getPath(doc.data(), field) == Values.MISSING) {
                return false;
            }
        }
        return true;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Values.compare(Values.getPath(a.data(), orderFields.get(i)),
                    Values.getPath(b.data(), orderFields.get(i)));
            if (c != 0) {
                return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
            }
        }
        int c = a.getId().compareTo(b.getId());
        boolean lastDescending = !orderDirections.isEmpty()
                && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
        return lastDescending ? -c : c;
    }
}
