/*
 * Shows one story page inside the pager. Each instance gets a story id and a 1-based page number
 * as arguments, opens the database, reads the matching story_content row, and fills a heading and
 * an HTML-rendered body, then closes the cursor and database. Text size comes from a static that
 * Story sets before pages are built. When the page becomes visible, it plays a page sound if both
 * sound switches are on.
 */
package com.norlaRex.prophetStoriesFree.story;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlaRex.prophetStoriesFree.DatabaseHelper;
import com.norlaRex.prophetStoriesFree.MainActivity;
import com.norlaRex.prophetStoriesFree.R;
import com.norlaRex.prophetStoriesFree.SoundManager;

/**
 * A fragment that shows story section.
 *
 */
public class StorySectionFragment extends Fragment {
    private static String COLUMNS[] = {"story_id", "page_number",
            "content"};

    protected int pageNumber = -1;
    private SQLiteDatabase db;
    private Cursor cursor;
    protected int storyId;
    private TextView pageHeading;
    private TextView storyText1;
    /**
     * Shared by all instances; Story assigns it in onCreate and again after settings return, so
     * every page uses the same size.
     */
    static int textSize;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Casts the host to Story, so this fragment depends on that activity; the null check skips
        // the case where the fragment is not attached.
        if (isVisibleToUser && getActivity() != null && SoundManager.buttonSounds && ((Story) getActivity()).soundOn)
            ((Story) getActivity()).soundManager.playSound(MainActivity.PAGE_SOUND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.story_fragment, container, false);
        setHasOptionsMenu(true);
        try {
            if (db == null || !db.isOpen()) {
                db = new DatabaseHelper(getActivity()).getReadableDatabase();
            }
        } catch (Exception e) {
        }
        storyText1 = (TextView) rootView.findViewById(R.id.story_text1);
        pageHeading = (TextView) rootView.findViewById(R.id.page_heading);
        storyText1.setTextSize(textSize);
        // The heading is three units smaller than the body; with the default of 17 it is 14.
        pageHeading.setTextSize(textSize - 3);
        storyId = getArguments().getInt("STORY_ID");
        pageNumber = getArguments().getInt("POSITION");
        queryPage();
        showPage();
        // The page is read once; a later onCreateView opens the database again.
        cursor.close();
        db.close();
        return rootView;
    }

    private void queryPage() {
        cursor = db.query("story_content", COLUMNS, "story_id=" + storyId + " and "
                        + "page_number=" + pageNumber, null, null, null,
                null);
    }

    private void showPage() {
        // Views are filled only when exactly one row matches; otherwise the layout's own text
        // stays.
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            storyId = cursor.getInt(0);
            pageNumber = cursor.getInt(1);
            // Pads single-digit pages: page 7 shows "Page: 07", page 12 shows "Page: 12".
            if (pageNumber < 10) {
                pageHeading.setText("Page: 0" + pageNumber);
            } else {
                pageHeading.setText("Page: " + pageNumber);
            }
            storyText1.setText(Html.fromHtml(cursor.getString(2)));
        }
    }
}
