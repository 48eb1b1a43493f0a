package com.norlaRex.prophetStoriesFree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Sets the story font size ("STORY_FONT_SIZE", an int) and the sounds ("SOUNDS") in the default
 * preferences. Each change is stored at once.
 */
public class PrefsActivity extends AppCompatActivity {
	/** The seek bar offers sizes from MIN_FONT_SIZE to MAX_FONT_SIZE. */
	private static final int MIN_FONT_SIZE = 12, MAX_FONT_SIZE = 30;
	private SharedPreferences sharedPrefs;
	private TextView fontSizeLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prefs);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.settings);
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		fontSizeLabel = (TextView) findViewById(R.id.font_size_label);
		SeekBar fontSize = (SeekBar) findViewById(R.id.font_size);
		fontSize.setMax(MAX_FONT_SIZE - MIN_FONT_SIZE);
		fontSize.setProgress(sharedPrefs.getInt("STORY_FONT_SIZE", 17) - MIN_FONT_SIZE);
		showFontSize(fontSize.getProgress() + MIN_FONT_SIZE);
		fontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				sharedPrefs.edit().putInt("STORY_FONT_SIZE", progress + MIN_FONT_SIZE).apply();
				showFontSize(progress + MIN_FONT_SIZE);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		CheckBox sounds = (CheckBox) findViewById(R.id.sounds);
		sounds.setChecked(sharedPrefs.getBoolean("SOUNDS", true));
		sounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sharedPrefs.edit().putBoolean("SOUNDS", isChecked).apply();
			}
		});
	}

	private void showFontSize(int size) {
		fontSizeLabel.setText("Font size: " + size);
		fontSizeLabel.setTextSize(size);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
