/*
 * Shows a screen listing related apps, each opening its store page when tapped. onCreate sets up
 * the banner ad and toolbar, fills the apps list through getData, then binds that same list to the
 * adapter, so a tapped position indexes straight into apps. The up arrow in the toolbar leads back
 * through onBackPressed.
 */
package com.norlaRex.prophetStoriesFree;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ListOfApp extends AppCompatActivity {
	/**
	 * Filled once by getData; the adapter and the click handler both read this list, so its order
	 * is the order shown.
	 */
	List<Apps> apps = new ArrayList<Apps>();
	private ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_of_apps);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		CustomAdViewBuilder.initiateAd(mAdView);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		
		setSupportActionBar(toolbar);
		// Follows setSupportActionBar, which installs the toolbar as the action bar these calls
		// configure.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("List of Islamic Apps");
		
		// Must run before the adapter is built, since the adapter is given this list.
		getData();

		// The name key is paired with the title view; Apps.get answers that key from the name
		// field.
		ListAdapter adapter = new AppListAdapter(this, apps, R.layout.appitem,
				new String[] { Apps.KEY_NAME }, new int[] { R.id.title });
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View convertView,
					int position, long id) {
				// Each url is a market: URI. A device with no app that handles it gets a short
				// notice instead of a crash.
				Uri myUri = Uri.parse(apps.get(position).url);

				// ACTION_VIEW leaves choosing the handling app to the system.
				Intent myIntent = new Intent(Intent.ACTION_VIEW, myUri);

				try {
					startActivity(myIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(ListOfApp.this, "No app can open " + myUri, Toast.LENGTH_SHORT).show();
				}

			}
		});

		list.setAdapter(adapter);
	}

	/**
	 * Adds eighteen entries in fixed order, mostly in pairs that share one icon; icon holds the
	 * drawable resource id as a decimal string, since Apps stores only strings.
	 */
	private void getData() {

		apps.add(new Apps("Sahih Al Bukhari", Integer
				.toString(R.drawable.bukhari_icon),
				"market://details?id=com.norlarex.sahihbukhariPro"));
		apps.add(new Apps("Sahih Al Bukhari (Free)",
				Integer.toString(R.drawable.bukhari_icon),
				"market://details?id=com.norlarex.sahihbukhari"));
		apps.add(new Apps("Sahih Muslim",
				Integer.toString(R.drawable.muslim_icon),
				"market://details?id=com.norlarex.sahihmuslimPro"));
		apps.add(new Apps("Sahih Muslim (Free)",
				Integer.toString(R.drawable.muslim_icon),
				"market://details?id=com.norlarex.sahihmuslim"));
		apps.add(new Apps("Islamic Short Stories", Integer
				.toString(R.drawable.story),
				"market://details?id=com.norlaRex.islamicStory"));
		apps.add(new Apps("Islamic Short Stories (Free)", Integer
				.toString(R.drawable.story),
				"market://details?id=com.norlaRex.islamicStoryFree"));
		apps.add(new Apps("Muhammad's(pbuh) wives story", Integer
				.toString(R.drawable.wives),
				"market://details?id=com.norlaRex.prophetWivesStories"));
		apps.add(new Apps("Muhammad's(pbuh) wives story (Free)", Integer
				.toString(R.drawable.wives),
				"market://details?id=com.norlaRex.prophetWivesStoriesFree"));
		apps.add(new Apps("Battles of Mohammad (pbuh)", Integer
				.toString(R.drawable.battle),
				"market://details?id=com.norlaRex.prophetbattle"));
		apps.add(new Apps("Battles of Mohammad (pbuh) Free", Integer
				.toString(R.drawable.battle),
				"market://details?id=com.norlaRex.prophetbattlefree"));
		apps.add(new Apps("Quran Stories", Integer
				.toString(R.drawable.quran_story),
				"market://details?id=com.norlaRex.quranStory"));
		apps.add(new Apps("Quran Stories (Free)", Integer
				.toString(R.drawable.quran_story),
				"market://details?id=com.norlaRex.quranStoryFree"));
		apps.add(new Apps("Riyad us Saliheen", Integer
				.toString(R.drawable.ryadh),
				"market://details?id=com.norlaRex.ryadusSalehin"));
		apps.add(new Apps("Riyadh us Saliheen (Free)", Integer
				.toString(R.drawable.ryadh),
				"market://details?id=com.norlaRex.ryadusSalehinFree"));
		// Here the shorter title links to the Free package and the longer one to the other.
		apps.add(new Apps("Hadith Collection", Integer
				.toString(R.drawable.hadithcoll),
				"market://details?id=com.norlaRex.hadithSupplicationFree"));
		apps.add(new Apps("Authentic Hadith Collection", Integer
				.toString(R.drawable.hadithcoll),
				"market://details?id=com.norlaRex.hadithSupplication"));
		apps.add(new Apps("100 Hadith on Life Style", Integer
				.toString(R.drawable.hadith100),
				"market://details?id=com.norlaRex.hadith100"));
		apps.add(new Apps("40 Hadith Qudsi", Integer
				.toString(R.drawable.qudsi),
				"market://details?id=com.norlaRex.hadithQudsi"));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		// The up arrow has id android.R.id.home and acts like the back button; it falls through to
		// default, which only breaks.
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			onBackPressed();
		default:
			break;
		}

		// Returning false for every item, home included, tells the framework the selection was not
		// consumed.
		return false;
	}
}
