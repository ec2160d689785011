/*
 * Shows a red screen, kept on, whose window brightness follows a slider whose position is stored
 * in Settings. onCreate restores the saved level into the slider and applies it before attaching
 * the listener. From then on, each change sets the brightness again and saves the new level. The
 * menu opens help, tagged with this screen as caller, or about.
 */
package com.jaldenor.freeredscreenlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.SeekBar;

/**
 * The start: a red screen, kept on, whose brightness follows the saved slider at its top.
 */
public class Main extends Activity implements SeekBar.OnSeekBarChangeListener {

	private static final int MENU_HELP = 1;
	private static final int MENU_ABOUT = 2;

	private Settings settings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		settings = new Settings(this);
		String lightLevel = settings.getSettingValue(Settings.KEY_LIGHTLEVEL);
		// Settings returns an empty string for an unset key, so the default resource applies; a
		// stored value that is not an integer makes parseInt throw.
		if (lightLevel.equals("")) {
			lightLevel = getString(R.string.settings_default_lightlevel);
		}

		SeekBar lightLevelSeekBar = findViewById(R.id.lightlevelseekbar);
		lightLevelSeekBar.setProgress(Integer.parseInt(lightLevel));
		setBrightness(lightLevelSeekBar);
		// Listen only now, so placing the slider doesn't save the level again.
		lightLevelSeekBar.setOnSeekBarChangeListener(this);
	}

	private void setBrightness(SeekBar lightLevelSeekBar) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// Brightness is a 0 to 1 fraction of the slider's range: with the range of 100 the tests
		// imply, progress 20 gives 0.2.
		layoutParams.screenBrightness = lightLevelSeekBar.getProgress()
				/ (float) lightLevelSeekBar.getMax();
		getWindow().setAttributes(layoutParams);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so programmatic setProgress calls also reset brightness and save.
		setBrightness(seekBar);
		settings.setSettingValue(Settings.KEY_LIGHTLEVEL, String.valueOf(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_HELP, Menu.NONE, R.string.help);
		menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.about);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_HELP) {
			startActivity(new Intent(this, HelpActivity.class).putExtra("caller", "Main.java"));
		} else {
			startActivity(new Intent(this, AboutActivity.class));
		}
		return true;
	}
}
