/*
 * Removes accents by Unicode decomposition, then a regex that drops the combining marks.
 */
package com.evritia.tinnhanyeuthuong.util;

import java.text.Normalizer;

/**
 * Strips Vietnamese diacritics, e.g. "Anh yêu em" gives "Anh yeu em".
 */
public class RemoveAccent {
	public static String removeAccent(String text) {
		// NFD splits each accented letter into its base letter and combining marks; đ has no
		// decomposition, so it is replaced by hand.
		String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
		// Example: "ờ" decomposes to "o" plus a horn and a grave mark. The + drops both marks in
		// one run, leaving "o".
		return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replace('đ', 'd').replace('Đ', 'D');
	}
}
