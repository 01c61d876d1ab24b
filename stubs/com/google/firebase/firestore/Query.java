// Stand-in for Cloud Firestore (a service that cannot be reached here): equality filters, one
// sort field (documents without it are left out, as Firestore does) and a limit, run on the
// in-memory documents by get().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private String orderField;
    private Direction direction;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.equalTo.putAll(equalTo);
        query.orderField = orderField;
        query.direction = direction;
        query.limit = limit;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.equalTo.put(field, value);
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    /**
     * Zero or below is accepted here (below zero means no limit), unlike Firestore, which throws.
     */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
                Map<String, Object> fields = document.getValue();
                boolean matches = orderField == null || fields.get(orderField) != null;
                for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
                    matches &= Objects.equals(fields.get(condition.getKey()), condition.getValue());
                }
                if (matches) {
                    found.add(new DocumentSnapshot(document.getKey(), new LinkedHashMap<>(fields)));
                }
            }
        }
        if (orderField != null) {
            Comparator<DocumentSnapshot> order = (a, b) -> compare(a.getData().get(orderField), b.getData().get(orderField));
            found.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        // The task is already complete here, unlike Firestore, whose get() completes later.
        return Tasks.forResult(new QuerySnapshot(found));
    }

    /**
     * Values that are not both numbers compare by their string form, unlike Firestore, which
     * orders mixed types by type first.
     */
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
