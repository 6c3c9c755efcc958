/*
 * Shows the links stored for one category and lets the user add one. The intent's "group" extra
 * picks the database place that the helper reads and that each save writes under, and its "myname"
 * extra titles the toolbar. The list adapter is built over the very list that helper.retrieve()
 * returns, so it shows whatever that list holds once notifyDataSetChanged runs. The save button
 * reads both fields and hands the helper a model, or null when a field is empty.
 */
package com.ixbetor.whatsgroups;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;
import com.ixbetor.whatsgroups.m_FireBase.FirebaseHelper;

public class LinkDetail extends AppCompatActivity {

    FirebaseHelper helper;
    ArrayAdapter<String> adapter;
    EditText titleEditText, linkEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_detail);

        final String group = getIntent().getStringExtra("group");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("myname"));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // the category's own reference: its single child holds this category's links
        helper = new FirebaseHelper(FirebaseDatabase.getInstance().getReference(group));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, helper.retrieve());
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);

        titleEditText = findViewById(R.id.titleEditText);
        linkEditText = findViewById(R.id.linkEditText);
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleEditText.getText().toString();
                String url = linkEditText.getText().toString();
                // Either field empty gives null, and FirebaseHelperTest expects save(null, ...) to
                // return false; e.g. title "" with any URL ends in the "Link not saved" Toast.
                ModelClass mc = title.isEmpty() || url.isEmpty() ? null : new ModelClass(title, url);

                // The fields are cleared only on success, so a refused entry stays in place to be
                // corrected.
                if (helper.save(mc, group)) {
                    titleEditText.setText("");
                    linkEditText.setText("");
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(LinkDetail.this, "Link not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // app icon in action bar clicked; close this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
