/*
 * Checks MifareUltralightTester and MifareUltralightWrapper under Robolectric against the fake tag
 * served by UltralightReader. Tests connect the shared wrapper through connect, then set
 * reader.gone so later connects and transfers fail, and confirm through assertLogged that the
 * failure text reached ShadowLog.
 */
package com.talnorix.nfc;

import static android.nfc.tech.TagTechnology.*;
import static org.junit.Assert.*;

import android.content.Intent;
import nfcreader.UltralightReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MifareUltralightTest {
	/**
	 * JUnit makes a new instance for each test, so gone and the tag memory start clear every time.
	 */
	UltralightReader reader = new UltralightReader();
	Intent intent = reader.intent(NFC_A, MIFARE_ULTRALIGHT);
	MifareUltralightWrapper wrapper = new MifareUltralightWrapper();

	boolean connect(Intent intent) {
		wrapper.Initialize(intent);
		return wrapper.Connect();
	}

	static void assertLogged(String part) {
		assertTrue(ShadowLog.getLogs().toString().contains(part));
	}

	@Test
	public void tellsUltralightIntents() {
		MifareUltralightTester tester = new MifareUltralightTester();
		assertTrue(tester.isMifareUltralightIntent(intent));
		assertFalse(tester.isMifareUltralightIntent(reader.intent(NFC_A)));
		assertFalse(tester.isMifareUltralightIntent(new Intent()));
		assertFalse(tester.isMifareUltralightIntent(null));
	}

	@Test
	public void connects() {
		assertTrue(connect(intent));
		assertTrue(wrapper.Connect());
		assertFalse(connect(reader.intent(NFC_A)));
		assertLogged("not Initialized");
		reader.gone = true;
		assertFalse(connect(intent));
		assertLogged("connect failed");
	}

	@Test
	public void writesThenReadsPages() {
		connect(intent);
		assertTrue(wrapper.WritePage(5, new byte[] {1, 2, 3, 4}));
		// The read that starts at page 4 covers pages 4 to 7, so page 5 lands at bytes 4 to 7.
		assertArrayEquals(new byte[] {0, 0, 0, 0, 1, 2, 3, 4, 0, 0, 0, 0, 0, 0, 0, 0}, wrapper.ReadPage(4));
		reader.gone = true;
		assertNull(wrapper.ReadPage(4));
		assertLogged("reading");
		assertFalse(wrapper.WritePage(5, new byte[4]));
		assertLogged("writing");
	}

	@Test
	public void closes() {
		// Closing before any connect is expected not to throw.
		wrapper.Close();
		connect(intent);
		assertTrue(wrapper.Close());
		assertThrows(IllegalStateException.class, () -> wrapper.ReadPage(4));
	}
}
