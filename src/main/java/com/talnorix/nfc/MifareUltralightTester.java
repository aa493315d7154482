/*
 * Reports whether an Intent carries an NFC tag supporting Mifare Ultralight; a null or tagless
 * Intent gives false.
 */
package com.talnorix.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import anywheresoftware.b4a.BA;

@BA.ShortName("MifareUltralightTester")
public class MifareUltralightTester {
	
	public boolean isMifareUltralightIntent(Intent i){
		
		if(i == null){
			return false;
		}
		Tag tag;
		if(i.hasExtra(NfcAdapter.EXTRA_TAG)){
			tag = i.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			for(String s : tag.getTechList()){
				// The tech list holds full class names, so a substring test is used.
				if(s.contains("MifareUltralight")){
					return true;
				}
			}
		}
		return false;
	}

}
