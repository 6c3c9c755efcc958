/*
 * Shows a list of group categories, each row pairing an icon from images with a label from values
 * at the same index, and opens LinkDetail for the tapped row. onCreate sets up the toolbar with an
 * up button, starts loading a banner that stays hidden until it loads, and reads the "isPurchase"
 * flag from default shared preferences. It then loads one interstitial ad and attaches
 * CustomAdapter and a click listener to the list. A tap starts LinkDetail with "group" and
 * "myname" extras, then shows the interstitial if the flag was false when onCreate ran and the ad
 * is ready.
 */
package com.ixbetor.whatsgroups;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AllGroups extends AppCompatActivity {

    ListView listView;
    /**
     * Row icons, read by CustomAdapter.getView at the row's position; entry i must describe the
     * same category as values[i], so a new category needs an entry here, one in values, and a
     * branch in the click handler.
     */
    int images[] = {
            R.raw.ic_university,
            R.raw.ic_girls,
            R.raw.ic_friends,
            R.raw.ic_business,
            R.raw.ic_buy_and_sell,
            R.raw.ic_community,
            R.raw.ic_education,
            R.raw.ic_food,
            R.raw.ic_funny,
            R.raw.ic_games,
            R.raw.ic_health,
            R.raw.ic_love,
            R.raw.ic_news,
            R.raw.ic_social,
            R.raw.ic_spiritual,
            R.raw.ic_sports,
            R.raw.ic_technology,
            R.raw.ic_ujasiriamali,
            R.raw.ic_overeighteen,
            R.raw.ic_graphics,

            R.raw.ic_events,
            R.raw.ic_photography,
            R.raw.ic_mens,
            R.raw.ic_others
    };

    /**
     * Row labels; their count sets the list length through getCount. The click handler passes its
     * own string literals, which match these labels except "myname" at positions 10 and 23.
     */
    String values[] = {
            "University Students",
            "Girls Only",
            "Friendship",
            "Biashara & Mapato",
            "Uza & Nunua",
            "Jamii",
            "Shule & Elimu",
            "Vyakula na Vinywaji",
            "Vichekesho",
            "Games",
            "Afya",
            "Mapenzi & Mahusiano",
            "Habari & Siasa",
            "Masuala ya Kijamii",
            "Masuala ya Dini",
            "Michezo & Burudani",
            "Technology & Science",
            "Ujasiriamali",
            "Adult (18+)",
            "Art & Design",

            "Matukio Mbalimbali",
            "Images & Photography",
            "Mens Chambers",
            "Mengineyo"
    };
    /**
     * Default shared preferences, assigned in onCreate before checkIsPurchased and the
     * "isPurchase" read, both of which depend on it.
     */
    SharedPreferences sharedPref;
    /**
     * Banner ad view; it starts hidden and is shown by the AdListener once an ad arrives.
     */
    AdView adView;

    /**
     * Single interstitial ad; it is loaded only in onCreate and shown from the list click handler.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_groups);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Groups Categories");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Same store read by checkIsPurchased and by the isPremium lookup below; the flag defaults
        // to false when absent.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        adView = findViewById(R.id.adView);
        // Hidden before the request so no empty ad area shows; onAdLoaded makes it visible only
        // after an ad has actually loaded.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd, so it only takes effect for a load that completes
        // after this call.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Must run after adView is assigned at the top of onCreate, because checkIsPurchased sets
        // its visibility.
        checkIsPurchased();

        // Read once per activity creation and captured by the click listener. If the flag changes
        // while this screen is open, ad behaviour changes only after the activity is recreated.
        boolean isPremium = sharedPref.getBoolean("isPurchase", false);

        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(AllGroups.this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));

        // Request for Ads
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest1);

        // The list's id must exist in activity_all_groups, or listView is null and setAdapter
        // throws.
        listView = findViewById(R.id.list);
        CustomAdapter customAdapter = new CustomAdapter();


        listView.setAdapter(customAdapter);

        // Navigation goes by position only, not by getItem or getItemId, which return
        // placeholders.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each branch tests one fixed index and they are not chained with else, so at most
                // one matches; a position above 23 matches none and only the ad check runs. For
                // example, position 10 sends group "Afya" with myname "Dondoo za Afya".
                if (position == 0) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "University Students");
                        goToNext.putExtra("myname", "University Students");
                        // Every branch uses request code 0, so a returned result cannot tell which
                        // category launched LinkDetail.
                        startActivityForResult(goToNext, 0);

                }
                if (position == 1) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Girls Only");
                        goToNext.putExtra("myname", "Girls Only");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 2) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Friendship");
                        goToNext.putExtra("myname", "Friendship");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 3) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Biashara & Mapato");
                        goToNext.putExtra("myname", "Biashara & Mapato");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 4) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Uza & Nunua");
                        goToNext.putExtra("myname", "Uza & Nunua");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 5) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Jamii");
                        goToNext.putExtra("myname", "Jamii");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 6) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Shule & Elimu");
                        goToNext.putExtra("myname", "Shule & Elimu");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 7) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Vyakula na Vinywaji");
                        goToNext.putExtra("myname", "Vyakula na Vinywaji");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 8) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Vichekesho");
                        goToNext.putExtra("myname", "Vichekesho");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 9) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Games");
                        goToNext.putExtra("myname", "Games");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 10) {

                        // Here "group" is the short key "Afya", while "myname" carries a longer
                        // display name, so the two extras are not interchangeable.
                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Afya");
                        goToNext.putExtra("myname", "Dondoo za Afya");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 11) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Mapenzi & Mahusiano");
                        goToNext.putExtra("myname", "Mapenzi & Mahusiano");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 12) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Habari & Siasa");
                        goToNext.putExtra("myname", "Habari & Siasa");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 13) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Masuala ya Kijamii");
                        goToNext.putExtra("myname", "Masuala ya Kijamii");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 14) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Masuala ya Dini");
                        goToNext.putExtra("myname", "Masuala ya Dini");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 15) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Michezo & Burudani");
                        goToNext.putExtra("myname", "Michezo & Burudani");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 16) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Technology & Science");
                        goToNext.putExtra("myname", "Technology & Science");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 17) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Ujasiriamali");
                        goToNext.putExtra("myname", "Ujasiriamali");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 18) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Adult (18+)");
                        goToNext.putExtra("myname", "Adult (18+)");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 19) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Art & Design");
                        goToNext.putExtra("myname", "Art & Design");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 20) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Matukio Mbalimbali");
                        goToNext.putExtra("myname", "Matukio Mbalimbali");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 21) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Images & Photography");
                        goToNext.putExtra("myname", "Images & Photography");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 22) {

                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Mens Chambers");
                        goToNext.putExtra("myname", "Mens Chambers");
                        startActivityForResult(goToNext, 0);

                }
                if (position == 23) {

                        // As at position 10, "group" holds "Mengineyo" while "myname" holds the
                        // longer title "Masuala Mengineyo".
                        Intent goToNext = new Intent(view.getContext(), LinkDetail.class);
                        goToNext.putExtra("group", "Mengineyo");
                        goToNext.putExtra("myname", "Masuala Mengineyo");
                        startActivityForResult(goToNext, 0);

                }

                // Runs after the navigation branch on every tap. Non-premium users see the
                // interstitial only if its single load in onCreate has finished; otherwise nothing
                // is shown and nothing is requested again here.
                if (!isPremium) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();


                    }
                }

            }
        });
    }

    /**
     * Hides the banner when the "isPurchase" flag is true and does nothing otherwise. It needs
     * both sharedPref and adView to be assigned already.
     */
    public void checkIsPurchased(){
        if (sharedPref.getBoolean("isPurchase",false)){

            adView.setVisibility(View.GONE);

        }

    }

    /**
     * Inner class so it can read the activity's values and images arrays and call
     * getLayoutInflater directly.
     */
    public class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from values alone. images must hold at least as many entries, or
            // getView throws ArrayIndexOutOfBoundsException for the extra rows.
            return values.length;
        }

        @Override
        public Object getItem(int position) {
            // The click handler works from the position it is given, so it never consults this
            // item or the id below.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A new row is inflated on every call rather than reusing the passed-in view, and it
            // is then filled from index position in both arrays.
            view = getLayoutInflater().inflate(R.layout.list_item, null);

            TextView txt = view.findViewById(R.id.textView1);

            txt.setText(values[position]);

            ImageView img = view.findViewById(R.id.imageView1);
            // For example, position 3 shows R.raw.ic_business next to "Biashara & Mapato".
            img.setImageResource(images[position]);

            return view;
        }
    }

    /**
     * Handles the toolbar's up arrow, which onCreate enabled with setDisplayHomeAsUpEnabled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            // The case has no break or return, so after finish the switch ends and the call still
            // falls through to super; finish only schedules closing the screen, so that later code
            // still runs.
            case android.R.id.home:
                // app icon in action bar clicked; close this screen.
                this.finish();


        }

        // Other menu items go straight to the default handling, and so does the home item after
        // finish.
        return super.onOptionsItemSelected(item);

    }
}
