/*
 * Shows help text picked by the launching intent. onCreate reads the "caller" extra and, only when
 * it equals "Main.java", sets the title and fills the WebView with HTML from helpTextFunction.
 * With no extras or any other caller, the title and web view keep what the layout gives them. A
 * banner ad loads afterwards in every case.
 */
package com.jaldenor.freeredscreenlight;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends Activity {

	// Declare form controlling elements.
	private TextView titleTextBox = null;
	private WebView helpScreenWebView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the contentView to be the screen layout controlled by this
		// activity's class.
		setContentView(R.layout.help);

		// Map each GUI element to be controlled to a variable.
		titleTextBox = findViewById(R.id.helpscreentitletextbox);
		helpScreenWebView = findViewById(R.id.helpwebview);
		helpScreenWebView.getSettings().setJavaScriptEnabled(false);

		Bundle extras = getIntent().getExtras();

		// Make sure caller variable exists.
		if (extras != null) {

			// Check to see who called this Activity class.
			String callerName = extras.getString("caller");
			// Calling equals on the literal keeps a missing "caller" key, which yields null, from
			// throwing.
			if ("Main.java".equals(callerName)) {
				titleTextBox.setText("Main Screen Help");
				// Null base and history URLs give the page no origin, and the HTML carries its own
				// red-on-black styling.
				helpScreenWebView.loadDataWithBaseURL(null, helpTextFunction("Main.java"),
						"text/html", "UTF-8", null);
			}
		}

		AdView adView = this.findViewById(R.id.adview_help);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("556D6ABFABC4ECC8C0F8150A33DC5CFD")
				.addTestDevice("A871B2A3D29820507D3A22DD3CC318D9")
				.build();
		adView.loadAd(adRequest);
		
	}

	private String helpTextFunction(String helpDataToReturn) {

		// Any key other than "Main.java" returns this empty string, which would show as a blank
		// page.
		String textToReturn = "";

		if (helpDataToReturn.equals("Main.java")) {
			textToReturn = "<html><body style='color: #ff0000; background-color: #000000;'>This application has a simple function of allowing you to use your phone's screen as a red light that will not damage your night vision. <br /><br /> Use your finger to drag the slider at the top of the screen left or right. <br /><br /> When pulled left, the light level will be lower.  When pulled right, the light level will increase.<br /><br />The level of light you select will be saved, so you can exit the program and restart it at the same previously selected level.<br /><br />Your screen should stay on when the main screen is visible.  This is intentional, but be mindful of battery life.</body></html>";
		}

		return textToReturn;

	}

}
