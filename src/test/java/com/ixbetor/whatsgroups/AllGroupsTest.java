/*
 * Robolectric tests of the category list screen: its toolbar and 24 rows, the intent a row tap
 * starts, the up button, and the ads. LinkDetailTest also uses the tap helper, so that link
 * screens open with the extras the list itself sends.
 */
package com.ixbetor.whatsgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AllGroupsTest {

    // taps a row as a user would and returns the intent that the tap started
    static Intent tap(AllGroups screen, int row) {
        ListView list = screen.findViewById(R.id.list);
        // A freshly built row view serves as the clicked view, with the row index also passed as
        // the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Robolectric removes the intent it returns from its queue, and gives null when the tap
        // started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheCategoriesWithTheirIcons() {
        AllGroups screen = Robolectric.setupActivity(AllGroups.class);

        assertEquals("Groups Categories", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        // getActionBar works here because the AppCompatActivity stub makes the support action bar
        // the platform one.
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = screen.findViewById(R.id.list);
        assertEquals(24, list.getAdapter().getCount());
        for (int row = 0; row < 24; row++) {
            View item = list.getAdapter().getView(row, null, list);
            assertEquals(screen.values[row], ((TextView) item.findViewById(R.id.textView1)).getText());
            ImageView icon = item.findViewById(R.id.imageView1);
            // The icon must be inflated from the resource id at the same index of the activity's
            // images array.
            assertEquals(screen.images[row], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingACategoryOpensItsLinks() {
        Intent opened = tap(Robolectric.setupActivity(AllGroups.class), 10);

        assertEquals(LinkDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("Afya", opened.getStringExtra("group"));
        assertEquals("Dondoo za Afya", opened.getStringExtra("myname"));
    }

    @Test
    public void upClosesTheScreen() {
        AllGroups screen = Robolectric.setupActivity(AllGroups.class);

        shadowOf(screen).clickMenuItem(android.R.id.home);

        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBannerShowsOnceLoadedAndTheInterstitialOnlyToThoseWhoHaveNotPurchased() throws Exception {
        ActivityController<AllGroups> controller = Robolectric.buildActivity(AllGroups.class).create();
        // Only created, not started: the banner must still be hidden before any load callback has
        // run.
        assertEquals(View.GONE, controller.get().adView.getVisibility());
        // By visible(), the callback that the AdView stub posts to the main looper is expected to
        // have run.
        AllGroups screen = controller.start().resume().visible().get();
        assertEquals(View.VISIBLE, screen.adView.getVisibility());
        tap(screen, 0);
        // The InterstitialAd stub's show() clears its loaded flag, so false here is read as the ad
        // having been shown; for a purchaser it stays loaded, so it was not shown.
        assertFalse(interstitial(screen).isLoaded());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isPurchase", true).commit();
        AllGroups purchased = Robolectric.setupActivity(AllGroups.class);
        tap(purchased, 0);
        assertTrue(interstitial(purchased).isLoaded());
    }

    private static InterstitialAd interstitial(AllGroups screen) throws Exception {
        // Read by reflection, so renaming this field in AllGroups fails the test with
        // NoSuchFieldException.
        Field field = AllGroups.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(screen);
    }
}
