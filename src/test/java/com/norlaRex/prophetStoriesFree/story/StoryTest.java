package com.norlaRex.prophetStoriesFree.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norlaRex.prophetStoriesFree.DatabaseHelper;
import com.norlaRex.prophetStoriesFree.MainActivityTest;
import com.norlaRex.prophetStoriesFree.PrefsActivity;
import com.norlaRex.prophetStoriesFree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {

	private static Story open(int storyId) {
		Intent intent = new Intent().putExtra("STORY_ID", storyId);
		return Robolectric.buildActivity(Story.class, intent).setup().get();
	}

	private static void swipeTo(Story story, int page) {
		((ViewPager) story.findViewById(R.id.hadithPager)).setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A view of the page that the pager shows now. */
	private static TextView shown(Story story, int id) {
		ViewPager pager = (ViewPager) story.findViewById(R.id.hadithPager);
		Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		return (TextView) page.getView().findViewById(id);
	}

	private static String bookmark(Story story) {
		shadowOf(story).clickMenuItem(R.id.action_bookmark);
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) story.findViewById(android.support.design.R.id.snackbar_text))
				.getText().toString();
	}

	private static int openPage(Story story) {
		Cursor c = new DatabaseHelper(story).getReadableDatabase().rawQuery(
				"SELECT open_page FROM story_name WHERE _id = ?", new String[]{"1"});
		c.moveToFirst();
		return c.getInt(0);
	}

	private static float sp(Story story, int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				story.getResources().getDisplayMetrics());
	}

	@Test
	public void readsAStoryPageByPage() {
		Story story = open(1);
		TextView title = (TextView) story.findViewById(R.id.storyName);
		assertEquals("Sample Story One", title.getText().toString());
		assertEquals(sp(story, 19), title.getTextSize(), 0.01f);
		assertEquals(3, ((ViewPager) story.findViewById(R.id.hadithPager)).getAdapter().getCount());
		assertEquals("Page: 01", shown(story, R.id.page_heading).getText().toString());
		assertEquals("Sample text. This is the first page of sample story one.",
				shown(story, R.id.story_text1).getText().toString());

		swipeTo(story, 1);
		assertEquals("Page: 02", shown(story, R.id.page_heading).getText().toString());
		assertEquals("This is the second page of sample story one.",
				shown(story, R.id.story_text1).getText().toString());
	}

	@Test
	public void bookmarksOnlyLaterPagesAndOffersRemoval() {
		Story story = open(1);
		assertEquals("This is the first page. You might think of keeping the mark on the next page.",
				bookmark(story));
		assertEquals(0, openPage(story));

		swipeTo(story, 2);
		assertEquals("This page has been bookmarked.", bookmark(story));
		assertEquals(3, openPage(story));
		shadowOf(story).clickMenuItem(android.R.id.home);
		assertEquals(Activity.RESULT_OK, shadowOf(story).getResultCode());

		story = open(1);
		assertEquals("Page: 03", shown(story, R.id.page_heading).getText().toString());
		shadowOf(story).clickMenuItem(R.id.action_bookmark);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, openPage(story));
	}

	@Test
	public void settingsChangeTheFontSizeAndSounds() throws Exception {
		MainActivityTest.startShelf();
		ShadowSoundPool sounds = MainActivityTest.soundPool();
		Story story = open(1);
		swipeTo(story, 1);
		assertTrue(sounds.wasResourcePlayed(R.raw.page));

		shadowOf(story).clickMenuItem(R.id.action_setting);
		Intent settings = shadowOf(story).getNextStartedActivityForResult().intent;
		PrefsActivity prefs = Robolectric.buildActivity(PrefsActivity.class, settings).setup().get();
		SeekBar fontSize = (SeekBar) prefs.findViewById(R.id.font_size);
		fontSize.setProgress(fontSize.getProgress() + 7);
		prefs.findViewById(R.id.sounds).performClick();
		prefs.finish();
		shadowOf(story).receiveResult(settings, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(sp(story, 26), ((TextView) story.findViewById(R.id.storyName)).getTextSize(), 0.01f);
		assertEquals("Page: 02", shown(story, R.id.page_heading).getText().toString());
		assertEquals(sp(story, 24), shown(story, R.id.story_text1).getTextSize(), 0.01f);
		sounds.clearPlayed();
		swipeTo(story, 2);
		assertFalse(sounds.wasResourcePlayed(R.raw.page));
	}
}
