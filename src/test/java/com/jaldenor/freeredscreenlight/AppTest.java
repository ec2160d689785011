package com.jaldenor.freeredscreenlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private String page(Activity activity, int webViewId) {
		var data = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadData();
		return data == null ? null : data.data;
	}

	private Activity help(Intent intent) {
		return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
	}

	private String title(Activity help) {
		return ((TextView) help.findViewById(R.id.helpscreentitletextbox)).getText().toString();
	}

	@Test
	public void aboutShowsEula() {
		Activity about = Robolectric.setupActivity(AboutActivity.class);
		assertTrue(page(about, R.id.eulatextboxabout).contains("End-User Licence Agreement"));
	}

	@Test
	public void helpFromMainShowsMainScreenHelp() {
		Activity help = help(new Intent().putExtra("caller", "Main.java"));
		assertEquals("Main Screen Help", title(help));
		assertTrue(page(help, R.id.helpwebview).contains("drag the slider"));
	}

	@Test
	public void helpWithoutKnownCallerKeepsLayoutTitleAndBlankPage() {
		for (Intent intent : new Intent[] { new Intent(), new Intent().putExtra("caller", "x") }) {
			Activity help = help(intent);
			assertEquals(context.getString(R.string.help), title(help));
			assertNull(page(help, R.id.helpwebview));
		}
	}

	@Test
	public void settingsSeedDefaultLevelOnceAndReadUnsetKeyAsEmpty() {
		Settings settings = new Settings(context);
		assertEquals("50", settings.getSettingValue(Settings.KEY_LIGHTLEVEL));
		settings.setSettingValue(Settings.KEY_LIGHTLEVEL, "7");
		assertEquals("7", new Settings(context).getSettingValue(Settings.KEY_LIGHTLEVEL));
		assertEquals("", settings.getSettingValue("unset"));
	}

	@Test
	public void settingsKeepLevelSavedBeforeMarker() {
		context.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(Settings.KEY_LIGHTLEVEL, "9").commit();
		assertEquals("9", new Settings(context).getSettingValue(Settings.KEY_LIGHTLEVEL));
	}
}
