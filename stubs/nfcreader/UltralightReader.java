// Stand-in: an NFC reader with a 16-page MIFARE Ultralight tag.
package nfcreader;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;
import java.util.Arrays;

import static android.nfc.TransceiveResult.*;

public class UltralightReader extends INfcTag.Default {
	private final byte[] memory = new byte[64];
	public boolean gone;

	public Intent intent(int... techs) {
		return new Intent().putExtra(NfcAdapter.EXTRA_TAG, new Tag(new byte[] {4}, techs, new Bundle[] {new Bundle(), new Bundle()}, 1, 1, this));
	}

	public int connect(int handle, int tech) { return gone ? -1 : 0; }
	public boolean isPresent(int handle) { return true; }
	public boolean isTagUpToDate(long cookie) { return true; }

	public TransceiveResult transceive(int handle, byte[] command, boolean raw) {
		if (gone) return new TransceiveResult(RESULT_TAGLOST, null);
		int at = 4 * command[1];
		// Every other command reads, and a write returns four pages, where a real Ultralight gives
		// only a short ACK.
		if (command[0] == (byte) 0xA2) System.arraycopy(command, 2, memory, at, 4);
		return new TransceiveResult(RESULT_SUCCESS, Arrays.copyOfRange(memory, at, at + 16));
	}
}
