/*
 * Shows the info screen the same way as the help screen, but with the info HTML. It also installs
 * an InfoLinkHandler, so links tapped in the page are routed out of the web view instead of
 * loading inside it.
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

public class ActivityInfo extends FrameworkActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the view lookups below, which search this layout.
		setContentView(R.layout.activity_info);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		// app version :
		TextView appVersion = (TextView) this.findViewById(R.id.appVersionText);
		appVersion.setText(VersionHelper.getVersionName(context, "com.calvetec.views"));
		// webView :
		WebView webView = (WebView) this.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		String text = RawResourceReader.readRawResource(context, R.raw.info);
		Logger.log(text);
		// The same string that was logged above is what the page renders.
		webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		// Transparent background, so the window behind the page stays visible.
		webView.setBackgroundColor(0x00000000);
		// link handling :
		webView.setWebViewClient(new InfoLinkHandler(this));
	}
}
