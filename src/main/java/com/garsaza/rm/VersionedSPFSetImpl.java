/*
 * Wraps a server-side versioned SPF file collection: callers read or replace its SPF data, add
 * versions, copy the data to a local file, run it and reach the outputs it produced. Methods that
 * touch the collection start from the first entry of __getContainerVersion(), cast to
 * SPFFileCollectionVersion. They then either edit that entry in place or submit a command through
 * m_session. Output getters share getOutputCollection, which caches its result and runs execute()
 * when no program output exists yet. Secure-mode HTML getters go through SPFSetImpl helpers with a
 * cached view.
 */
package com.garsaza.rm;

import com.garsaza.spf.SPFView;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateVersionCommand;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniSPFFileCollectionVersion;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.RunSQRSPFCommand;
import com.garsaza.transformer.SPFFileCollectionVersion;
import com.garsaza.transformer.SPFFileOutputCollection;
import com.garsaza.transformer.SPFOutputOptions;
import com.garsaza.transformer.SQRProgramOutput;
import com.garsaza.transformer.VersionedSPFFileCollection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

public class VersionedSPFSetImpl extends VersionedObjectImpl implements VersionedSPFSet
{

	/**
	 * Set by the first getOutputCollection call that finds or creates a collection, then returned
	 * without server calls; if the program output lists no SPF version or no job outputs, it stays
	 * null and is looked up again on the next call.
	 */
	private SPFFileOutputCollection m_output_collection = null;
    /**
     * Built on the first secure HTML request by SPFSetImpl.commonGetSPFView and reused afterwards.
     */
    SPFView m_spfview;

	VersionedSPFSetImpl(Session session, ControlledContainer cc, boolean pullFullContainer)
	{
		super(session, cc, pullFullContainer);
        m_spfview = null;
	}

	VersionedSPFFileCollection __getInternalVersionedSPFFileCollection()
		throws ReportMartException
	{
		return (VersionedSPFFileCollection)getFullContainer();
	}

    /**
     * A String versionData is read as a file name and a byte[] as raw contents; other types are
     * rejected. A new data container version is created first and attached to the collection
     * version, and then the collection's own version is created with the same description.
     */
    void addVersion(Object versionData, String versionDesc, boolean populateAllVersions)
		throws ReportMartException
    {
        super.addVersion(versionData, versionDesc, populateAllVersions);
        update();
		SPFFileCollectionVersion scv =
            (SPFFileCollectionVersion)__getContainerVersion()[0];
        // A missing description becomes the last listed version's ID plus one: a last ID of 7
        // gives "8". At least one version must exist, since the last array entry is read.
        if (versionDesc == null) {
            com.garsaza.transformer.Version[] versions =
                scv.getVersionable().getVersions();
            long id = versions[versions.length - 1].getID()+1;
            versionDesc = "" + id;
        }

        DataContainerVersion dcvNew;
        if (versionData instanceof String)
            dcvNew = ___replaceContentsFromFile((String)versionData, versionDesc, true);
        else if (versionData instanceof byte[])
            dcvNew = ___replaceContentsFromByteArray((byte[])versionData, versionDesc, true);
        else
            throw new ReportMartException("versionData is unsupported type: " + versionData);

		try {
			scv.setSPFDataContainer(dcvNew);
			scv = (SPFFileCollectionVersion)m_session.
                submit(new CreateVersionCommand(scv, versionDesc));

			// The new collection version is held only in a local variable, so the object's
			// container is flagged for a full reload and fetched again here.
			clearIsFully();
			setVersionReload();
			getFullContainer();
		}
		catch (BadParameterException e) {
			throw new ReportMartException(e);
		}
    }

	public DataObject getSPF()
		throws ReportMartException
	{
		SPFFileCollectionVersion scv =
			(SPFFileCollectionVersion)__getContainerVersion()[0];
		DataContainerVersion dcv = scv.getSPFDataContainer();
		return dcv != null ?
			(DataObject)RepositoryImpl.objectFromVersion(m_session,
				dcv) : null;

	}

