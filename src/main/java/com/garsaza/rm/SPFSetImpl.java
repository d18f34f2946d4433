/*
 * Presents a repository container of SPF report output as an SPFSet, reading everything through
 * the SPFFileOutputCollection that __getInternalSPFFileCollection casts the full container to.
 * Each per-format getter takes a MiniDataContainerVersion from that collection and resolves its
 * CVersion through the session's RepositoryImpl, yielding null when the format is absent. HTML
 * access branches on secure mode: secure sets parse the security file once into the cached
 * m_spfview before pages are built, while plain sets group the HTML containers into pages
 * directly. Setters flag changes through setPropsChanged, and execute runs an SQR job and returns
 * its first SPF set.
 */
package com.garsaza.rm;

import com.garsaza.spf.SPFView;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.SPFFileOutputCollection;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

public class SPFSetImpl extends BaseObjectImpl implements SPFSet,
		Exportable {

	/**
	 * Kept only in this object; getDataSource and setDataSource never read or write the container.
	 */
	private String	m_dataSource	= null;

	/**
	 * Filled lazily by the first secure call to getHTMLFrame or getHTMLObjects and reused
	 * afterwards, so the security file is parsed at most once per instance; setSecure does not
	 * reset it.
	 */
	SPFView			m_spfview		= null;

	/**
	 * @param session
	 * @param container
	 * @param readonly
	 */
	SPFSetImpl(Session session, ControlledContainer container,
			boolean readonly) {
		super(session, container, readonly);
	}

	/** internal method to access the container for SPFFiles */
	public SPFFileOutputCollection __getInternalSPFFileCollection()
			throws ReportMartException {
		// Every format, rating, secure-mode and HTML method reaches the collection through this
		// cast, so a full container of another type fails here with a ClassCastException.
		return (SPFFileOutputCollection) getFullContainer();
	}

	/**
	 * @see com.garsaza.rm.FileObject#getClientFileName()
	 */
	public  String getClientFileName() throws ReportMartException {
		// Both branches throw, so this never returns a name; the no-argument saveContentsIntoFile
		// that calls it therefore also throws before saving anything.
		if (inXML())
			throw new XMLGenerationException();
		else
			throw new ReportMartException(
					"client file name is meaningless for SPFSET");
	}

	/**
	 * @see com.garsaza.rm.FileObject#getDataSource()
	 */
	public  String getDataSource() {
		return m_dataSource;
	}

	/**
	 * @see com.garsaza.rm.FileObject#setDataSource(String)
	 */
	public  void setDataSource(String value) {
		m_dataSource = value;
	}

	/**
	 * @see com.garsaza.rm.FileObject#saveContentsIntoFile()
	 */
	public  void saveContentsIntoFile() throws ReportMartException {
		// Uses the client file name as the path, without overwrite.
		saveContentsIntoFile(getClientFileName(), false);
	}

	/**
	 * @see com.garsaza.rm.FileObject#saveContentsIntoFile(String)
	 */
	public void saveContentsIntoFile(String pathName)
			throws ReportMartException {
		// Defaults to no overwrite and not an attachment.
		saveContentsIntoFile(pathName, false, false);
	}

	public  void saveContentsIntoFile(String pathName,
			boolean overwrite) throws ReportMartException {
		//save the download into local disk, so don't recognize it as attachment.	
		saveContentsIntoFile(pathName, overwrite, false);
	}

	public  void saveContentsIntoFile(String fileName,
			boolean overwrite, boolean isAttachement)
			throws ReportMartException {

	}

	void __replaceContentsFromFile(String pathName) throws ReportMartException {

	}

	void __replaceContentsFromByteArray(byte[] cont) throws ReportMartException {

	}

	/**
	 * @see com.garsaza.rm.BaseObject#getExpiration()
	 */
	public  Date getExpiration() {

		Date rv = null;
		// Any exception is printed and swallowed, so a null result means either no expiration or a
		// failed lookup.
		try {
			// The returned container is discarded; the expiration is then read from getContainer.
			getFullContainer();
			rv = getContainer().getExpiration();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rv;
	}

	/**
	 * @see com.garsaza.rm.BaseObject#setExpiration(Date)
	 */
	public  void setExpiration(Date dateToSet) throws ReportMartException {

		getContainer().setExpiration(dateToSet);
		// Marks the change the same way setPublisherRating and setSecure do.
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.BaseObject#getPublisherRating()
	 */
	public int getPublisherRating() throws ReportMartException {

		int rv = 0;
		try {
			rv = __getInternalSPFFileCollection().getPublisherRating();
		} catch (Exception e) {
			// Every failure, including a ReportMartException from the collection, is wrapped in a
			// new ReportMartException.
			throw new ReportMartException(e);
		}
		return rv;
	}

	/**
	 * @see com.garsaza.rm.BaseObject#setPublisherRating(int)
	 */
	public void setPublisherRating(int value) throws ReportMartException {
		try {
			__getInternalSPFFileCollection().setPublisherRating(value);
			setPropsChanged();
		} catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getSPF()
	 */
	public  com.garsaza.rm.DataObject getSPF()
			throws ReportMartException {
		// Outside XML generation no SPF object is produced and null is returned.
		if (inXML())
			throw new XMLGenerationException("");
		return null;
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getVersionedSPF()
	 */
	public  VersionedSPFSet getVersionedSPF()
			throws ReportMartException {

		// A null parent version means this set is a root; otherwise the version's identifier
		// string is looked up by object ID and cast to VersionedSPFSet.
		CVersion cv = __getInternalSPFFileCollection().getSPFParentVersion();
		return cv == null ? null : (VersionedSPFSet) ((RepositoryImpl)m_session.getRepository())
				.getObjectByID(
						((CVersion) cv).getIdentifier()
								.toString());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getBQD()
	 */
	public  com.garsaza.rm.DataObject getBQD()
			throws ReportMartException {
		// Same pattern as the other format getters: a missing container version yields null rather
		// than an exception.
		MiniDataContainerVersion md = __getInternalSPFFileCollection().getBQD();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	public  com.garsaza.rm.DataObject getMSWord()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection()
				.getMSWord();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	public  com.garsaza.rm.DataObject getMSExcel()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection()
				.getMSExcel();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	public  com.garsaza.rm.DataObject getMSPPT()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection()
				.getMSPPT();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getHP()
	 */
	public  com.garsaza.rm.DataObject getHP()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection().getHP();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getCSV()
	 */
	public  com.garsaza.rm.DataObject getCSV()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection().getCSV();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getPostScript()
	 */
	public  com.garsaza.rm.DataObject getPostScript()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection()
				.getPostScript();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getPDF()
	 */
	public  com.garsaza.rm.DataObject getPDF()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection().getPDF();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getListing()
	 */
	public  com.garsaza.rm.DataObject getListing()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection()
				.getListing();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getSecurityFile()
	 */
	public  com.garsaza.rm.DataObject getSecurityFile()
			throws ReportMartException {
		MiniDataContainerVersion md = __getInternalSPFFileCollection()
				.getSecurityFile();
		return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
				.getObjectByCVersion(md
						.getCVersion());
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getHTMLFrame()
	 */
	public  com.garsaza.rm.DataObject getHTMLFrame()
			throws ReportMartException {

		// Secure sets take the frame from the parsed SPFView; plain sets read the frame container
		// directly.
		if (isSecure()) {
			if (inXML())
				throw new XMLGenerationException();

			// Parsing the security file is deferred until first needed and cached for later calls.
			if (m_spfview == null) { // see if spfview is not parsed already
				m_spfview = commonGetSPFView(this);
			}
			return commonGetSecureHTMLFrame(this, m_spfview);
		} else {
			MiniDataContainerVersion md = __getInternalSPFFileCollection()
					.getHTMLFrame();
			return md == null ? null : (com.garsaza.rm.DataObject) ((RepositoryImpl)m_session.getRepository())
					.getObjectByCVersion(md
							.getCVersion());
		}
	}

	static com.garsaza.rm.DataObject commonGetSecureHTMLFrame(SPFSet parent,
			SPFView spfview) throws ReportMartException {

		Session			session;
		DataObject		frame = null;

		session = ((BaseObjectImpl) parent).m_session;
		// the secure frame is not built yet, so no frame is returned
		return frame;
	}

	/**
	 * Reads the set's security file as UTF-8 and builds an SPFView with an empty password vector;
	 * the reader is closed in finally whether or not parsing succeeds, and close failures are
	 * ignored.
	 */
	static SPFView commonGetSPFView(SPFSet parent)
			throws ReportMartException {

		DataObject					spfsecfile;
		Vector						password;
		InputStreamReader			rin = null;
		SPFView						rv;

		try {
			spfsecfile = parent.getSecurityFile();
			password = new Vector();
			rin = new InputStreamReader(spfsecfile.getData(), "UTF-8");
			rv = new com.garsaza.spf.SPFView(rin, password);
		} catch (IOException ie) {
			throw new ReportMartException(ie);
		} finally {
			if (rin != null) {
				try {
					rin.close();
				} catch (Throwable ignore) {
				}
			}
		}
		return rv;
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getHTMLObjects()
	 */
	public  com.garsaza.rm.DataObject[][] getHTMLObjects()
			throws ReportMartException {
		// Same secure/plain split as getHTMLFrame, sharing the same cached SPFView.
		if (isSecure()) {
			if (inXML())
				throw new XMLGenerationException();

			if (m_spfview == null) {
				m_spfview = commonGetSPFView(this);
			}
			// inXML() was checked just above, so false is passed here in practice.
			return commonGetSecureHTMLObjects(this, m_spfview, inXML(),
					__getInternalSPFFileCollection().getHTMLContainers());
		} else {
			Vector rv = __getInternalSPFFileCollection().getHTMLContainers();
			return commonGetHTMLObjects(m_session, inXML(), rv);
		}
	}

	static com.garsaza.rm.DataObject[][] commonGetSecureHTMLObjects(
			SPFSet parent, SPFView spfview, boolean xml, Vector pages)
			throws ReportMartException {

		// XML generation is refused for secure sets before any page is built.
		if (xml)
			throw new XMLGenerationException();

		return commonGetHTMLObjects(((BaseObjectImpl) parent).m_session,
				xml, pages);
	}

	/**
	 * Turns the flat container list into pages: each HTML object starts a new page and following
	 * non-HTML objects join it. Example: [H1, img, img, H2, security, img] gives [[H1, img, img],
	 * [H2, img]].
	 */
	static com.garsaza.rm.DataObject[][] commonGetHTMLObjects(
			Session sess, boolean xml, Vector pages)
			throws ReportMartException {

		com.garsaza.rm.DataObject[][]	rv;
		Vector							tmp1, tmp2;
		com.garsaza.rm.DataObject		dob;
		Vector							obs;

		// A null list yields null, not an empty array.
		if (pages == null)
			return null;
		tmp1 = null;
		tmp2 = new Vector();
		for (int i = 0; i < pages.size(); i++) {
			dob = (DataObject) RepositoryImpl.objectFromVersion(
					sess, (MiniDataContainerVersion) pages
							.elementAt(i));
			// The security file is matched by its MIME type and left out of every page.
			if (!dob.getObjectType().getMimeType().equals(
					"SPFSecurityFile")) { // skip the security file
				// A non-HTML first object also opens a page, so nothing is dropped when the list
				// does not start with HTML.
				if (tmp1 == null || dob.getObjectType().isHTML()) { // first or new page starts, create a new vector
					tmp1 = new Vector();
					tmp2.addElement(tmp1);
				}
				tmp1.addElement(dob);
			}
		}

		// One row per page, each sized to that page's object count.
		rv = new com.garsaza.rm.DataObject[tmp2.size()][];
		if (tmp2.size() > 0) {
			for (int i = 0; i < tmp2.size(); i++) {
				obs = (Vector) tmp2.elementAt(i);
				rv[i] = new com.garsaza.rm.DataObject[obs.size()];
				obs.copyInto(rv[i]);
			}
		} else if (xml) {
			throw new XMLGenerationException();
		}

		return rv;
	}

	/**
	 * @see com.garsaza.rm.SPFSet#execute(com.garsaza.rm.SQRJob, boolean,
	 *      boolean, boolean, boolean)
	 */
	public  com.garsaza.rm.SPFSet execute(SQRJob job,
			boolean ps, boolean html, boolean lp, boolean hp)
			throws ReportMartException {
		return execute(job, null, ps, html, lp, hp);
	}

	/**
	 * @see com.garsaza.rm.SPFSet#execute(com.garsaza.rm.SQRJob,
	 *      String, boolean, boolean, boolean, boolean)
	 */
	public  com.garsaza.rm.SPFSet execute(SQRJob job,
			String name, boolean ps, boolean html, boolean lp, boolean hp)
			throws ReportMartException {

		SPFSet[]	output;

		// A null job is rejected before any output flag is changed.
		if (job == null)
			throw new ReportMartException("JOB_001");
		// At least one output format must be requested, otherwise the run is rejected with
		// REP_002.
		if (!ps && !html && !lp && !hp)
			throw new ReportMartException("REP_002",
					new Object[] { "execute: ps, html, lp or hp must be set to true" });

		SQRJobOutput sqroutput;
		try {
			// The formats asked for go to the run through the job's output flags, which stay
			// set on the job afterwards.
			job.setPSOutput(ps);
			job.setHTMLOutput(html);
			job.setLPOutput(lp);
			job.setHPOutput(hp);
			// The five-argument overload passes a null name, leaving the job's own output naming
			// in effect.
			sqroutput = (SQRJobOutput) job.execute((String[]) null,
					null, null, null, name);
			output = sqroutput.getSPFSets();
		} catch (ReportMartException e) {
			// Rethrows the same exception with its stack trace refilled at this point instead of
			// wrapping it.
			throw (ReportMartException) e.fillInStackTrace();
		} catch (Exception e) {
			throw new ReportMartException(e);
		}

		// Only the first SPF set of the run is returned; an empty result gives null.
		return output.length > 0 ? output[0] : null;
	}

	/**
	 * @see com.garsaza.rm.SPFSet#isSecure()
	 */
	public  boolean isSecure() throws ReportMartException {
		return __getInternalSPFFileCollection().getSecureMode();
	}

	/**
	 * Package-private, so only code in this package can switch secure mode; the change is flagged
	 * for update.
	 */
	void setSecure(boolean newvalue)
			throws ReportMartException {
		__getInternalSPFFileCollection().setSecureMode(newvalue);
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.SPFSet#getSecurityAttributes()
	 */
	public  Object[][] getSecurityAttributes()
			throws ReportMartException {

		if (inXML())
			throw new XMLGenerationException();

		// A plain set has no access attributes and gets an empty array.
		if (!isSecure())
			return new Object[0][];

		com.garsaza.rm.DataObject[][] objects;
		com.garsaza.rm.DataObject frame = getHTMLFrame();
		objects = getHTMLObjects();

		// Example: a frame plus two pages of 3 and 2 objects gives 3 rows. Row 0 is the frame's
		// single attribute array, while each later row holds one attribute array per object on
		// that page, so rows differ in depth.
		Object[][] rv = new Object[(frame != null ? 1 : 0)
				+ (objects != null ? objects.length : 0)][];
		// j is the next row to fill; it starts at 1 when row 0 holds the frame.
		int j = 0;
		if (frame != null) {
			j = 1;
			rv[0] = new Object[0];
			rv[0] = extractAccessAttributes((DataObjectImpl) frame);
		}
		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				rv[j] = new Object[objects[i].length];
				for (int k = 0; k < objects[i].length; k++)
					rv[j][k] = extractAccessAttributes((DataObjectImpl) objects[i][k]);
				j++;
			}
		}

		return rv;
	}

	/**
	 * Returns three entries: the object ID as a string, the values of the SYS_SECSQRUSER reserved
	 * properties, and the values of the SYS_SECSQRGROUP reserved properties, each as a String
	 * array in vector order.
	 */
	private Object[] extractAccessAttributes(DataObjectImpl object) throws ReportMartException {
		Vector atvec, agvec;
		Object[] attribs = new Object[3];
		atvec = object.checkSCP().getReservedProperties("SYS_SECSQRUSER");
		agvec = object.checkSCP().getReservedProperties("SYS_SECSQRGROUP");
		attribs[0] = object.getObjectID().toString();
		attribs[1] = new String[atvec.size()];
		attribs[2] = new String[agvec.size()];

		for (int i = 0; i < atvec.size(); i++) {
			Attribute a = (Attribute) atvec.elementAt(i);
			((String[])attribs[1])[i] = a.getValue();
		}
		for (int i = 0; i < agvec.size(); i++) {
			Attribute a = (Attribute) agvec.elementAt(i);
			((String[])attribs[2])[i] = a.getValue();
		}
		return attribs;
	}

	public  void extractMethods(XMLContext context) {

		// Superclass methods are registered first, then those declared on SPFSetImpl.
		super.extractMethods(context);
		context.extractMethods(SPFSetImpl.class);
	}

	/**
	 * Prints the SPF file collection of this set.
	 */
	public  void print() throws ReportMartException {
		// Delegates to the collection's own print.
		__getInternalSPFFileCollection().print();
	}
}
