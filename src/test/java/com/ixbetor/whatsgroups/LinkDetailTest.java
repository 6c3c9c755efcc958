/*
 * Robolectric tests of the link screen, each opened through a real tap on the category list so it
 * gets the extras that list sends. Links are written straight through FirebaseHelper to the
 * in-memory database stub, and the shown list is read item by item from the adapter; these tests
 * expect a link to appear as two items, its title and then its URL.
 */
package com.ixbetor.whatsgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.firebase.database.FirebaseDatabase;
import com.ixbetor.whatsgroups.m_FireBase.FirebaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkDetailTest {

    // opens a category's links through a tap on its row, as a user would
    private static LinkDetail open(int row) {
        // setup() takes the activity through create, start and resume with the intent the tap
        // started.
        return Robolectric.buildActivity(LinkDetail.class,
                AllGroupsTest.tap(Robolectric.setupActivity(AllGroups.class), row)).setup().get();
    }

    private static List<Object> shown(LinkDetail screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        return shown;
    }

    private static void save(String category, String title, String url) {
        // The same category names both the reference and the save, as LinkDetail's own save does.
        new FirebaseHelper(FirebaseDatabase.getInstance().getReference(category))
                .save(new ModelClass(title, url), category);
    }

    @Test
    public void showsTheLinksOfItsCategoryOnly() {
        save("Afya", "Lishe Bora", "https://chat.whatsapp.com/lishe");
        save("Vichekesho", "Cheka", "https://chat.whatsapp.com/cheka");

        // Row 10 opens Afya, as AllGroupsTest checks; the Vichekesho link must not show.
        LinkDetail screen = open(10);

        assertEquals("Dondoo za Afya", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertEquals(List.of("Lishe Bora", "https://chat.whatsapp.com/lishe"), shown(screen));
    }

    @Test
    public void savesATypedLinkAndNothingWithoutATitle() {
        LinkDetail screen = open(3);
        EditText title = screen.findViewById(R.id.titleEditText);
        EditText link = screen.findViewById(R.id.linkEditText);

        title.setText("Wafanyabiashara");
        link.setText("https://chat.whatsapp.com/biashara");
        screen.findViewById(R.id.saveBtn).performClick();
        assertEquals(List.of("Wafanyabiashara", "https://chat.whatsapp.com/biashara"), shown(screen));
        assertEquals("", title.getText().toString());
        assertEquals("", link.getText().toString());

        // The title was cleared by the save above, so the model is null: the list keeps its two
        // items, the link text is kept and the Toast says "Link not saved".
        link.setText("https://chat.whatsapp.com/empty");
        screen.findViewById(R.id.saveBtn).performClick();
        assertEquals(List.of("Wafanyabiashara", "https://chat.whatsapp.com/biashara"), shown(screen));
        assertEquals("https://chat.whatsapp.com/empty", link.getText().toString());
        assertEquals("Link not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upFinishesTheScreen() {
        LinkDetail screen = open(0);

        shadowOf(screen).clickMenuItem(android.R.id.home);

        assertTrue(screen.isFinishing());
    }
}