	/**
	 * update() stores the new reference first; only then is the previous SPF data object, if any,
	 * deleted. dobj must be a DataObjectImpl, since its container version is read through that
	 * class.
	 */
	void setSPF(DataObject dobj) // package level access
		throws ReportMartException
	{
		SPFFileCollectionVersion scv =
			(SPFFileCollectionVersion)__getContainerVersion()[0];
		DataContainerVersion dcvOld =
			scv.getSPFDataContainer();
		DataContainerVersion dcvNew =
			(DataContainerVersion)((DataObjectImpl)dobj).__getContainerVersion()[0];

		try {
			scv.setSPFDataContainer(dcvNew);
		}
		catch (BadParameterException e) {
			throw new ReportMartException(e);
		}
		setVersionPropsChanged();
		update();

		if (dcvOld != null)
			((DataObject)RepositoryImpl.objectFromPersistent(m_session,
				(Persistent) dcvOld.getVersionable())).delete();
	}

	/**
	 * Refuses XML generation; otherwise it returns null on every call.
	 */
	public VersionedSPFSet getVersionedSPF()
		throws ReportMartException
	{
		if (inXML())
			throw new XMLGenerationException("");

		return null;
	}

	/**
	 * Overwrites the current SPF data in place without creating a version.
	 */
	void __replaceContentsFromFile(String filename)
			throws ReportMartException
	{
        ___replaceContentsFromFile(filename, null, false);
    }

