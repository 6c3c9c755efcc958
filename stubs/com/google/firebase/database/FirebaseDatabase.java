// Stand-in for the Firebase Realtime Database SDK (Google's Maven repository is not reachable
// here): one database, kept in memory for the whole process, that tells its listeners at once.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    // a child's value is a TreeMap of its own children, or the value stored there
    final TreeMap<String, Object> root = new TreeMap<>();
    // each listener and the path it listens beneath
    final Map<ChildEventListener, List<String>> listeners = new LinkedHashMap<>();
    long lastPushId;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, List.of());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
