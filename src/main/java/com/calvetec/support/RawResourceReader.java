/*
 * Reads a raw resource's whole text into a single string.
 */
package com.calvetec.support;

import android.content.Context;

import java.util.Scanner;

public final class RawResourceReader {

	/**
	 * The raw resource's whole text, read as UTF-8.
	 */
	public static String readRawResource(Context context, int resourceId) {
		// The input-start delimiter makes the whole stream one token; an empty resource has no
		// token, so the result is "".
		Scanner scanner = new Scanner(context.getResources().openRawResource(resourceId), "UTF-8").useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return text;
	}
}
