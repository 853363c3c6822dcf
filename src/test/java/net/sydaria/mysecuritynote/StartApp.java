package net.sydaria.mysecuritynote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start under Robolectric, the app's host here (not a test): the launcher activity
 * that the manifest names comes up, the splash hands on, and the screen that it started is
 * brought up from that intent and printed. Run: mvn -B -ntp test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

	@Test
	public void startFromLauncher() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.sydaria.mysecuritynote");
		Activity splash = bringUp(launch);
		show(splash);
		show(next(splash));
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			String text = t.getText().length() > 0 ? t.getText().toString() : "[" + t.getHint() + "]";
			System.out.println("  " + v.getClass().getSimpleName() + ": " + text);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
		}
	}
}
