/*
 * Wraps the Android Mifare Ultralight handle of a tag taken from an Intent. Initialize must run
 * first; Connect opens the handle, ReadPage and WritePage use it, and Close releases it. Failures
 * are logged and returned as false or null, not thrown.
 */
package com.talnorix.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;

@BA.Author("example_author")
@BA.Version(1.00f)
@BA.ShortName("MifareUltralight")
public class MifareUltralightWrapper extends AbsObjectWrapper<MifareUltralight> {
	
	private Tag mTag;
	private MifareUltralight MUL;
	
	public void Initialize(Intent intent){
		mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		// get returns null when the tag lacks this technology; that is only logged, and Connect
		// then returns false.
		MUL = MifareUltralight.get(mTag);
		if(MUL == null){
			BA.Log("Could not initialize MifareUltralight");
		}
	}
	
	public boolean Connect(){
		if(MUL == null){
			BA.Log("MifareUltralight not Initialized");
			return false;
		}
		// An already open connection is kept and counts as success.
		if(!MUL.isConnected()){
			try {
				MUL.connect();
			} catch (IllegalStateException e) {
				BA.Log("Mifare Ultralight connect failed: IllegalStateException");
				try {
					// The handle is closed before the failure is reported.
					MUL.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				BA.Log("Mifare Ultralight connect failed: IOException");
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	public boolean WritePage(int PageOffset, byte[] data){
		try {
			MUL.writePage(PageOffset, data);
			return true;
		} catch (IOException e) {
			BA.Log("IOException while writing MifareUltralight");
		}
		return false;
	}

	public byte[] ReadPage(int PageOffset){
		byte[] buffer = null;
		try {
			// readPages returns 16 bytes, four pages from the offset; on IOException null is
			// returned.
			buffer = MUL.readPages(PageOffset);
		} catch (IOException e) {
			BA.Log("IOException while reading MifareUltralight");
		}
		return buffer;
	}
	
	public boolean Close(){
		try{ 
			try {
				MUL.close();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			} 
		} catch (Throwable e) {
			// Any other failure (e.g. not initialized) is ignored
		}
		return false;
	}
}
