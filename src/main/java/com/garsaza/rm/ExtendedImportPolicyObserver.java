/*
 * Extends the import observer with hooks for default passwords, URL and subservice remapping,
 * loading bytes by URL, and replacing users that cannot be resolved.
 */
package com.garsaza.rm;

import java.net.URL;

public interface ExtendedImportPolicyObserver extends ImportPolicyObserver {
	public String getDefaultPassword(String user);

	public String urlRemap(String originalURL);

	public void setUrlRemap(String url);

	public String subserviceRemap(String subservice);

	public byte[] getDataByURL(URL url) throws ReportMartException;

	public User substituteUnresolvedUser(String userName)
			throws ReportMartException;
}
