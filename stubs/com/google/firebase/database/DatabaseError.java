// Stand-in for the Firebase Realtime Database SDK's DatabaseError: the in-memory database never
// cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
}
