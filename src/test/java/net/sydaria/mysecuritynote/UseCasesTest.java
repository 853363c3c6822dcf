/*
 * Walks through each user task from the launcher start: setting the master key, unlocking with
 * right and wrong keys, adding, listing, reading, deleting and paging notes, changing settings,
 * the spare book under the second key, the double back press and the fallback banner. The helpers
 * read list rows through the adapter, report which of the four panels shows, and open a note by
 * item click. Each test then checks screens, toasts, started intents and what MyNoteDBAdapter
 * holds; main-book fields are stored encrypted and spare-book fields are stored as typed.
 */
package net.sydaria.mysecuritynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One test for each thing the user does with the app, each from the launcher start. */
public class UseCasesTest extends AppTestBase {

	static ListView list(Activity a) {
		return a.findViewById(R.id.list001);
	}

	static String row(Activity a, int position) {
		// The row view is built from the adapter rather than taken from the ListView's children,
		// so a row can be read without a layout pass.
		View v = list(a).getAdapter().getView(position, null, list(a));
		return ((TextView) v.findViewById(R.id.text_id)).getText().toString();
	}

	/** The panel (1-4) that shows; two showing would read e.g. 23. */
	static int panel(Activity a) {
		int[] panels = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 };
		int shown = 0;
		// Visible panels append their digits in order: only textView3 gives 3, textView2 and
		// textView3 together give 2*10+3 = 23, and none gives 0.
		for (int i = 0; i < 4; i++) if (a.findViewById(panels[i]).getVisibility() == View.VISIBLE) shown = shown * 10 + i + 1;
		return shown;
	}

	static void openNote(Activity a, int position) {
		// performItemClick with no view still passes the position to the list's item listener,
		// which is how Activity03 is reached.
		list(a).performItemClick(null, position, 0);
	}

	@Test
	public void startHandsOnToKeySetupThenToNotes() throws Exception {
		// A splash left before its second is up hands on to no screen.
		Activity01 left = Robolectric.buildActivity(Activity01.class).setup().destroy().get();
		idle();
		assertNull(shadowOf(left).getNextStartedActivity());

		Activity02 a2 = (Activity02) start();
		// The window size is recorded in MyConst, with height at least width on the upright test
		// screen.
		assertTrue(MyConst.MY_WINDOW_HIGHT >= MyConst.MY_WINDOW_WIDTH && MyConst.MY_WINDOW_WIDTH > 0);

		type(a2, R.id.editText1, KEY);
		type(a2, R.id.editText2, KEY);
		click(a2, R.id.button1);
		confirm();
		// Once a key is stored, a fresh launch hands on to MainActivity instead of Activity02.
		assertTrue(start() instanceof MainActivity);
	}

	@Test
	public void setMasterKey() throws Exception {
		Activity02 a2 = (Activity02) start();
		type(a2, R.id.editText1, KEY);
		type(a2, R.id.editText2, KEY + "x");
		click(a2, R.id.button1);
		// Mismatched fields stop at a strcheckMK toast.
		assertToast(a2, R.string.strcheckMK);

		type(a2, R.id.editText2, KEY);
		click(a2, R.id.button1);
		assertTrue(dialog().isShowing());
		confirm();
		assertToast(a2, R.string.strerr03);
		assertTrue(a2.isFinishing());
		// The accepted key is passed to MainActivity as the MASTER_KEY extra.
		Intent i = shadowOf(a2).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(KEY, i.getStringExtra("MASTER_KEY"));

		// The stored verifier is checked with MyConst.MASTER_KEY set to the chosen key, as it is
		// after setup.
		MyConst.MASTER_KEY = KEY;
		assertTrue(new MyNoteDBAdapter(a2).isVerifyMasterKey());
	}

	@Test
	public void unlockWithRightAndWrongKey() throws Exception {
		MainActivity m = unlocked();
		assertEquals(View.VISIBLE, m.findViewById(R.id.setbtn).getVisibility());
		addNote(m, "Bank", "1234");
		assertEquals("Bank", row(m, 0));

		MyNoteDBAdapter db = new MyNoteDBAdapter(m);
		// With a max of 5, errors 1 to 5 are allowed and the sixth closes the screen.
		db.setMaxCount(5);
		click(m, R.id.button_clear);
		assertEquals("", text(m, R.id.masterkey));
		// Clearing empties both the drawer field and the shared key.
		assertEquals("", MyConst.MASTER_KEY);
		click(m, R.id.button4);
		assertTrue(((MultiDirectionSlidingDrawer) m.findViewById(R.id.drawer)).isOpened());
		unlock(m, "wrong77");
		// After a wrong key the settings button is hidden and the first list row shows strcheckMK
		// in place of the title.
		assertEquals(View.INVISIBLE, m.findViewById(R.id.setbtn).getVisibility());
		assertEquals(m.getString(R.string.strcheckMK), row(m, 0));

		// The drawer close was the first wrong try; the fifth stays within the max, the sixth closes.
		for (int tries = 2; tries <= 5; tries++) {
			click(m, R.id.button1);
			assertToast(m, R.string.strcheckMK);
		}
		assertFalse(m.isFinishing());
		// button3 is the sixth try, and 6 > 5, so MainActivity finishes.
		click(m, R.id.button3);
		assertTrue(m.isFinishing());
	}

	@Test
	public void addNote() throws Exception {
		MainActivity m = unlocked();
		click(m, R.id.button2);
		// button2 shows the input panel, which is panel 3.
		assertEquals(3, panel(m));
		type(m, R.id.ettitle, "Bank");
		click(m, R.id.btvalue1);
		// List item 1 sets the first label to strpw. On the second label, item 4 opens a dialog
		// whose field mEditText supplies the label, here PIN.
		shadowOf(dialog()).clickOnItem(1);
		assertEquals(m.getString(R.string.strpw), text(m, R.id.btvalue1));
		type(m, R.id.etvalue1, "1234");
		click(m, R.id.btsee1);
		// btsee1 reveals the second value row.
		assertEquals(View.VISIBLE, m.findViewById(R.id.llinput02).getVisibility());
		click(m, R.id.btvalue2);
		shadowOf(dialog()).clickOnItem(4);
		m.mEditText.setText("PIN");
		confirm();
		assertEquals("PIN", text(m, R.id.btvalue2));
		type(m, R.id.etvalue2, "0000");

		click(m, R.id.insertbtn);
		assertToast(m, R.string.strsuccess);
		MyNoteEntity note = new MyNoteDBAdapter(m).getMyNoteList().get(0);
		// The stored fields are ciphertext. Decrypting each with the key gives back the labels and
		// values; the unused third row keeps Item and an empty value, which decrypts to the empty
		// string.
		assertFalse(note.title_name.contains("Bank"));
		assertEquals(Arrays.asList("Bank", "PW", "1234", "PIN", "0000", "Item", ""), Arrays.asList(
				MyNoteCrypto.decrypt(KEY, note.title_name), MyNoteCrypto.decrypt(KEY, note.title_name1),
				MyNoteCrypto.decrypt(KEY, note.title_note1), MyNoteCrypto.decrypt(KEY, note.title_name2),
				MyNoteCrypto.decrypt(KEY, note.title_note2), MyNoteCrypto.decrypt(KEY, note.title_name3),
				MyNoteCrypto.decrypt(KEY, note.title_note3)));
		// After a save the form resets: the title is emptied, the second label goes back to Item,
		// the second row is hidden, and the list panel 2 shows.
		assertEquals("", text(m, R.id.ettitle));
		assertEquals("Item", text(m, R.id.btvalue2));
		assertEquals(View.INVISIBLE, m.findViewById(R.id.llinput02).getVisibility());
		assertEquals(2, panel(m));
	}

	@Test
	public void listAndRead() throws Exception {
		addNote(unlocked(), "Bank", "1234");
		// A relaunch lands on MainActivity, where the key is typed again before the note can be
		// read.
		MainActivity m = (MainActivity) start();
		unlock(m, KEY);
		click(m, R.id.button1);
		assertEquals(2, panel(m));
		assertEquals("Bank", row(m, 0));

		openNote(m, 0);
		Activity03 a3 = next(m);
		assertEquals("Bank", text(a3, R.id.vgtitle));
		assertEquals("Item", text(a3, R.id.vg1value1));
		assertEquals("1234", text(a3, R.id.vg2value1));
		// A note with one value keeps the second row hidden in Activity03.
		assertEquals(View.INVISIBLE, a3.findViewById(R.id.vgllinput02).getVisibility());
		click(a3, R.id.btnClose);
		assertTrue(a3.isFinishing());
	}

	@Test
	public void delete() throws Exception {
		MainActivity m = unlocked();
		addNote(m, "Bank", "1234");
		addNote(m, "Mail", "abcd");
		openNote(m, 0);
		Activity03 a3 = next(m);
		click(a3, R.id.btnDelete);
		// Confirming the delete closes Activity03, and MainActivity's stored notes, list and pager
		// each drop to the one note left.
		confirm();
		assertTrue(a3.isFinishing());

		assertEquals(1, new MyNoteDBAdapter(m).getMyNoteList().size());
		assertEquals(1, list(m).getAdapter().getCount());
		assertEquals("Mail", row(m, 0));
		assertEquals(1, m.pager.mPager.getAdapter().getCount());
	}

	@Test
	public void pageThrough() throws Exception {
		MainActivity m = unlocked();
		addNote(m, "Bank", "1234");
		addNote(m, "Mail", "abcd");
		click(m, R.id.button3);
		// button3 shows the pager, which is panel 4.
		assertEquals(4, panel(m));
		ViewPager pager = m.pager.mPager;
		assertEquals(2, pager.getAdapter().getCount());
		// Titles are compared as a set, so the order in which the pager holds its page children
		// does not matter.
		assertEquals(new HashSet<>(Arrays.asList("Bank", "Mail")), pageTitles(pager));
		assertEquals("1", m.np.mCurrentPage.getText().toString());

		// Each page turn updates the one-based number through onPageSelected.
		pager.setCurrentItem(1);
		idle();
		assertEquals("2", m.np.mCurrentPage.getText().toString());
		pager.setCurrentItem(0);
		idle();
		assertEquals("1", m.np.mCurrentPage.getText().toString());
	}

	@Test
	public void settings() throws Exception {
		MainActivity m = unlocked();
		click(m, R.id.setbtn);
		Activity04 a4 = next(m);
		// The defaults shown are second key im1004 and max count 0.
		assertEquals("im1004", text(a4, R.id.etsecondkey));
		assertEquals("0", text(a4, R.id.etmaxcount));
		MyNoteDBAdapter db = new MyNoteDBAdapter(a4);

		type(a4, R.id.etsecondkey, "decoy9");
		click(a4, R.id.setbtn01);
		confirm();
		assertEquals("decoy9", db.getSecondKey());
		type(a4, R.id.etmaxcount, "3");
		click(a4, R.id.setbtn02);
		confirm();
		// 3 is below the floor of 5 and is refused.
		assertToast(a4, R.string.strmore5);
		assertEquals("", text(a4, R.id.etmaxcount));
		type(a4, R.id.etmaxcount, "6");
		click(a4, R.id.setbtn02);
		confirm();
		assertEquals(6, db.getMaxCount());

		// setbtn03 resets everything: the verifier is removed, the second key returns to im1004,
		// and both screens finish.
		click(a4, R.id.setbtn03);
		confirm();
		assertFalse(db.isVerifyNameExist());
		assertEquals("im1004", db.getSecondKey());
		assertTrue(a4.isFinishing());
		assertTrue(m.isFinishing());
	}

	@Test
	public void decoyNotes() throws Exception {
		MainActivity m = unlocked();
		click(m, R.id.button4);
		unlock(m, "im1004");
		// The second key closes MainActivity and opens SpareActivity.
		assertTrue(m.isFinishing());
		SpareActivity s = next(m);

		addNote(s, "Decoy", "plain");
		assertToast(s, R.string.strsuccess);
		MyNoteEntity note = new MyNoteDBAdapter(s).getMySecondNoteList().get(0);
		// Spare notes are stored as typed and kept apart from the main list.
		assertEquals("Decoy", note.title_name);
		assertEquals("plain", note.title_note1);
		assertTrue(new MyNoteDBAdapter(s).getMyNoteList().isEmpty());
		assertEquals("Decoy", row(s, 0));
		assertEquals(pageTitles(s.pager.mPager), new HashSet<>(Arrays.asList("Decoy")));

		openNote(s, 0);
		Activity03 a3 = next(s);
		assertEquals("Decoy", text(a3, R.id.vgtitle));
		assertEquals("plain", text(a3, R.id.vg2value1));
		click(a3, R.id.btnDelete);
		confirm();
		assertTrue(new MyNoteDBAdapter(s).getMySecondNoteList().isEmpty());
		assertEquals(0, list(s).getAdapter().getCount());
		// Deleting the only spare note empties both the list and the pager.
		assertEquals(0, s.pager.mPager.getAdapter().getCount());

		click(s, R.id.button_clear);
		// The master key typed in the spare book's drawer goes back to MainActivity, carrying the
		// key as MASTER_KEY.
		unlock(s, KEY);
		assertTrue(s.isFinishing());
		Intent back = shadowOf(s).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(KEY, back.getStringExtra("MASTER_KEY"));
	}

	@Test
	public void leaveOnSecondBackWithinTwoSeconds() throws Exception {
		MainActivity m = unlocked();
		m.onBackPressed();
		assertToast(m, R.string.toast02);
		assertFalse(m.isFinishing());
		// The first press only shows toast02. The two idles wait out the two-second window, so the
		// next press counts as a first press again, and the press after it leaves.
		idle();
		idle();
		m.onBackPressed();
		assertFalse(m.isFinishing());
		m.onBackPressed();
		assertTrue(m.isFinishing());
	}

	@Test
	public void ownBannerWhenNoAd() throws Exception {
		MainActivity m = unlocked();
		View banner = m.findViewById(R.id.myAdView);
		// The ad view gets no ad, so the app's own banner shows, its image chosen by adnum from 1
		// to 3.
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.INVISIBLE, m.findViewById(R.id.adView).getVisibility());
		int[] banners = { R.drawable.myadd01, R.drawable.myadd02, R.drawable.myadd03 };
		assertEquals(banners[m.adnum - 1], shadowOf(banner.getBackground()).getCreatedFromResId());

		// With adnum 2 a click opens a store page through ACTION_VIEW; with adnum 3 a click starts
		// nothing.
		m.adnum = 2;
		banner.performClick();
		Intent store = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("tstore://PRODUCT_VIEW/0000288199/0", store.getDataString());
		m.adnum = 3;
		banner.performClick();
		assertNull(shadowOf(m).getNextStartedActivity());
	}
}
