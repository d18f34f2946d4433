/*
 * Looks up localized message text through a ResourceBroker under one bundle name, and treats a
 * lookup that just returns its key as a MissingResourceException. A single shared instance is
 * built lazily by reflection from a class name read from a system property or passed in.
 * formatString fills MessageFormat patterns on its own.
 */
package com.garsaza.rm;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

public class ResourceManager {


	private ResourceBroker m_broker;
	private String m_bundleName;

	private static volatile ResourceManager s_global = null;

	public ResourceManager(Locale locale) {
		this(System.getProperty("rmapi.resources.default", "oneapi"), locale);
	}

	/**
	 * The broker looks messages up in the given locale.
	 */
	public ResourceManager(String bundleName, Locale locale) {
		m_bundleName = bundleName;
		m_broker = new ResourceBroker(locale);
	}

	public final String getString(int key) throws MissingResourceException {
		// Numeric keys become six-digit zero-padded names: 42 gives "0000042", whose last six
		// characters make "MSG_000042".
		String keyStr = "00000" + key;
		String msg = "MSG_" + keyStr.substring(keyStr.length() - 6);
		String message = m_broker.getText(m_bundleName, msg);
		// The broker's getText returns the key itself when no message exists, so equality means
		// the lookup failed.
		if (message.equals(msg)) {
			throw new MissingResourceException("missing value from resource file, key: " + message + " - check classpath", "rmapi", message);
		}
		return message;
	}

	public final String getString(String key) throws MissingResourceException {
		String message;
		if (key == null) {
			throw new MissingResourceException("missing string key: " + key, "rmapi", "" + key);
		}
		message = m_broker.getText(m_bundleName, key);

		if (message.equals(key)) {
			throw new MissingResourceException("missing value from resource file, key: " + message + " - check classpath", "rmapi", message);
		}
		return message;
	}

	/*
	 * Retrieves a global ResourceManager instance for the default locale.
	 */
	public static ResourceManager getResourceManager () throws ReportMartException {
		return getResourceManager(System.getProperty("rmapi.resources", "com.garsaza.rm.ResourceManager"), Locale.getDefault());
	}

	public static ResourceManager getResourceManager (String resourceManagerClassName) throws ReportMartException {
		return getResourceManager(resourceManagerClassName, Locale.getDefault());
	}

	/*
	 * Retrieves a global ResourceManager instance for a specific locale.
	 */
	public static ResourceManager getResourceManager (Locale locale) throws ReportMartException {
		return getResourceManager(System.getProperty("rmapi.resources", "com.garsaza.rm.ResourceManager"), locale);
	}

	/**
	 * Double-checked locking on the volatile field: only the first successful call uses its class
	 * name and locale, and later calls return that instance whatever they pass.
	 */
	public static ResourceManager getResourceManager (String resourceManagerClassName, Locale locale) throws ReportMartException {
		if (s_global == null) {
			synchronized (ResourceManager.class) {
				if (s_global == null) {
					try {
						Class resourceManagerClass = Class.forName(resourceManagerClassName);
						// The named class must have a public constructor taking one Locale, and it
						// must be a ResourceManager or the cast fails.
						Constructor constructor = resourceManagerClass.getConstructor(new Class[] {Locale.class});
						s_global = (ResourceManager)constructor.newInstance(new Object[] {locale});
					} catch (InvocationTargetException exception) {
						// Unwraps the exception thrown inside the constructor: a
						// ReportMartException is rethrown as-is, anything else is wrapped.
						Throwable exceptionToThrow = exception.getTargetException();
						if (exceptionToThrow instanceof ReportMartException) {
							throw (ReportMartException)((ReportMartException)exceptionToThrow).fillInStackTrace();
						} else if (exceptionToThrow instanceof Throwable) {
							throw new ReportMartException(exceptionToThrow);
						}
					} catch (Exception exception) {
						exception.printStackTrace();
						throw new ReportMartException(exception);
					}
				}
			}
		}
		return (s_global);
	}

	public static String formatString (String format, Object[] values) {
		int length;
		Object value;

		if (values != null && values.length > 0) {
			length = values.length;
			for (int i = 0; i < length; i++) {
				value = values[i];
				// Strings, numbers and dates stay as they are for MessageFormat to format. Any
				// other value, null included, is replaced in the caller's array by its text.
				if (value instanceof String || value instanceof Number || value instanceof Date) {
					continue;
				}
				values[i] = (value == null) ? "null" : value.toString();
			}
			// With a null or empty array the pattern is returned untouched, so quotes and braces
			// in it are not processed.
			format = MessageFormat.format(format, values);
		}
		return format;
	}
}
