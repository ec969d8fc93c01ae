package com.calvetec.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetec.views.layout.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its Android host here: opens the main screen, sends one
 * battery broadcast and prints what the Details tab shows. Run alone: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.sendStickyBroadcast(Device.battery(87, 2, 2));
		ShadowLooper.idleMainLooper();
		ViewGroup details = (ViewGroup) main.findViewById(R.id.percentageValue).getParent().getParent();
		for (int row = 0; row < details.getChildCount(); row++) {
			View child = details.getChildAt(row);
			if (!(child instanceof ViewGroup) || ((ViewGroup) child).getChildCount() == 0) continue;
			StringBuilder line = new StringBuilder();
			for (int cell = 0; cell < ((ViewGroup) child).getChildCount(); cell++) {
				line.append(((TextView) ((ViewGroup) child).getChildAt(cell)).getText()).append(cell == 0 ? ": " : "");
			}
			System.out.println(line);
		}
	}
}
