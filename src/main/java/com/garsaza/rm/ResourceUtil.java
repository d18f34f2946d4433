/*
 * Reads and sets the JVM-wide default locale through java.util.Locale.
 */
package com.garsaza.rm;

import java.util.Locale;

public class ResourceUtil {
	public static Locale getDefaultLocale() {
		return Locale.getDefault();
	}

	public static void setDefaultLocale(Locale locale) {
		Locale.setDefault(locale);
	}
}
