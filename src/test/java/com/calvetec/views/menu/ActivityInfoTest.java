/*
 * Robolectric tests of the Help and Info screens. Each screen shows the app version and an HTML
 * page in a WebView. On Info, tapped links are routed out of the WebView: mailto links become a
 * send intent and all other links become a view intent.
 */
package com.calvetec.views.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvetec.views.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ActivityInfoTest {

	/**
	 * Checks the version label on either screen, then returns the shadow of its WebView so the
	 * loaded data can be inspected.
	 */
	private static ShadowWebView page(Activity screen) {
		assertEquals("1.0", ((TextView) screen.findViewById(R.id.appVersionText)).getText().toString());
		return shadowOf((WebView) screen.findViewById(R.id.webView));
	}

	@Test
	public void helpShowsTheVersionAndItsPage() {
		ShadowWebView page = page(Robolectric.buildActivity(ActivityHelp.class).setup().get());
		assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<h3>Help</h3>"));
		assertEquals("text/html", page.getLastLoadDataWithBaseURL().mimeType);
		assertEquals("utf-8", page.getLastLoadDataWithBaseURL().encoding);
	}

	@Test
	public void infoSendsMailtoLinksToAMailAndOtherLinksToAViewer() {
		ActivityInfo screen = Robolectric.buildActivity(ActivityInfo.class).setup().get();
		ShadowWebView page = page(screen);
		assertTrue(page.getLastLoadDataWithBaseURL().data.contains("mailto:"));
		WebView webView = (WebView) screen.findViewById(R.id.webView);

		// The recipient in the mail intent differs from the address in the link, so it comes from
		// the app; the subject joins a title and the version.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.org"));
		Intent mail = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Battery Status 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// Returning true means the WebView does not load the page itself; the page goes to an
		// external viewer with the URL as data.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.example.com/"));
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("https://www.example.com/", viewer.getDataString());
	}
}