    /**
     * The file must be readable, else REP_008 is thrown before any server work. With
     * updateVCVersion false, the edited container version is returned; otherwise a
     * CreateVersionCommand with versionDesc makes a new version, which is returned. Failures other
     * than ReportMartException are wrapped.
     */
    DataContainerVersion ___replaceContentsFromFile(String filename,
                                                    String versionDesc, boolean updateVCVersion)
            throws ReportMartException {

        File f = new File(filename);
		if (!f.canRead())
			throw new ReportMartException("REP_008", new String[]{filename});

		try {
			SPFFileCollectionVersion scv =
				(SPFFileCollectionVersion)__getContainerVersion()[0];
			DataContainerVersion dcv = scv.getSPFDataContainer();
			dcv.setData(f);
            if (!updateVCVersion)
                return dcv;
			return (DataContainerVersion)m_session.submit(new CreateVersionCommand(dcv, versionDesc));
		}
		catch (ReportMartException e) {
			throw e;
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

	void __replaceContentsFromByteArray(byte[] data)
			throws ReportMartException
	{
        ___replaceContentsFromByteArray(data, null, false);
    }

    /**
     * Same steps as the file variant, without the readability check.
     */
    private DataContainerVersion ___replaceContentsFromByteArray(byte[] data, String versionDesc, boolean updateVCVersion)
            throws ReportMartException
	{
		try {
			SPFFileCollectionVersion scv =
				(SPFFileCollectionVersion)__getContainerVersion()[0];
			DataContainerVersion dcv = scv.getSPFDataContainer();
			dcv.setData(data);
            if (!updateVCVersion)
                return dcv;
			return (DataContainerVersion)m_session.submit(new CreateVersionCommand(dcv, versionDesc));
		}
		catch (ReportMartException e) {
			throw e;
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

    public void saveContentsIntoFile(String filename, boolean append)
		throws ReportMartException
	{ saveContentsIntoFile(filename, append, false); }

	/**
	 * Fetches the current SPF data by container identifier and version ID with GetDataCommand and
	 * copies it in RM.BUFF_SIZE chunks to destfile, gzip-compressed when compress is true.
	 * Failures are printed to XMLProxyRoot.s_debugStream and rethrown as ReportMartException; the
	 * finally block closes both streams again, ignoring errors.
	 */
	protected void saveVersionDataToFile(String destfile, boolean compress, boolean isTempName)
		throws ReportMartException
	{
		OutputStream fout = null;
		InputStream bin = null;
		try {
			SPFFileCollectionVersion scv =
				(SPFFileCollectionVersion)__getContainerVersion()[0];
			DataContainerVersion dcv = scv.getSPFDataContainer();
			CVersion cv = dcv.getCVersion();
			GetDataCommand gdc = new GetDataCommand(cv.getIdentifier().toString(),
				cv.getVersion().getID(), RM.getUseSocketsOnTransfer());
			ResultInputStream ris = (ResultInputStream)m_session.submit(gdc);
			bin = new BufferedInputStream(ris.getStream());
			if (compress)
				fout = new GZIPOutputStream(new FileOutputStream(destfile), RM.BUFF_SIZE);
			else
				fout = new BufferedOutputStream(new FileOutputStream(destfile), RM.BUFF_SIZE);

			byte[] b = new byte[RM.BUFF_SIZE];
			int bytesRead;
			while((bytesRead = bin.read(b, 0, b.length)) > 0)
				fout.write(b, 0, bytesRead);
			// Closing here flushes the buffer and, when compressing, writes the gzip trailer, so a
			// failure in that step still reaches the catch block.
			fout.close();

			bin.close();
		} catch (Exception e) {
			e.printStackTrace(XMLProxyRoot.s_debugStream);
			if (e instanceof ReportMartException)
				throw (ReportMartException)e;
			throw new ReportMartException(e);
		} finally {
			try { if (fout != null) fout.close(); } catch (Exception ce) { }
			try { if (bin != null) bin.close(); } catch (Exception ce) { }
		}
	}

	/**
	 * Without a program output ID, it runs execute() and uses the new SPF set's file collection,
	 * and it refuses this during XML generation. Otherwise it fetches the program output, takes
	 * its first versioned SPF entry and that entry's first job output, and fetches that container.
	 */
	private SPFFileOutputCollection getOutputCollection()
		throws ReportMartException
	{
		if (m_output_collection != null) {
			return m_output_collection;
		}
		try {
			Identifier oid =
				__getInternalVersionedSPFFileCollection().getSQRProgramOutputID();
			if (oid == null) {
				if (inXML())
					throw new XMLGenerationException();

				m_output_collection =
					((SPFSetImpl)execute()).__getInternalSPFFileCollection();
				return m_output_collection;
			}

			SQRProgramOutput out =
				(SQRProgramOutput)m_session.submit(new GetContainerCommand(oid));

			Vector v = out.getVersionedSPF();
			if (v != null)
			{
				MiniSPFFileCollectionVersion mscv =
					(MiniSPFFileCollectionVersion)v.elementAt(0);
				MiniContainerVector mcv = mscv.getJobOutputs();

				if (mcv != null) {
					m_output_collection = 
						(SPFFileOutputCollection)
						m_session.submit(new GetContainerCommand(mcv.elementAt(0).getIdentifier()));
				}
			}
		}
		catch (Throwable e) {
			// Any Throwable, Errors included, leaves as a ReportMartException; an existing one
			// keeps its type with a refreshed stack trace.
			if (e instanceof ReportMartException)
				throw (ReportMartException)e.fillInStackTrace();
			throw new ReportMartException(e);
		}
		return m_output_collection;
	}

	/**
	 * Null when there is no output collection or no HP output; otherwise the repository object for
	 * that output's container version. The single-output getters below follow the same steps.
	 */
	public DataObject getHP()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getHP() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getBQD()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getBQD() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getCSV()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getCSV() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getPostScript()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getPostScript() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getPDF()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getPDF() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getListing()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getListing() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getMSWord()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getMSWord() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getMSExcel()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getMSExcel() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	public DataObject getMSPPT()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getMSPPT() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	/**
	 * Read from the output collection whatever the secure mode, unlike the HTML getters.
	 */
	public DataObject getSecurityFile()
		throws ReportMartException
	{
		SPFFileOutputCollection oc = getOutputCollection();
		MiniDataContainerVersion mdcv =
			oc != null ? oc.getSecurityFile() : null;
		return mdcv != null ?
			(DataObject)((RepositoryImpl)m_session.getRepository()).
				getObjectByCVersion(mdcv.getCVersion()) : null;
	}

	/**
	 * Secure mode refuses XML generation and builds the frame through SPFSetImpl with the cached
	 * view; otherwise the frame is read from the output collection.
	 */
	public DataObject getHTMLFrame()
		throws ReportMartException
	{
        if (isSecure()){
            if (inXML())
                throw new XMLGenerationException();

            if (m_spfview == null)
                m_spfview = SPFSetImpl.commonGetSPFView(this);

            return SPFSetImpl.commonGetSecureHTMLFrame(this, m_spfview);
        }
        else {
            SPFFileOutputCollection oc = getOutputCollection();
            MiniDataContainerVersion mdcv =
                    oc != null ? oc.getHTMLFrame() : null;
            return mdcv != null ?
                    (DataObject)((RepositoryImpl)m_session.getRepository()).
                            getObjectByCVersion(mdcv.getCVersion()) : null;
        }
	}

	public DataObject[][] getHTMLObjects()
		throws ReportMartException
	{
        if (isSecure()) {
            if (inXML())
                throw new XMLGenerationException();

            if (m_spfview == null)
                m_spfview = SPFSetImpl.commonGetSPFView(this);

            SPFFileOutputCollection oc = getOutputCollection();
            return SPFSetImpl.commonGetSecureHTMLObjects(this, m_spfview, inXML(), oc != null ? oc.getHTMLContainers() : null);
        }
        SPFFileOutputCollection oc = getOutputCollection();
        return SPFSetImpl.commonGetHTMLObjects(m_session, inXML(), oc != null ? oc.getHTMLContainers() : null);
    }

	/**
	 * Null is ignored. The properties are marked changed, but update() is not called here. Any
	 * exception, including a failed cast when item is not a DataObjectImpl, becomes a
	 * ReportMartException.
	 */
	public void addMember(DataObject item)
		throws ReportMartException
	{
		try
		{
			if (item != null)
			{
				SPFFileCollectionVersion scv =
					(SPFFileCollectionVersion)__getContainerVersion()[0];
				scv.add(((DataObjectImpl)item).__getContainerVersion()[0]);
				setVersionPropsChanged();
			}
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * Runs with no job, using the stored command-line options and output flags; if all four stored
	 * flags are false, the full overload throws REP_002.
	 */
	public SPFSet execute()
		throws ReportMartException
	{
		SPFFileCollectionVersion scv =
			(SPFFileCollectionVersion)__getContainerVersion()[0];
        SPFOutputOptions o = scv.getSPFOutputOptions();
        boolean ps = o.getPSFlag();
        boolean html = o.getHTMLFlag();
        boolean lp = o.getLPFlag();
        boolean hp = o.getHPFlag();
        return execute(null, o.getCmdLineOptions(), ps, html, lp, hp);
	}

	public SPFSet execute(SQRJob job, boolean ps, boolean html, boolean lp, boolean hp)
		throws ReportMartException
	{
        SPFFileCollectionVersion scv =
			(SPFFileCollectionVersion)__getContainerVersion()[0];
        SPFOutputOptions opts = scv.getSPFOutputOptions();
        String cmdLineOptions = opts.getCmdLineOptions();

        return execute(job, cmdLineOptions, ps, html, lp, hp);
    }

	/**
	 * At least one of ps, html, lp and hp must be true, and this is checked before any server
	 * call. Flags that differ are written into the current version's output options; then
	 * RunSQRSPFCommand runs that version and the returned container becomes an SPFSet.
	 */
	public SPFSet execute(SQRJob job, String cmdLineOptions, boolean ps, boolean html, boolean lp, boolean hp)
		throws ReportMartException
	{
        SPFSet spfset = null;

        if (!ps && !html && !lp && !hp)
            throw new ReportMartException("REP_002", new Object[] { "execute: ps, html, lp or hp must be set to true" });

        try {
			SPFFileCollectionVersion scv =
				(SPFFileCollectionVersion)__getContainerVersion()[0];

            SPFOutputOptions opts = scv.getSPFOutputOptions();
            if (ps != opts.getPSFlag())
                opts.setPSFlag(ps);
            if (html != opts.getHTMLFlag())
                opts.setHTMLFlag(html);
            if (lp != opts.getLPFlag())
                opts.setLPFlag(lp);
            if (hp != opts.getHPFlag())
                opts.setHPFlag(hp);

            RunSQRSPFCommand rssc =
                new RunSQRSPFCommand(scv);

			ControlledContainer cc = (ControlledContainer)m_session.submit(rssc);
			spfset = (SPFSet)RepositoryImpl.objectFromPersistent(m_session, cc);
		}
		catch (BadParameterException e) {
			throw new ReportMartException(e);
		}
		return spfset;
	}

    /**
     * Secure mode is a flag on the full container; the HTML getters and getSecurityAttributes
     * branch on it.
     */
    public  boolean isSecure()
        throws ReportMartException {
        return __getInternalVersionedSPFFileCollection().getSecureMode();
    }

    /**
     * Empty when not in secure mode. Otherwise row 0 is the frame's own {id, users, groups} entry
     * when there is a frame, and each later row holds one entry per object of the matching
     * getHTMLObjects() row. A frame plus object rows of sizes 2 and 1 gives 3 rows: the frame's
     * entry, two entries, one entry.
     */
    public  Object[][] getSecurityAttributes()
            throws ReportMartException {
        if (inXML())
            throw new XMLGenerationException();

        Object[][] ret;
        if (!isSecure())
            ret = new Object[0][];
        else {
            DataObject htmlFrame = getHTMLFrame();
            DataObject[][] htmlObjects = getHTMLObjects();

            ret = new Object[(htmlFrame != null ? 1 : 0) + (htmlObjects != null ? htmlObjects.length : 0)][];
            int cnt = 0;
            if (htmlFrame != null) {
                cnt = 1;
                ret[0] = new Object[0];
                ret[0] = extractAccessAttributes((DataObjectImpl)htmlFrame);
            }
            for (int i = 0; i < htmlObjects.length; i++) {
                ret[cnt] = new Object[htmlObjects[i].length];
                for (int j = 0; j < htmlObjects[i].length; j++)
                    ret[cnt][j] = extractAccessAttributes((DataObjectImpl)htmlObjects[i][j]);
                cnt++;
            }
        }
        return ret;
    }

    /**
     * Attribute values are copied in vector order into String arrays, so an object without such
     * properties gets empty arrays; the object ID is stored as a string.
     */
    private Object[] extractAccessAttributes(DataObjectImpl dobj)
            throws ReportMartException {
        Object[] ret = new Object[3]; // id, [users], [groups]
        Vector user_attrs = dobj.checkSCP().getReservedProperties("SYS_SECSQRUSER");
        Vector group_attrs = dobj.checkSCP().getReservedProperties("SYS_SECSQRGROUP");
        ret[0] = dobj.getObjectID().toString();
        ret[1] = new String[user_attrs.size()];
        ret[2] = new String[group_attrs.size()];
        for (int i = 0; i < user_attrs.size(); i++) {
            Attribute attr =
                    (Attribute)user_attrs.elementAt(i);
            ((String[])ret[1])[i] = attr.getValue();
        }
        for (int i = 0; i < group_attrs.size(); i++) {
            Attribute attr =
                    (Attribute)group_attrs.elementAt(i);
            ((String[])ret[2])[i] = attr.getValue();
        }
        return ret;
    }


    /**
     * Registers this class's methods with the XML context after the base class's.
     */
    public void extractMethods(XMLContext ctx)
	{
		super.extractMethods(ctx);
		ctx.extractMethods(VersionedSPFSetImpl.class);
	}

    public void print()
            throws ReportMartException {
        __getInternalVersionedSPFFileCollection().print();
    }

}
