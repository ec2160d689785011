/*
 * Shows the about screen. onCreate inflates the about layout, reads the EULA HTML from the app's
 * assets through readEula, and hands it to a WebView with JavaScript off, then loads a banner ad.
 * readEula returns an empty string if reading fails, and closeStream releases the reader in every
 * case, so a missing asset leaves the view blank without stopping the activity.
 */
package com.jaldenor.freeredscreenlight;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public class AboutActivity extends Activity {
	String ASSET_EULA = "EULA.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		try {
			WebView eulaWebView = findViewById(R.id.eulatextboxabout);
			eulaWebView.getSettings().setJavaScriptEnabled(false);
			// readEula returns a StringBuilder, so String.valueOf turns it into the text passed as
			// the page body.
			eulaWebView.loadData(String.valueOf(readEula(this)),
					"text/html", "UTF-8");
		} catch (Exception e) {
			// Nothing to do at the moment.
		}

		AdView adView = this.findViewById(R.id.adview_about);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("556D6ABFABC4ECC8C0F8150A33DC5CFD")
				.addTestDevice("A871B2A3D29820507D3A22DD3CC318D9")
				.build();
		adView.loadAd(adRequest);

	}

	// Reads the EULA asset into a string; returns an empty string on failure.
	private CharSequence readEula(Activity activity) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(activity.getAssets()
					.open(ASSET_EULA)));
			String line;
			StringBuilder buffer = new StringBuilder();
			// readLine strips line endings, so a newline is added back after each line, and the
			// text always ends with one.
			while ((line = in.readLine()) != null) {
				buffer.append(line).append('\n');
			}
			return buffer;
		} catch (IOException e) {
			return "";
		} finally {
			closeStream(in);
		}
	}

	/**
	 * Closes the specified stream.
	 * 
	 * @param stream
	 *            The stream to close.
	 */
	private static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				// Ignore
			}
		}
	}
}
