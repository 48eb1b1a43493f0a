package com.norlaRex.prophetStoriesFree.story;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.norlaRex.prophetStoriesFree.CustomAdViewBuilder;
import com.norlaRex.prophetStoriesFree.DatabaseHelper;
import com.norlaRex.prophetStoriesFree.PrefsActivity;
import com.norlaRex.prophetStoriesFree.R;
import com.norlaRex.prophetStoriesFree.SoundManager;
import com.google.android.gms.ads.AdView;

/**
 * Class that shows the prophet story.
 *
 */
public class Story extends AppCompatActivity {

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the pages of the story.
     */
    private StoryPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager pagerLayout;
    private int storyId;
    private int bookmarkedPage;
    private CoordinatorLayout coordinator;
    int numberPage;
    private SharedPreferences sharedPrefs;
    private int textSize;
    private SQLiteDatabase db = null;
    private TextView storyNametv;
    public boolean soundOn;
    public SoundManager soundManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story);
        //initiate adds
        CustomAdViewBuilder.initiateAd((AdView) findViewById(R.id.adView));
        // Set up the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        textSize = sharedPrefs.getInt("STORY_FONT_SIZE", 17);
        // Fragments read this static size when they build their views, so it has to be set before
        // the adapter below creates any page.
        StorySectionFragment.textSize = textSize;
        coordinator = (CoordinatorLayout) findViewById(R.id.coordinator);
        pagerLayout = (ViewPager) findViewById(R.id.hadithPager);
        storyId = getIntent().getIntExtra("STORY_ID", 1);
        try {
            if (db == null || !db.isOpen()) {
                db = new DatabaseHelper(this).getReadableDatabase();
            }
        } catch (Exception e) {
        }
        storyNametv = (TextView) findViewById(R.id.storyName);
        storyNametv.setTextSize(textSize + 2);
        // getStoryName() also sets bookmarkedPage, so it has to run before
        // setCurrentItem() below.
        storyNametv.setText(getStoryName());
        // The page count is the highest page_number, which assumes pages are numbered 1..max with
        // no gaps.
        mSectionsPagerAdapter = new StoryPagerAdapter(getSupportFragmentManager(), getTotalPageNumber(), storyId);
        // Set up the ViewPager with the sections adapter.
        pagerLayout.setAdapter(mSectionsPagerAdapter);
        // open_page is 1-based, so the bookmark at page 3 opens index 2. With no bookmark (0) this
        // asks for -1, which ViewPager clamps to the first page.
        pagerLayout.setCurrentItem(bookmarkedPage - 1);
        //initiate sounds
        soundManager = new SoundManager();
        soundManager.initSounds(getBaseContext());
        //sound setting
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Fragments read soundOn each time a page becomes visible.
        soundOn = sharedPrefs.getBoolean("SOUNDS", true);
    }

    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(coordinator, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private int getTotalPageNumber() {
        // max() over no rows still returns one row, holding NULL, so moveToFirst() always finds a
        // row here.
        Cursor c = db.rawQuery("select max(page_number) from story_content where story_id=" + storyId, null);
        c.moveToFirst();
        numberPage = c.getInt(0);
        c.close();
        return numberPage;
    }

    private String getStoryName() {
        Cursor c = db.query("story_name", new String[]{"name", "open_page"},
                "_id=" + storyId, null, null, null, null);
        c.moveToFirst();
        String storyName = c.getString(0);
        // Side effect: keeps the 1-based bookmarked page, or 0 for none, for onCreate and
        // keepBookmark().
        bookmarkedPage = c.getInt(1);
        c.close();
        return storyName;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed() so the caller also gets RESULT_OK.
                onBackPressed();
                break;
            case R.id.action_bookmark:
                keepBookmark();
                break;
            case R.id.action_setting:
                Intent settingIntent = new Intent(this, PrefsActivity.class);
                startActivityForResult(settingIntent, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // We know we only have the preferences that can be changed here,
        // so we can just do a full refresh.
        super.onActivityResult(requestCode, resultCode, data);
        // Settings may have changed the font size and sounds, so both are read again; the size is
        // pushed to the shared static.
        textSize = sharedPrefs.getInt("STORY_FONT_SIZE", 17);
        StorySectionFragment.textSize = textSize;
        storyNametv.setTextSize(textSize + 2);
        soundOn = sharedPrefs.getBoolean("SOUNDS", true);
        int currentPage = pagerLayout.getCurrentItem();
        // Setting the same adapter again makes the pager rebuild its pages with the new text size.
        // The current index is saved first and restored after, so the reader stays on the same
        // page.
        pagerLayout.setAdapter(mSectionsPagerAdapter);
        pagerLayout.setCurrentItem(currentPage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * this method saves bookmark on the current page.
     * The bookmarked page is stored 1-based in open_page; 0 means no bookmark.
     */
    private void keepBookmark() {
        // For a page already shown, instantiateItem() returns the fragment that exists, not a new
        // one.
        StorySectionFragment fragment = (StorySectionFragment) mSectionsPagerAdapter.instantiateItem(pagerLayout, pagerLayout.getCurrentItem());
        try {
            if (fragment != null) {
                if (db == null || !db.isOpen()) {
                    // Only reopened when missing or closed; otherwise the handle opened in
                    // onCreate is reused for the UPDATE.
                    db = new DatabaseHelper(this).getWritableDatabase();
                }
                int currentPage = pagerLayout.getCurrentItem();
                Log.d("jdoe", "bookmark page:" + bookmarkedPage + " current:" + currentPage);
                // bookmarkedPage is 1-based and the pager index is 0-based. If it is 0 (no
                // bookmark), this never matches.
                if (currentPage == bookmarkedPage - 1) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    // set dialog message
                    alertDialogBuilder
                            .setMessage("This page of this story is bookmarked. Do you want to remove your bookmark?");
                    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            db.execSQL("UPDATE story_name SET open_page=0 WHERE _id=" + storyId);
                            showSnackBar("The bookmark has been removed.");
                            // Keeps the in-memory bookmark in step with the row, so the next tap
                            // bookmarks instead of offering removal.
                            bookmarkedPage = 0;
                        }
                    });
                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                } else {
                    // Index 0 is never stored as a bookmark. Only later pages are saved, as index
                    // + 1.
                    if (currentPage > 0) {
                        db.execSQL("UPDATE story_name SET open_page=" + (currentPage + 1)
                                + " WHERE _id=" + storyId);
                        // Index 4 is saved as open_page 5, and bookmarkedPage follows so the next
                        // tap offers removal.
                        bookmarkedPage = currentPage + 1;
                        showSnackBar("This page has been bookmarked.");
                    } else {
                        showSnackBar("This is the first page. You might think of keeping the mark on the next page.");
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
