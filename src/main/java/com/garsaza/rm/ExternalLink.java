/*
 * Declares a repository object that points at a URL. It can open a connection or a stream to that
 * URL and carries keywords, an icon with its size, and two window display flags. It can also be
 * moved into another category.
 */
package com.garsaza.rm;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public interface ExternalLink extends BaseObject {

	/**
	 * Callers must handle IOException from the network layer as well as ReportMartException from
	 * the repository.
	 */
	public URLConnection openConnection() throws IOException,
			ReportMartException;

	public InputStream openStream() throws IOException, ReportMartException;

	public String toExternalForm() throws IOException, ReportMartException;

	@Override
	public String[] getKeywords() throws ReportMartException;

	@Override
	public void setKeywords(String[] keywords) throws ReportMartException;

	public void setDefaultKeywords() throws ReportMartException;

	public void move(Category dest) throws ReportMartException;

	public void setExternalWindow(boolean externalWindow)
			throws ReportMartException;

	public boolean getExternalWindow() throws ReportMartException;

	public void setFullWindow(boolean fullWindow) throws ReportMartException;

	public boolean getFullWindow() throws ReportMartException;

	public int getIconHeight() throws ReportMartException;

	public int getIconWidth() throws ReportMartException;

	/**
	 * The icon and its height and width are set together in one call, so changing the size alone
	 * means passing the icon again.
	 */
	public void setIcon(DataObject dataObject, int iconHeight, int iconWidth)
			throws ReportMartException;

	public DataObject getIcon() throws ReportMartException;

	public void setURL(String url) throws ReportMartException;

	public String getURL() throws ReportMartException;
}
