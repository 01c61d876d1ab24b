// Stand-in for FirebaseUI for Cloud Firestore (the served one needs the real Firestore): while
// listening, the adapter shows the documents of its query as model objects, made with the model's
// no-argument constructor and one "set" + field name setter per field.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the query once per startListening and turns each document into a model through its
 * no-argument constructor and one-argument setters, unlike FirebaseUI, which keeps a snapshot
 * listener and updates on every change; a setter reads the field named exactly after "set"
 * (setName reads "Name"), unlike Firestore's mapper, which reads "name".
 */
public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private boolean listening;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        listening = true;
        options.query.get().addOnSuccessListener(snapshot -> {
            if (!listening) {
                return;
            }
            items.clear();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                items.add(toObject(document.getData()));
            }
            notifyDataSetChanged();
        });
    }

    public void stopListening() {
        listening = false;
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    private T toObject(Map<String, Object> data) {
        try {
            T model = options.modelClass.getDeclaredConstructor().newInstance();
            for (Method method : options.modelClass.getMethods()) {
                String name = method.getName();
                if (method.getParameterCount() == 1 && name.startsWith("set") && data.containsKey(name.substring(3))) {
                    Object value = data.get(name.substring(3));
                    Class<?> type = method.getParameterTypes()[0];
                    if (value instanceof Number && (type == int.class || type == Integer.class)) {
                        value = ((Number) value).intValue();
                    } else if (value instanceof Number && (type == long.class || type == Long.class)) {
                        value = ((Number) value).longValue();
                    }
                    method.invoke(model, value);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + options.modelClass.getName() + " from " + data, e);
        }
    }
}
