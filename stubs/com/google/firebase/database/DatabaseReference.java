// Stand-in for the Firebase Realtime Database SDK's DatabaseReference: a place in the in-memory
// tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + pathString);
            }
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        // Keys count up as 20-digit zero-padded numbers, unlike Firebase's push keys, made from
        // the time and random characters.
        return child(String.format("%020d", ++database.lastPushId));
    }

    /**
     * Stores the object itself, where Firebase turns a bean into a map of its properties and
     * returns a Task.
     */
    public void setValue(Object value) {
        // the listeners above this place, each with whether its affected child was there before
        Map<ChildEventListener, Boolean> wasThere = new LinkedHashMap<>();
        for (Map.Entry<ChildEventListener, List<String>> listener : database.listeners.entrySet()) {
            List<String> at = listener.getValue();
            if (path.size() > at.size() && path.subList(0, at.size()).equals(at)) {
                wasThere.put(listener.getKey(), children(at, false).containsKey(path.get(at.size())));
            }
        }
        children(path.subList(0, path.size() - 1), true).put(path.get(path.size() - 1), value);
        for (Map.Entry<ChildEventListener, Boolean> listener : wasThere.entrySet()) {
            List<String> at = database.listeners.get(listener.getKey());
            TreeMap<String, Object> children = children(at, false);
            String key = path.get(at.size());
            DataSnapshot snapshot = new DataSnapshot(key, children.get(key));
            if (listener.getValue()) {
                listener.getKey().onChildChanged(snapshot, children.lowerKey(key));
            } else {
                listener.getKey().onChildAdded(snapshot, children.lowerKey(key));
            }
        }
    }

    /**
     * Reports existing children before returning; Firebase delivers them later on the main thread.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listeners.put(listener, path);
        TreeMap<String, Object> children = children(path, false);
        for (String key : children.keySet()) {
            listener.onChildAdded(new DataSnapshot(key, children.get(key)), children.lowerKey(key));
        }
        return listener;
    }

    // the children stored at a place, made on the way when asked to; none where nothing is stored
    @SuppressWarnings("unchecked")
    private TreeMap<String, Object> children(List<String> at, boolean make) {
        TreeMap<String, Object> node = database.root;
        for (String key : at) {
            Object next = node.get(key);
            if (!(next instanceof TreeMap)) {
                if (!make) {
                    return new TreeMap<>();
                }
                next = new TreeMap<String, Object>();
                node.put(key, next);
            }
            node = (TreeMap<String, Object>) next;
        }
        return node;
    }
}
