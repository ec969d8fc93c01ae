/*
 * Builds a full-window help screen. After the layout is inflated, it stretches the window to match
 * its parent and asks for the content behind it to be blurred. It writes the package's version
 * name into a text view, then reads the help HTML from a raw resource and loads it into a web view
 * with JavaScript turned on.
 */
package com.calvetec.views.menu;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvetec.support.RawResourceReader;
import com.calvetec.views.R;
import com.calvetec.views.layout.framework.FrameworkActivity;
import com.cyletro.lib.function.advance.device.VersionHelper;
import com.cyletro.lib.function.util.Logger;

public class ActivityHelp extends FrameworkActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or those lookups have
		// nothing to search.
		setContentView(R.layout.activity_help);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		// app version :
		TextView appVersion = (TextView) this.findViewById(R.id.appVersionText);
		// Shows the version name of the package "com.calvetec.views", using the inherited context.
		appVersion.setText(VersionHelper.getVersionName(context, "com.calvetec.views"));
		
		// web view :
		WebView webView = (WebView) this.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		String text = RawResourceReader.readRawResource(context, R.raw.help);
		Logger.log(text);
		// A null base URL and history URL load the text as inline UTF-8 HTML data, not from a
		// location.
		webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		// An all-zero ARGB value is fully transparent, so the blurred window behind shows through
		// the page.
		webView.setBackgroundColor(0x00000000);
	}
}
