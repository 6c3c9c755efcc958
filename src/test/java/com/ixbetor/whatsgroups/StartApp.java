/*
 * Resolves the launcher through the package manager rather than by class name, so whichever
 * activity the manifest marks as launcher is built and printed; the printing assumes that screen
 * has a toolbar widget and a list whose rows hold textView1.
 */
package com.ixbetor.whatsgroups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app: launches the manifest's launcher activity under Robolectric and prints what its
// screen shows. Not part of the test run: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        ListView list = screen.findViewById(R.id.list);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is inflated anew with a null convert view, only to read its text.
            TextView text = rows.getView(i, null, list).findViewById(R.id.textView1);
            System.out.println("  " + text.getText());
        }
    }
}
