package net.sydaria.mysecuritynote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: each screen is brought up from the intent that started it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String KEY = "secret77";

	@Before
	public void resetMyConst() {
		MyConst.MASTER_KEY = "";
		MyConst.ISOK = "NO";
		MyConst.ISSE = "NO";
		MyConst.MY_WINDOW_WIDTH = 0;
		MyConst.MY_WINDOW_HIGHT = 0;
	}

	/** Lets posted work, the splash delay and the drawer and panel animations run out. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	/** The screen that the launcher activity hands on to. */
	static Activity start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.sydaria.mysecuritynote");
		return next(bringUp(launch));
	}

	/** Brings up the activity that the given one started last. */
	static <T extends Activity> T next(Activity from) throws Exception {
		return bringUp(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T bringUp(Intent intent) throws Exception {
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		T activity = (T) Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void confirm() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void assertToast(Activity a, int stringId) {
		assertEquals(a.getString(stringId), ShadowToast.getTextOfLatestToast());
	}

	/** The titles on the pages that the pager holds. */
	static Set<String> pageTitles(ViewPager pager) {
		Set<String> titles = new HashSet<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			titles.add(((TextView) pager.getChildAt(i).findViewById(R.id.vgtitle)).getText().toString());
		}
		return titles;
	}

	/** A first start: the master key is set in Activity02, and MainActivity unlocked with it. */
	static MainActivity unlocked() throws Exception {
		Activity02 a2 = (Activity02) start();
		type(a2, R.id.editText1, KEY);
		type(a2, R.id.editText2, KEY);
		click(a2, R.id.button1);
		confirm();
		MainActivity m = next(a2);
		click(m, R.id.button_close);
		return m;
	}

	/** Types the key into the drawer, opened first where it is closed, and closes it. */
	static void unlock(Activity a, String key) {
		MultiDirectionSlidingDrawer drawer = a.findViewById(R.id.drawer);
		if (!drawer.isOpened()) click(a, R.id.button_open);
		type(a, R.id.masterkey, key);
		click(a, R.id.button_close);
	}

	/** Fills the input panel (button2) with a title and the first value, and saves it. */
	static void addNote(Activity a, String title, String value) {
		click(a, R.id.button2);
		type(a, R.id.ettitle, title);
		type(a, R.id.etvalue1, value);
		click(a, R.id.insertbtn);
	}
}
