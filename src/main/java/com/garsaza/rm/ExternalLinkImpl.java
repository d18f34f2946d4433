/*
 * Implements ExternalLink as a thin wrapper over the internal external-link container returned by
 * __getInternalExternalLink. Getters read from that container. Setters write to it and then call
 * setPropsChanged. The URL methods build a java.net.URL from the stored string on each call, and
 * move hands the work to the destination category.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ControlledContainer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ExternalLinkImpl extends BaseObjectImpl implements ExternalLink {
	ExternalLinkImpl(Session session, ControlledContainer container,
			boolean isDeserializing) {
		super(session, container, isDeserializing);
	}

	/**
	 * Casts the full container to the internal link type, and every link accessor goes through
	 * this method; a container of another type raises ClassCastException here.
	 */
	public com.garsaza.transformer.ExternalLink __getInternalExternalLink()
			throws ReportMartException {
		return (com.garsaza.transformer.ExternalLink) getFullContainer();
	}

	@Override
	public URLConnection openConnection() throws IOException,
			ReportMartException {
		// A new URL is parsed from the stored string on each call, so a malformed value surfaces
		// as MalformedURLException, which is an IOException.
		URL url = new URL(getURL());
		return url.openConnection();
	}

	@Override
	public InputStream openStream() throws IOException, ReportMartException {
		URL url = new URL(getURL());
		return url.openStream();
	}

	@Override
	public String toExternalForm() throws IOException, ReportMartException {
		URL url = new URL(getURL());
		return url.toExternalForm();
	}

	@Override
	public String[] getKeywords() throws ReportMartException {
		// A fresh KeywordFormatter over the full container and the inXML() result does the
		// reading; setKeywords and setDefaultKeywords build their own in the same way and then
		// call setPropsChanged.
		return new KeywordFormatter(getFullContainer(), inXML())
				.getInternalKeywords();
	}

	@Override
	public void setKeywords(String[] keywords) throws ReportMartException {
		KeywordFormatter formatter = new KeywordFormatter(getFullContainer(),
				inXML());
		formatter.setKeywords(keywords);
		setPropsChanged();
	}

	@Override
	public void setDefaultKeywords() throws ReportMartException {
		KeywordFormatter formatter = new KeywordFormatter(getFullContainer(),
				inXML());
		formatter.setDefaultKeywords();
		setPropsChanged();
	}

	@Override
	public void move(Category dest) throws ReportMartException {
		// A null destination is rejected here; otherwise the category itself performs the move of
		// this link.
		if (dest == null)
			throw new ReportMartException("dest cannot be null");
		dest.move(this);
	}

	@Override
	public void setExternalWindow(boolean externalWindow)
			throws ReportMartException {
		__getInternalExternalLink().setExternalWindow(externalWindow);
		setPropsChanged();
	}

	@Override
	public boolean getExternalWindow() throws ReportMartException {
		return __getInternalExternalLink().getExternalWindow();
	}

	@Override
	public void setFullWindow(boolean fullWindow) throws ReportMartException {
		__getInternalExternalLink().setFullWindow(fullWindow);
		setPropsChanged();
	}

	@Override
	public boolean getFullWindow() throws ReportMartException {
		return __getInternalExternalLink().getFullWindow();
	}

	@Override
	public int getIconHeight() throws ReportMartException {
		return __getInternalExternalLink().getIconHeight();
	}

	@Override
	public int getIconWidth() throws ReportMartException {
		return __getInternalExternalLink().getIconWidth();
	}

	@Override
	public void setIcon(DataObject dataObject, int iconHeight, int iconWidth)
			throws ReportMartException {
		// With a data object, the container stores its object ID string, its version and the given
		// size. With null, the icon is cleared by passing null and zeros, so the caller's height
		// and width are ignored.
		if (dataObject != null)
			__getInternalExternalLink().setIcon(
					dataObject.getObjectID().toString(),
					dataObject.getVersionID(), iconHeight, iconWidth);
		else
			__getInternalExternalLink().setIcon(null, 0, 0, 0);
		setPropsChanged();
	}

	@Override
	public DataObject getIcon() throws ReportMartException {
		// Only the icon's UUID is stored. It is resolved back through the session repository, and
		// null is returned when no icon is set.
		String iconUUID = __getInternalExternalLink().getIconUUID();
		return iconUUID != null ? (DataObject) m_session.getRepository()
				.getObjectByID(new ObjectID(iconUUID)) : null;
	}

	@Override
	public void setURL(String url) throws ReportMartException {
		// BadParameterException from the container is wrapped in ReportMartException, and
		// setPropsChanged runs only when setURL succeeds.
		try {
			__getInternalExternalLink().setURL(url);
			setPropsChanged();
		} catch (BadParameterException e) {
			throw new ReportMartException(e);
		}
	}

	@Override
	public String getURL() throws ReportMartException {
		return __getInternalExternalLink().getURL();
	}

	@Override
	public void extractMethods(XMLContext context) {
		// Inherited methods are extracted first, then this class's methods are added to the same
		// context.
		super.extractMethods(context);
		context.extractMethods(ExternalLinkImpl.class);
	}
}
