/*
 * Plain JUnit tests, without Robolectric, of saving and retrieving links through the in-memory
 * database stub, whose single instance lets every helper see the same data.
 */
package com.ixbetor.whatsgroups.m_FireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.ixbetor.whatsgroups.ModelClass;

import org.junit.Test;

import java.util.List;

public class FirebaseHelperTest {

    private static FirebaseHelper helper(String category) {
        return new FirebaseHelper(FirebaseDatabase.getInstance().getReference(category));
    }

    @Test
    public void savesALinkUnderItsCategoryAndRefusesNoneOrABadCategory() {
        assertTrue(helper("Games").save(new ModelClass("Chess", "https://chat.whatsapp.com/chess"), "Games"));
        assertFalse(helper("Games").save(null, "Games"));
        // The '.' in "Games.old" is refused by the path check of the DatabaseReference stub, and
        // save is expected to return false rather than throw.
        assertFalse(helper("Games").save(new ModelClass("Dots", "https://chat.whatsapp.com/dots"), "Games.old"));

        assertEquals(List.of("Chess", "https://chat.whatsapp.com/chess"), helper("Games").retrieve());
    }

    @Test
    public void readsTheLinksOfEveryChildOnceAndThoseSavedLater() {
        FirebaseHelper helper = helper("Jamii");
        helper.save(new ModelClass("Neighbours", "https://chat.whatsapp.com/n"), "Jamii");

        List<String> links = helper.retrieve();
        helper.save(new ModelClass("Youth", "https://chat.whatsapp.com/y"), "Vijana");
        helper.save(new ModelClass("Elders", "https://chat.whatsapp.com/e"), "Jamii");

        // The list returned before the later saves is expected to take them in, grouped by child
        // rather than by save order: Elders, saved after Youth, comes ahead of it.
        assertEquals(List.of("Neighbours", "https://chat.whatsapp.com/n", "Elders", "https://chat.whatsapp.com/e",
                "Youth", "https://chat.whatsapp.com/y"), links);
    }
}
