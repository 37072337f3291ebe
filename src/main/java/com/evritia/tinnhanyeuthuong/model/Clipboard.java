/*
 * Copies text through the context's clipboard service using the older android.text API.
 */
package com.evritia.tinnhanyeuthuong.model;

import android.content.Context;

/**
 * Puts text on the system clipboard. The text ClipboardManager is used, as it exists on every
 * version the app runs on, legacy ones included.
 */
public class Clipboard {
	/**
	 * The warning is suppressed because this ClipboardManager type is deprecated.
	 */
	@SuppressWarnings("deprecation")
	public static void copy(Context context, String text) {
		android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
	}
}
