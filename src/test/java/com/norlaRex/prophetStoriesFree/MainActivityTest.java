package com.norlaRex.prophetStoriesFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norlaRex.prophetStoriesFree.story.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	public static MainActivity startShelf() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The pool that SoundManager plays through, with what it played cleared. */
	public static ShadowSoundPool soundPool() throws Exception {
		Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		ShadowSoundPool shadow = shadowOf((SoundPool) pool.get(null));
		shadow.clearPlayed();
		return shadow;
	}

	private static View shelfSlot(MainActivity activity, int row, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((ListView) activity.findViewById(R.id.list)).getChildAt(row).findViewById(id);
	}

	private static Object privateField(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void shelfOpensStoriesAndShowsTheirBookmarks() throws Exception {
		MainActivity activity = startShelf();
		ShadowSoundPool sounds = soundPool();

		ListView shelf = (ListView) activity.findViewById(R.id.list);
		assertEquals(2, shelf.getAdapter().getCount());
		assertNotNull(((ImageView) shelfSlot(activity, 1, R.id.ivlayout2)).getDrawable());
		assertNull(((ImageView) shelfSlot(activity, 1, R.id.ivlayout3)).getDrawable());
		assertNull(((ImageView) shelfSlot(activity, 1, R.id.ivlayout22)).getDrawable());

		shelfSlot(activity, 1, R.id.ivlayout2).performClick();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Story.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("STORY_ID", 0));
		assertTrue(sounds.wasResourcePlayed(R.raw.click));

		new DatabaseHelper(activity).getWritableDatabase()
				.execSQL("UPDATE story_name SET open_page=2 WHERE _id=5");
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
		assertNotNull(((ImageView) shelfSlot(activity, 1, R.id.ivlayout22)).getDrawable());
		assertNull(((ImageView) shelfSlot(activity, 1, R.id.ivlayout11)).getDrawable());
	}

	@Test
	public void aReusedRowLeavesItsEmptySlotBlank() {
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("UPDATE story_name SET open_page=2 WHERE _id=3");
		MainActivity activity = startShelf();
		ListView shelf = (ListView) activity.findViewById(R.id.list);
		View row = shelf.getAdapter().getView(0, null, shelf);
		assertNotNull(((ImageView) row.findViewById(R.id.ivlayout33)).getDrawable());

		shelf.getAdapter().getView(1, row, shelf);
		assertNull(((ImageView) row.findViewById(R.id.ivlayout33)).getDrawable());
		row.findViewById(R.id.ivlayout3).performClick();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void adsAreAskedForUnlessPremium() throws Exception {
		MainActivity activity = startShelf();
		AdView banner = (AdView) activity.findViewById(R.id.adView);
		assertNotNull(banner.getRequest());
		assertEquals(View.GONE, banner.getVisibility());
		InterstitialAd interstitial = (InterstitialAd) privateField(
				privateField(activity, "interstitialAd"), "mInterstitialAd");
		assertNotNull(interstitial.getRequest());

		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(activity.getString(R.string.preimium_indicator), true).commit();
		activity = startShelf();
		assertNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
		assertNull(privateField(privateField(activity, "interstitialAd"), "mInterstitialAd"));
	}

	@Test
	public void menuOpensTheMakersAppsAndTheStoreListing() {
		MainActivity activity = startShelf();
		shadowOf(activity).clickMenuItem(R.id.action_full_version);
		Intent listing = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, listing.getAction());
		assertEquals(CommonVariables.THIS_VERSION, listing.getDataString());

		shadowOf(activity).clickMenuItem(R.id.action_more_apps);
		ListOfApp apps = Robolectric.buildActivity(ListOfApp.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("List of Islamic Apps", apps.getSupportActionBar().getTitle());
		ListView list = (ListView) apps.findViewById(R.id.list);
		assertEquals(18, list.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(2);
		assertEquals("Sahih Muslim", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals(R.drawable.muslim_icon, shadowOf(((ImageView) row.findViewById(R.id.icon))
				.getDrawable()).getCreatedFromResId());

		shadowOf(list).performItemClick(2);
		Intent store = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.norlarex.sahihmuslimPro", store.getDataString());
		shadowOf(apps).clickMenuItem(android.R.id.home);
		assertTrue(apps.isFinishing());
	}
}
