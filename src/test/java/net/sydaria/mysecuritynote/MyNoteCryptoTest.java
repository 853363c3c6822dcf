/*
 * Checks the MyNoteCrypto contract on sample texts, including the empty string: output is Base64,
 * repeats exactly for the same key and text, and round-trips. A different key gives different
 * output, and decrypt throws for a thousand wrong keys, an empty key and a null key.
 */
package net.sydaria.mysecuritynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNoteCryptoTest {

	@Test
	public void roundTripsDeterministicallyAndRefusesEveryOtherKey() throws Exception {
		for (String text : new String[] { "", "Bank", "비밀 メモ" }) {
			String sealed = MyNoteCrypto.encrypt("secret77", text);
			// NO_WRAP output holds only the Base64 alphabet with no line breaks, so a sealed title
			// can be compared as a plain string.
			assertTrue(sealed.matches("[A-Za-z0-9+/=]+"));
			assertEquals(sealed, MyNoteCrypto.encrypt("secret77", text));
			assertEquals(text, MyNoteCrypto.decrypt("secret77", sealed));
		}
		assertNotEquals(MyNoteCrypto.encrypt("secret77", "Bank"), MyNoteCrypto.encrypt("secret78", "Bank"));

		String sealed = MyNoteCrypto.encrypt("secret77", "MySecurityNote");
		for (int i = 0; i < 1000; i++) assertRefused("wrong" + i, sealed);
		assertRefused("", sealed);
		assertRefused(null, sealed);
	}

	/**
	 * Any exception counts as a refusal: a wrong key fails the IV recheck, and an empty or null
	 * key fails in derive.
	 */
	private static void assertRefused(String key, String sealed) {
		try {
			MyNoteCrypto.decrypt(key, sealed);
			fail("decrypted with " + key);
		} catch (Exception expected) {
		}
	}
}
