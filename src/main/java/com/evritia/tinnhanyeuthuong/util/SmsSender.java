/*
 * Starts the messaging app through ACTION_SENDTO with an empty smsto: address.
 */
package com.evritia.tinnhanyeuthuong.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the phone's SMS composer with the text as the message body; the user picks the recipient.
 */
public class SmsSender {
	public static void send(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		// "sms_body" is the extra that SMS apps read as the draft text; the test checks that it
		// holds the text unchanged.
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}
}
