/*
 * Exercises the rules behind the screens through the real activities and MyNoteDBAdapter: the key
 * format checks in Activity02, the error counter against the max count, the floor of 5 on the max
 * count, screens finishing on a KILL key extra, and refusal of empty, duplicate or wrongly keyed
 * notes in both books. resetMyConst clears the shared MyConst fields before each test.
 */
package net.sydaria.mysecuritynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The rules that the screens rest on: key rules, the error count, the max count, note titles. */
public class RulesTest extends AppTestBase {

	@Test
	public void masterKeyInputAndCheckValue() throws Exception {
		Activity02 a2 = (Activity02) start();
		// verifyInput is false with both fields empty and with only the first filled, and true
		// once both hold the key.
		assertFalse(a2.verifyInput());
		type(a2, R.id.editText1, KEY);
		assertFalse(a2.verifyInput());
		type(a2, R.id.editText2, KEY);
		assertTrue(a2.verifyInput());

		// Keys of 5 or 21 characters fail with strerr02, as do letters only; digits only fail with
		// strerr01. Mixed keys of 6 and 20 characters pass, and a pass shows strerr03.
		assertFalse(a2.checkValue("abc12"));
		assertToast(a2, R.string.strerr02);
		assertFalse(a2.checkValue("abcdefghij1234567890x"));
		assertToast(a2, R.string.strerr02);
		assertFalse(a2.checkValue("abcdef"));
		assertToast(a2, R.string.strerr02);
		assertFalse(a2.checkValue("123456"));
		assertToast(a2, R.string.strerr01);
		assertTrue(a2.checkValue("abc123"));
		assertToast(a2, R.string.strerr03);
		assertTrue(a2.checkValue("abcdefghij123456789x"));

		// A refused key is not stored and the screen stays.
		type(a2, R.id.editText1, "123456");
		type(a2, R.id.editText2, "123456");
		// The fields match, so the confirm dialog comes up; confirming the refused key stores no
		// verify name and leaves Activity02 open.
		click(a2, R.id.button1);
		confirm();
		assertFalse(new MyNoteDBAdapter(a2).isVerifyNameExist());
		assertFalse(a2.isFinishing());
	}

	@Test
	public void errorCountClosesOnlyPastANonZeroMax() throws Exception {
		MainActivity m = unlocked();
		MyNoteDBAdapter db = new MyNoteDBAdapter(m);
		// Six errors against the default max of 0 leave chkCount false.
		for (int i = 0; i < 6; i++) db.plusErrorCount();
		assertFalse("0 is no limit", db.chkCount());
		db.setMaxCount(6);
		assertFalse("equal to the max", db.chkCount());
		// Seven errors exceed a max of 6, so chkCount turns true once and resets the count; the
		// next call is false.
		db.plusErrorCount();
		assertTrue(db.chkCount());
		assertFalse("the count was reset", db.chkCount());

		for (int i = 0; i < 6; i++) db.plusErrorCount();
		// The right unlock clears the count, so one more error makes it 1, below the max.
		unlock(m, KEY);
		db.plusErrorCount();
		assertFalse("the right key cleared the count", db.chkCount());

		// An empty key counts as an error too.
		click(m, R.id.button_clear);
		// With the count at 1, five keyless clicks raise it to 6, equal to the max; the sixth
		// click makes 7 and closes the screen.
		for (int i = 0; i < 5; i++) click(m, R.id.button2);
		assertToast(m, R.string.strcheckMK);
		assertFalse(m.isFinishing());
		click(m, R.id.button2);
		assertTrue(m.isFinishing());
	}

	@Test
	public void maxCountOneToFourRefused() throws Exception {
		MainActivity m = unlocked();
		click(m, R.id.setbtn);
		Activity04 a4 = next(m);
		MyNoteDBAdapter db = new MyNoteDBAdapter(a4);
		// 1 and 4 are below the floor of 5: each shows strmore5, empties the field and leaves the
		// stored max at 0.
		for (String refused : new String[] { "1", "4" }) {
			type(a4, R.id.etmaxcount, refused);
			click(a4, R.id.setbtn02);
			confirm();
			assertToast(a4, R.string.strmore5);
			assertEquals("", text(a4, R.id.etmaxcount));
			assertEquals(0, db.getMaxCount());
		}
		// 5 is stored, a non-number keeps the previous 5, and 0 is accepted, which means no limit.
		String[] typed = { "5", "x", "0" };
		int[] stored = { 5, 5, 0 };
		for (int i = 0; i < typed.length; i++) {
			type(a4, R.id.etmaxcount, typed[i]);
			click(a4, R.id.setbtn02);
			confirm();
			assertEquals(stored[i], db.getMaxCount());
		}
	}

	@Test
	public void screensClosedByKillExtraAreDestroyedCleanly() {
		// A MASTER_KEY extra of KILL makes each screen finish during create; destroy must then run
		// without throwing on a screen that never finished setting up.
		Intent kill = new Intent().putExtra("MASTER_KEY", "KILL");
		for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, SpareActivity.class)) {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, kill).create();
			assertTrue(c.get().isFinishing());
			c.destroy();
		}
	}

	/**
	 * Used for both books: one note is added, an empty title gives strinsertTitle and a repeated
	 * title gives strsametitle, so one note stays stored.
	 */
	static void addThenRefuseEmptyAndTaken(Activity a) {
		addNote(a, "Bank", "1");
		addNote(a, "", "2");
		assertToast(a, R.string.strinsertTitle);
		addNote(a, "Bank", "3");
		assertToast(a, R.string.strsametitle);
	}

	@Test
	public void emptyOrTakenTitleRefusedInBothBooks() throws Exception {
		MainActivity m = unlocked();
		addThenRefuseEmptyAndTaken(m);
		assertEquals(1, new MyNoteDBAdapter(m).getMyNoteList().size());

		// The default second key im1004, typed into the drawer, leads to SpareActivity, whose
		// notes go to the second list.
		click(m, R.id.button4);
		unlock(m, "im1004");
		SpareActivity s = next(m);
		addThenRefuseEmptyAndTaken(s);
		assertEquals(1, new MyNoteDBAdapter(s).getMySecondNoteList().size());
	}

	@Test
	public void wrongKeyNeitherAddsNorReads() throws Exception {
		MainActivity m = unlocked();
		addNote(m, "Bank", "1");
		// A wrong key is refused at insert with strcheckMK, and the pager then holds a single page
		// titled with that message instead of the stored note.
		unlock(m, "wrong77");
		addNote(m, "Mail", "2");
		assertToast(m, R.string.strcheckMK);
		assertEquals(1, new MyNoteDBAdapter(m).getMyNoteList().size());
		assertEquals(Collections.singleton(m.getString(R.string.strcheckMK)), pageTitles(m.pager.mPager));
	}
}
