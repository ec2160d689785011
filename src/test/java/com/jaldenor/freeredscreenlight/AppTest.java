/*
 * Robolectric tests that start each activity off-device and check what it shows or starts. They
 * cover the about page's licence text, the help title and page chosen by the caller extra, and how
 * Settings reads stored and unset keys. They also check Main's default level, brightness, keep-on
 * flag, saving of a slider change and menu targets.
 */
package com.jaldenor.freeredscreenlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Casts the view to WebView so its shadow can report what was last loaded into it.
	 */
	private ShadowWebView page(Activity activity, int webViewId) {
		return shadowOf((WebView) activity.findViewById(webViewId));
	}

	private String helpTitle(Activity help) {
		return ((TextView) help.findViewById(R.id.helpscreentitletextbox)).getText().toString();
	}

	@Test
	public void aboutShowsEula() {
		Activity about = Robolectric.setupActivity(AboutActivity.class);
		assertTrue(page(about, R.id.eulatextboxabout).getLastLoadData().data.contains("End-User Licence Agreement"));
	}

	@Test
	public void helpFromMainShowsMainScreenHelp() {
		Intent intent = new Intent().putExtra("caller", "Main.java");
		Activity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		assertEquals("Main Screen Help", helpTitle(help));
		assertTrue(page(help, R.id.helpwebview).getLastLoadDataWithBaseURL().data.contains("drag the slider"));
	}

	@Test
	public void helpWithoutCallerKeepsLayoutTitleAndBlankPage() {
		Activity help = Robolectric.setupActivity(HelpActivity.class);
		// With no caller extra, the title keeps the layout's text and nothing is loaded through
		// loadDataWithBaseURL.
		assertEquals("Help", helpTitle(help));
		assertNull(page(help, R.id.helpwebview).getLastLoadDataWithBaseURL());
	}

	@Test
	public void settingsKeepLevelSavedBeforeMarkerAndReadUnsetKeyAsEmpty() {
		// commit writes synchronously, so the value is stored before Settings is built, and the
		// test then checks that construction keeps it.
		context.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(Settings.KEY_LIGHTLEVEL, "9").commit();
		Settings settings = new Settings(context);
		assertEquals("9", settings.getSettingValue(Settings.KEY_LIGHTLEVEL));
		assertEquals("", settings.getSettingValue("unset"));
	}

	@Test
	public void mainStartsAtDefaultLevelAndSavesDragForNextStart() {
		// setupActivity runs create, start and resume, so onCreate has already placed the slider
		// and set the window.
		Activity main = Robolectric.setupActivity(Main.class);
		SeekBar slider = main.findViewById(R.id.lightlevelseekbar);
		WindowManager.LayoutParams window = main.getWindow().getAttributes();
		assertEquals("50", new Settings(main).getSettingValue(Settings.KEY_LIGHTLEVEL));
		assertEquals(50, slider.getProgress());
		// Default progress 50 over the slider maximum gives 0.5.
		assertEquals(0.5f, window.screenBrightness, 0);
		assertNotEquals(0, window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A programmatic change still reaches onProgressChanged, which sets brightness and saves
		// "20".
		slider.setProgress(20);
		assertEquals(0.2f, main.getWindow().getAttributes().screenBrightness, 0);
		// A fresh Main reads the same preferences, so it restores 20 instead of the default.
		main = Robolectric.setupActivity(Main.class);
		assertEquals(20, ((SeekBar) main.findViewById(R.id.lightlevelseekbar)).getProgress());
	}

	@Test
	public void mainMenuOpensHelpWithCallerAndAbout() {
		Activity main = Robolectric.setupActivity(Main.class);
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Item 0 is help and item 1 is about, in the order onCreateOptionsMenu adds them.
		main.onOptionsItemSelected(menu.getItem(0));
		Intent help = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("Main.java", help.getStringExtra("caller"));
		main.onOptionsItemSelected(menu.getItem(1));
		assertEquals(AboutActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
