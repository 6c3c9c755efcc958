/*
 * Writes ModelClass records to a Firebase Realtime Database reference and reads them all back as
 * one flat list of strings. save pushes a record under a category child and reports whether the
 * call threw. retrieve registers a child listener whose callbacks rebuild the returned list
 * through fetchData. The children map is shared by every listener on one instance, so each rebuild
 * covers every child seen so far.
 */
package com.ixbetor.whatsgroups.m_FireBase;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.ixbetor.whatsgroups.ModelClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FirebaseHelper {

    DatabaseReference db;

    /**
     * This starts as null, but save assigns it on every path before the unboxing return.
     */
    Boolean saved=null;

    // the latest snapshot of each child of db, in the order they came
    LinkedHashMap<String, DataSnapshot> children = new LinkedHashMap<>();

    public FirebaseHelper(DatabaseReference db) {
        this.db = db;
    }

    //WRITE IF NOT NULL
    public boolean save(ModelClass mc, String pressedCatName){

        if(mc==null)
        {
            saved =false;
        }
        else
        {
            try
            {
                // push() creates a new unique key, so each save adds a record rather than
                // overwriting one. True means only that setValue did not throw; the write itself
                // finishes asynchronously.
                db.child(pressedCatName).push().setValue(mc);
                saved =true;
            }catch (DatabaseException e)
            {
                e.printStackTrace();
                saved =false;
            }

        }

        return saved;
    }

    // The returned list is filled asynchronously as children arrive
    public ArrayList<String> retrieve()
    {
        ArrayList<String> titlesAndUrls = new ArrayList<>();
        // Removal, move and cancel callbacks do nothing, so a removed child's entries stay in the
        // list.
        db.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {

                fetchData(snapshot, titlesAndUrls);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                fetchData(snapshot,titlesAndUrls);
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        return titlesAndUrls;
    }

    private void fetchData(DataSnapshot snapshot, ArrayList<String> titlesAndUrls)
    {
        children.put(snapshot.getKey(), snapshot);
        // Clearing and rebuilding from every stored child means a changed child replaces its old
        // entries instead of duplicating them. Example: child A with 2 records and child B with 1
        // record give 6 strings.
        titlesAndUrls.clear();
        for (DataSnapshot child:children.values())
        for (DataSnapshot ds:child.getChildren())
        {

            //get data from firebase
            String Title = ds.getValue(ModelClass.class).getTitle();
            String Url = ds.getValue(ModelClass.class).getUrl();

            // Titles and URLs alternate, so each even index holds a title and the next index holds
            // its URL.
            titlesAndUrls.add(Title);
            titlesAndUrls.add(Url);


        }
    }
}
