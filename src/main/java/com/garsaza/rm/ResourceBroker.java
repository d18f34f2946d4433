package com.garsaza.rm;

import com.garsaza.comutil.ApplicationLog;
import com.garsaza.comutil.Msg;

import java.util.Locale;

public class ResourceBroker extends ResourceUtil {
	private Msg msg = null;

	/**
	 * Creates a locale-specific broker using the application message source.
	 * 
	 * @param locale  The locale to use.
	 */
	public ResourceBroker(Locale locale) {
		// The message source is fetched before the locale is checked. A null locale therefore
		// throws only after the fetch.
		msg = ApplicationLog.getMsg();
		if (locale != null)
			msg.setLocale(locale);
		else {
			throw new NullPointerException();
		}
	}

	/**
	 * Uses the JVM default locale that is current when this constructor runs.
	 */
	public ResourceBroker() {
		this(ResourceUtil.getDefaultLocale());
	}

	public String getMsgText(String domain, String key, Object[] params) {
		return msg.getMsg(domain, key, params);
	}

	/**
	 * Never falls back to null. With key "K" and params {1, "a"}, a missing message gives "K:1:a".
	 */
	public String getText(String domain, String key, Object[] params) {
		String s = msg.getMsg(domain, key, params);

		// If no message is found, report the key and the parameters, if any.
		if (s == null) {
			StringBuffer sb = new StringBuffer();
			sb.append(key);
			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					sb.append(":").append(params[i]);
				}
			}
			s = sb.toString();

		}
		return s;
	}

	public String getStaticText(String domain, String key) {
		return msg.getString(domain, key);
	}

	/**
	 * Falls back to the key itself. ResourceManager compares against the key to detect missing
	 * entries.
	 */
	public String getText(String domain, String key) {
		String s = msg.getString(domain, key);
		// If no message is found, report the key.
		if (s == null)
			s = key;
		return s;
	}

	public Locale getLocale() {
		return msg.getLocale();
	}

	public void setLocale(Locale locale) {
		if (locale != null)
			msg.setLocale(locale);
		else
			throw new NullPointerException();
	}

}
