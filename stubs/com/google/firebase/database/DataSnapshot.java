// Stand-in for the Firebase Realtime Database SDK's DataSnapshot: what a place in the in-memory
// tree of FirebaseDatabase holds.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, where the SDK would map the data onto the class.
        return valueType.cast(value);
    }
}
