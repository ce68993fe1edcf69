/*
 * Splits the query part of a URL into a map of names to values. Text after a second question mark
 * is dropped.
 */
package com.galdeza.education.util;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {
	private static String extractQuery(final String format) {
		final String trimmed = format.trim();
		String[] parts = trimmed.split("[?]");
		return (trimmed.length() > 1 && parts.length > 1 && parts[1] != null) ? parts[1]
				: null;
	}

	public static Map<String, String> parseQueryParams(final String url) {
		final String query = extractQuery(url);

		final Map<String, String> queryParams = new HashMap<String, String>();

		if (query != null) {
			String[] params = query.split("[&]");
			for (String param : params) {
				final String[] s = param.split("[=]");
				if (s.length > 1) {
					// Only the first value is kept, so a=b=c maps a to b. A pair with no = such as
					// flag is dropped, and an empty segment from && maps "" to "".
					queryParams.put(s[0], s[1]);
				} else if (s[0].equals("")) {
					queryParams.put(s[0], "");
				}
			}
		}

		return queryParams;
	}
}
