package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.AsyncJobHandle;
import com.garsaza.transformer.CompileSQRProgramCommand;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DynamicParameter;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.GetSQRDynamicParametersCommand;
import com.garsaza.transformer.HTMLLayoutFile;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.InputFiles;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.ListSQRSubServicesCommand;
import com.garsaza.transformer.MiniSQRProgramOutput;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultStatusAndStream;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.RunSQRProgramCommand;
import com.garsaza.transformer.SPFOutputOptions;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramOutput;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.SQRSubService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

/**
* SQRJobImpl represents an SQR Job object
*
*/
public class SQRJobImpl extends JobImpl implements SQRJob
{

    private static Log log = LoggerHelper.getLogger(SQRJobImpl.class);
    private String m_dataSource = null;
    /**
     * Data objects whose ".dat" suffix was stripped by setDataFiles(), waiting for update() to
     * restore it; null when none are pending.
     */
    Vector m_dataTmp = null;
    /**
     * Cache for getAskParameters(); null until first built.
     */
    AskParameter[] m_aParms = null;
    /**
     * Set once getParameters() has attached dynamic values.
     */
    protected boolean m_setParms = false;
    /**
     * Dynamic parameter values fetched from the server; null until a fetch succeeds.
     */
    ResultVector m_dynVect = null;

    SQRJobImpl(Session session, ControlledContainer fullC, boolean initJobContainer)
    {
        super(session, fullC, initJobContainer);
    }

    /**
     * Returns the full container as an SQRProgram; the cast fails for any other container type.
     */
    public SQRProgram __getInternalSQR() throws ReportMartException
    {
        return (SQRProgram)getFullContainer();
    }

    /**
      * Return the data file at the given position of the SQR object.
      *
      * @param i the position of the data file, starting at 0
      * @return the data file at that position
      * @throws ReportMartException if the position is out of range
      */
    public BaseObject elementAt(int i) throws ReportMartException
    {
        // Valid positions run from 0 to size() - 1. Any other index is reported as COL_001, with
        // the index as its argument.
        if (i < 0 || i >= this.size())
        {
            throw new ReportMartException("COL_001", new String[] { String.valueOf(i)});
        }


        String id = this.getInternalDataFiles().elementAt(i).getIdentifier().toString();

        // The entry is resolved through the repository from its identifier string.
        return (BaseObject)((RepositoryImpl)m_session.getRepository()).getObjectByID(id);
    }

    /**
      * Add a data file to the SQR object. Nothing is done if the file is already used.
      *
      * Example:
      * <pre>
      * DataObject D1;
      * SQRJob S;
      *
      * S.addElement(D1);
      * </pre>
      *
      * @param data the data object to be added.
      */
    public void addElement(BaseObject data) throws ReportMartException
    {
        // A data object already in the list is ignored, and contains() rejects null with COL_002
        // before any type check. Only DataObject instances are accepted; anything else gives
        // COL_003.
        if (this.contains(data))
            return;
        else
        {
            ControlledContainer cc = ((BaseObjectImpl)data).getFullContainer();

            if (data instanceof DataObject)
                this.getInternalDataFiles().addElement((DataContainer)cc, false);
            else
            {
                throw new ReportMartException("COL_003");
            }
        }
    }

    /**
      * Find out if a data object is one of the data files used in an SQR Object.
      * If the object is found 'true' is returned, else 'false'.
      *
      * Example:
      * <pre>
      * SQRJob s;
      * boolean b;
      * DataObject d;
      *
      * b = s.contains(d);
      * </pre>
      *
      * @param data the object to search for
      * @return true if the object is found, false if not
      * @throws ReportMartException if the object is null
      */
    public boolean contains(BaseObject data) throws ReportMartException
    {
        return (this.indexOf(data) != -1);
    }

    /**
     * Entries are matched with equals() against the object's full container. The first matching
     * position is returned, or -1 when none matches.
     */
    private int indexOf(BaseObject data) throws ReportMartException
    {
        if (data == null)
        {
            throw new ReportMartException("COL_002");
        }

        // retrieve the container
        ControlledContainer cc = ((BaseObjectImpl)data).getFullContainer();
        int addedCount = 0;

        InputFiles inputFiles = this.getInternalDataFiles();
        for (int j = 0; j < inputFiles.size(); j += 1)
        {
            Object entry = inputFiles.elementAt(j);
            if (entry.equals(cc))
            {
                return j;
            }
        }
        return -1;
    }

    /**
      * Remove all the data files from an SQR Object.
      *
      * Example:
      * <pre>
      * SQRJob s;
      *
      * s.removeAllElements();
      * </pre>
      */
    public void removeAllElements() throws ReportMartException
    {
        this.getInternalDataFiles().removeAllElements();
    }

    /**
      * Remove a data file from the SQR object. If the data file is not used by the SQR object,
      * nothing is done.
      *
      * Example:
      * <pre>
      * DataObject d;
      * SQRJob s;
      *
      * s.removeElement(d);
      * </pre>
      *
      * @param data the data file to be removed
      * @throws ReportMartException
      */
    public void removeElement(BaseObject data) throws ReportMartException
    {
        // A null argument throws COL_002 from indexOf(); an object not in the list is ignored.
        int index = indexOf(data);
        if (index != -1)
        {
            removeElementAt(index);
        }
    }

    /**
      * Remove a data file from the SQR object. The position begins at 0.
      *
      * Example:
      * <pre>
      * SQRJob s;
      *
      * s.removeElementAt(2);
      * </pre>
      *
      * @param i The position of the element to be removed
      * @throws ReportMartException
      */
    public void removeElementAt(int i) throws ReportMartException
    {
        // No range check is made here, unlike elementAt(). The entry at i is looked up and then
        // removed by value.
        this.getInternalDataFiles().removeElement(this.getInternalDataFiles().elementAt(i));
    }

    /**
      * Return the number of data files in an SQR object.
      *
      * Example:
      * <pre>
      * int i;
      * SQRJob s;
      *
      * i = s.size();
      * </pre>
      *
      * @return the number of data files in the SQR Object.
      * @throws ReportMartException
      */
    public int size() throws ReportMartException
    {
        return this.getInternalDataFiles().size();
    }

    

    public String getDataSource()
    {
        return m_dataSource;
    }

    public void setDataSource(String dataSource)
    {
        m_dataSource = dataSource;
    }

    /**
     * Save the object's contents to file.
     */
    public void saveContentsIntoFile() throws ReportMartException
    {
        // use name of object
        this.saveContentsIntoFile(this.getClientFileName(), false);
    }

    /**
     * Save the object's contents to file.
     */
    public void saveContentsIntoFile(String fileName) throws ReportMartException
    {
        this.saveContentsIntoFile(fileName, false, false);
    }

    /**
     * Save the object's contents to file.
     */
    public void saveContentsIntoFile(String fileName, boolean compressed) throws ReportMartException
    {
        this.saveContentsIntoFile(fileName, compressed, false);
    }

    /**
     * Save the object's contents to file.
     */
    public void saveContentsIntoFile(String fileName, boolean compressed, boolean overwrite) throws ReportMartException
    {
        // A null or empty name falls back to the client file name, and missing parent directories
        // are created. The content is streamed from the server by the job container's identifier
        // and is gzip-compressed while written when compressed is set.
        InputStream is = null;
        OutputStream os = null;
        try
        {

            // name
            if (fileName == null || fileName.equals(""))
            {
                // use the name of the object to store to
                fileName = this.getClientFileName();
            }

            // f
            File f = new File(fileName);
            if (f.getParent() != null)
            {
                File fdir = new File(f.getParent());
                if (!fdir.exists())
                {
                    fdir.mkdirs();
                }
            }

            ContainerVersion[] cv = this.__getContainerVersion();

            // stream off the object
            GetDataCommand gdc = new GetDataCommand(this.getContainer().getIdentifier().toString(), RM.getUseSocketsOnTransfer());
            ResultInputStream ris = (ResultInputStream)m_session.submit(gdc);
            is = new BufferedInputStream(ris.getStream());

            // output
            if (compressed)
            {
                os = new GZIPOutputStream(new FileOutputStream(fileName), RM.BUFF_SIZE);
            }
            else
            {
                os = new BufferedOutputStream(new FileOutputStream(fileName), RM.BUFF_SIZE);
            }

            // read from the input stream, and write to the file
            byte[] buffer = new byte[RM.BUFF_SIZE];
            int len;
            // Copying stops at the first read that returns 0 or -1.
            while ((len = is.read(buffer, 0, buffer.length)) > 0)
            {
                os.write(buffer, 0, len);
            }
            // Closing the output stream flushes its buffer and, for gzip, writes the trailer;
            // without it the file is left incomplete.
            os.close();
            is.close();

            return;
        }
        catch (ReportMartException cle)
        {
            // A ReportMartException passes through unchanged; any other exception, I/O failures
            // included, is wrapped.
            throw cle;
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
        finally
        {
            try
            {
                if (os != null)
                    os.close();
            }
            catch (Exception e)
            {
            }
            try
            {
                if (is != null)
                    is.close();
            }
            catch (Exception e)
            {
            }
        }
    }

    // Functions associated with SQR Running

    /**
      *	Execute an SQR Job and wait for it to complete.
      *	@param askValues array of strings containing values to pass for prompted values.
      * @param options string containing override options to pass to the SQR Engine.
      * @param dbUser name of the database user.
      * @param dbPass password of the database user.
      * @param outputLocation address of the location on the server you want to save the job.
      * @return job output that was created by running this job.
      * @throws ReportMartException
      * @see com.garsaza.rm.JobOutput
     */
    public JobOutput execute(String[] askValues, String options, String dbUser, String dbPass, String outputLocation) throws ReportMartException
    {
        // The session's active category is switched to the job's parent category for the run. The
        // finally block restores it, also when the run fails.
        Category oldC = m_session.getActiveCategory();
        m_session.setActiveCategory(this.getParentCategory());
        try
        {
            // get the version
            SQRProgramVersion version = (SQRProgramVersion)populateParameters((SQRProgram)this.getFullContainer(), askValues, options, dbUser, dbPass, outputLocation);

            RunSQRProgramCommand rsqrPCmd = new RunSQRProgramCommand(version);

            // submit itself
            MiniSQRProgramOutput mspOutput = (MiniSQRProgramOutput)m_session.submit(rsqrPCmd);

            // sent back the output
            GetContainerCommand _gcc = new GetContainerCommand(mspOutput.getIdentifier());
            // The run command returns only a small output record; its identifier is used to fetch
            // the full output container behind the returned JobOutput.
            SQRProgramOutput output = (SQRProgramOutput)m_session.submit(_gcc);
            return new SQRJobOutputImpl(m_session, output, true);
        }
        catch (Exception ex)
        {
            if (ex instanceof ReportMartException)
                throw (ReportMartException)ex;
            else
                throw new ReportMartException(ex);
        }
        finally
        {
            m_session.setActiveCategory(oldC);
        }
    }

    /**
     * Only the first version the program reports is used, and it is cached in m_cv on the first
     * call. Every data-file, parameter and output-flag accessor below reads and changes element 0
     * of this cached array. A program with no versions fails inside the try block and surfaces as
     * a ReportMartException.
     */
    ContainerVersion[] __getContainerVersion() throws ReportMartException
    {
        if (m_cv == null)
        {
            ContainerVersion[] cv = new ContainerVersion[1];

            com.garsaza.transformer.Version[] oids = ((SQRProgram)this.getFullContainer()).getVersions();
            // use the first version
            try
            {
                cv[0] = ((SQRProgram)this.getFullContainer()).getContainerVersion(oids[0]);
            }
            catch (Exception ex)
            {
                throw new ReportMartException(ex);
            }
            m_cv = cv;
        }
        return m_cv;
    }

    private InputFiles getInternalDataFiles() throws com.garsaza.rm.ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        return (InputFiles)version.getDataFiles();
    }

    /**
     * Data files of the first version, in list order.
     */
    public DataObject[] getDataFiles() throws com.garsaza.rm.ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        return internalGetFiles((InputFiles)version.getDataFiles());
    }

    /**
     * Data objects whose names end in ".dat" are renamed without the extension and saved at once.
     * They are then kept in m_dataTmp so update() can put the extension back. For example
     * "sales.dat" is stored as "sales" until this job's update() renames it to "sales.dat" again.
     * The caller's objects are changed in place.
     */
    public void setDataFiles(DataObject[] dataObjects) throws com.garsaza.rm.ReportMartException
    {
        // A null array leaves the data files unchanged.
        if (dataObjects == null)
            return;

        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];

        // go through and look at the object names - 
        for (int i = 0; i < dataObjects.length; i += 1)
        {
            String name = dataObjects[i].getName();
            // Only the exact lowercase suffix ".dat" matches; the 4 characters removed below are
            // that suffix.
            if (name.endsWith(".dat"))
            {
                // strip the .dat extension; update() puts it back
                if (m_dataTmp == null)
                {
                    m_dataTmp = new java.util.Vector();
                }
                m_dataTmp.addElement(dataObjects[i]);
                dataObjects[i].setName(name.substring(0, name.length() - 4));
                dataObjects[i].update();
            }
        }
        internalSetFiles(version.getDataFiles(), dataObjects);
    }

    /**
     * The role check runs before anything is saved. super.update() saves the job while the data
     * objects still carry their stripped names; only afterwards is ".dat" restored on each of
     * them.
     */
    public void update() throws com.garsaza.rm.ReportMartException
    {
        com.garsaza.rm.RepositoryImpl.checkRoleAccess(this.getObjectType(), m_session);

        super.update();
        try
        {
            // take the temp data
            if (m_dataTmp != null)
            {
                for (int i = 0; i < m_dataTmp.size(); i += 1)
                {
                    // restore the .dat extension
                    DataObject newDO = (DataObject)m_dataTmp.elementAt(i);
                    newDO.setName(newDO.getName() + ".dat");
                    newDO.update();
                }
            }
        }
        catch (Throwable ex)
        {
            // Any failure while restoring names, errors included, leaves as a ReportMartException.
            throw new ReportMartException(ex);
        }
        finally
        {
            // The pending list is dropped even when a restore fails, so a later update() does not
            // retry the renaming.
            m_dataTmp = null;
        }
    }

    /**
      * Get the SPF files that the SQR object uses. In an SQR object, this is an array of data objects
      * representing SPF files. If no SPF files are used, an array of dimension zero is returned.
      *
      * @return the array of data files used by the SQR Object
      * @throws ReportMartException
      */
    public DataObject[] getSPFFiles() throws com.garsaza.rm.ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        return internalGetFiles((InputFiles)version.getSPFInputFiles());
    }

    /**
     * A null array leaves the list unchanged; otherwise it replaces all SPF input files.
     */
    public void setSPFFiles(DataObject[] dataObject) throws ReportMartException
    {
        if (dataObject == null)
            return;

        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        internalSetFiles(version.getSPFInputFiles(), dataObject);
    }

    /**
      * Get the Includes files that the SQR object uses. In an SQR object, this is an array of data objects
      * representing Includes files. If no Includes files are used, an array of dimension zero is returned.
      *
      * @return the array of include files used by the SQR Object
      * @throws ReportMartException
      */
    public DataObject[] getIncludeFiles() throws com.garsaza.rm.ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        return internalGetFiles((InputFiles)version.getIncludeFiles());
    }

    /**
     * A null array leaves the list unchanged; otherwise it replaces all include files.
     */
    public void setIncludeFiles(DataObject[] dataObject) throws com.garsaza.rm.ReportMartException
    {
        if (dataObject == null)
            return;

        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        internalSetFiles(version.getIncludeFiles(), dataObject);
    }

    /**
     * The result has one element per entry, resolved by identifier in list order; an empty list
     * gives a zero-length array.
     */
    private DataObject[] internalGetFiles(InputFiles inputFiles) throws com.garsaza.rm.ReportMartException
    {
        // load the repository
        RepositoryImpl ri = (RepositoryImpl)m_session.getRepository();

        // get the files and add them to the array
        DataObject[] ab = new DataObject[inputFiles.size()];
        for (int i = 0; i < ab.length; i += 1)
        {
            String id = inputFiles.elementAt(i).getIdentifier().toString();
            ab[i] = (DataObject)ri.getObjectByID(id);
        }

        return ab;
    }

    /**
     * The target list is cleared before the new entries are added, so this replaces rather than
     * appends, and null entries in the array are skipped. A null list or array returns at once
     * without marking the version changed.
     */
    private InputFiles internalSetFiles(InputFiles inputFiles, DataObject[] dataObjects) throws com.garsaza.rm.ReportMartException
    {
        if (inputFiles == null || dataObjects == null)
            return inputFiles;

        // load the repository
        RepositoryImpl ri = (RepositoryImpl)m_session.getRepository();

        // clear out
        inputFiles.removeAllElements();

        // get the files and add them
        for (int i = 0; i < dataObjects.length; i += 1)
        {
            DataObject dataObject = dataObjects[i];
            if (dataObject != null)
            {
                DataContainer dc = (DataContainer)((DataObjectImpl)dataObject).getContainer();
                inputFiles.addElement(dc, true);
            }
        }

        // set props as changed
        this.setVersionPropsChanged();
        return inputFiles;
    }

    /**	* @return the ProgramVersion for this Job.
    */
    protected ProgramVersion getProgramVersion() throws ReportMartException
    {
        // Only a ProgramVersion is accepted; any other first version throws, with its class name
        // in the message.
        ContainerVersion[] cva = this.__getContainerVersion();
        if (cva[0] instanceof ProgramVersion)
            return (ProgramVersion)cva[0];
        else
            throw new ReportMartException("unknown program version: " + cva[0].getClass().getName());
    }

    /**
      * Replace the local version of the SQR that contains the program source with the contents
      * of a remote file on the workstation. This REPLACES the current version of the program. It
      * does not create a new version.
      *
      * @param path The name of the remote file on the workstation of the file which will replace the program file.
      * @throws ReportMartException
      */
    public void replaceContentsFromFile(String path) throws com.garsaza.rm.ReportMartException
    {
        replaceContentsFromFile(path, new SQRProgramDescriptor(m_session));
    }

    /**
     * A null descriptor is replaced with a new one. Before the loader runs, the descriptor is
     * pointed at this job and marked replaceable.
     */
    public void replaceContentsFromFile(String path, SQRProgramDescriptor sd) throws com.garsaza.rm.ReportMartException
    {
        // new
        if (sd == null)
        {
            sd = new SQRProgramDescriptor(m_session);
        }
        sd.setReloadJob(this);
        sd.setReplaceable(true);

        SQRProgramLoader spl = new SQRProgramLoader(m_session, sd);
        spl.loadProgram(path);
    }

    /* get WRP file name */
    public String getClientFileName() throws ReportMartException
    {
        this.getFullContainer();
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        return version.getClientFilename();
    }

    /* get HTML Toc */
    public boolean getHTMLtoc() throws ReportMartException
    {
        return ((SQRProgram)this.getFullContainer()).getHTMLtoc();
    }

    /* set HTML Toc */
    public void setHTMLtoc(boolean newVal) throws ReportMartException
    {
        ((SQRProgram)this.getFullContainer()).setHTMLtoc(newVal);
        this.setVersionPropsChanged();
    }

    /* get HTML Output */
    public boolean getHTMLOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getHTMLFlag();
        return b;
    }

    /* set HTML Output */
    public void setHTMLOutput(boolean newVal) throws ReportMartException
    {
        // Like every setter here, this changes the cached first version and then records the
        // change with setVersionPropsChanged().
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setHTMLFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get BQD Output */
    public boolean getBQDOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getBQDFlag();
        return b;
    }

    /* set BQD Output */
    public void setBQDOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setBQDFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get CSV Output */
    public boolean getCSVOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getCSVFlag();
        return b;
    }

    /* set CSV Output */
    public void setCSVOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setCSVFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get HP Output */
    public boolean getHPOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getHPFlag();
        return b;
    }

    /* set HP Output */
    public void setHPOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setHPFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get LP Output */
    public boolean getLPOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getLPFlag();
        return b;
    }

    /* set LP Output */
    public void setLPOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setLPFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get PDF Output */
    public boolean getPDFOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getPDFFlag();
        return b;
    }

    /* set PDF Output */
    public void setPDFOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setPDFFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get Word Output */
    public boolean getWordOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getWordFlag();
        return b;
    }

    /* set Word Output */
    public void setWordOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setWordFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get Excel Output */
    public boolean getExcelOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getExcelFlag();
        return b;
    }

    /* set Excel Output */
    public void setExcelOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setExcelFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get PPT Output */
    public boolean getPPTOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getPPTFlag();
        return b;
    }

    /* set PPT Output */
    public void setPPTOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setPPTFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* get PS Output */
    public boolean getPSOutput() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        boolean b = spfopt.getPSFlag();
        return b;
    }

    /* set PS Output */
    public void setPSOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setPSFlag(newVal);
        this.setVersionPropsChanged();
    }

    /* set the SPF flags */
    public void setAllOutput(boolean newVal) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();

        // true turns every output format on; false turns all of them off.
        if (newVal)
        {
            spfopt.setAllOutputs();
        }
        else
        {
            spfopt.setNoOutputs();
        }

        this.setVersionPropsChanged();
    }

    /* set the command line options */
    public void setCommandLineOptions(String cmdLine) throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        spfopt.setCmdLineOptions(cmdLine);
        this.setVersionPropsChanged();
    }

    /* get the command line options */
    public String getCommandLineOptions() throws ReportMartException
    {
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        SPFOutputOptions spfopt = version.getSPFOutputOptions();
        String newFlags = spfopt.getCmdLineOptions();
        return newFlags;
    }

    /*
 * AskParameter methods
 */
    /**
     *   Get the Ask parameters that this object has. In an SQR object, this is an array of AskParameter objects.
     *   If no Ask parameters are used, an array of dimension zero is returned.
     *   @return the array of AskParameter objects
     *   @throws ReportMartException
     */
    public AskParameter[] getAskParameters() throws ReportMartException
    {
        // The array is built once from the first version's ask interface and cached in m_aParms.
        // Dynamic values are attached only outside XML generation.
        if (m_aParms == null)
        {
            SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
            InterfaceDefinition id = version.getAskInterfaceDefinition();

            // get the parts
            m_aParms = new AskParameter[id.size()];
            for (int i = 0, n = m_aParms.length; i < n; i += 1)
            {
                id.elementAt(i);
                m_aParms[i] = new AskParameter(m_session, id.elementAt(i));
                if (!this.inXML())
                {
                    setDynamicParameters(m_aParms[i]);
                }
            }

        }
        // During XML generation an empty parameter list is signalled with XMLGenerationException
        // instead of being returned.
        if (inXML() &&
        (m_aParms == null || m_aParms.length == 0))
            throw new XMLGenerationException();
        else
            return m_aParms;
    }

    public Parameter[] getParameters() throws ReportMartException
    {
        Parameter[] p = super.getParameters();

        // Dynamic values are attached on the first call only, guarded by m_setParms, and never
        // during XML generation. A null array from the superclass is returned as is and leaves the
        // flag unset.
        if ((!inXML() && p != null && m_setParms == false))
        {
            m_setParms = true;
            for (int i = 0; i < p.length; i++)
            {
                // set the value
                JobParameter ap = (JobParameter)p[i];
                setDynamicParameters(ap);
            }
        }

        return p;
    }

    /**
     * Dynamic values are fetched from the server once per object, using the job's stored database
     * user and password, and cached in m_dynVect. A failed fetch returns quietly and leaves the
     * cache null, so the next parameter triggers another fetch. Other exceptions are printed and
     * swallowed, so attaching dynamic values never makes parameter loading fail.
     */
    private void setDynamicParameters(JobParameter ap)
    {
        try
        {

            // get the dynamic parameters
            if (m_dynVect == null)
            {
                SQRProgramVersion cv = (SQRProgramVersion)this.__getContainerVersion()[0];
                String dbUser = this.getDBUserName();
                String dbPassword = this.getDBasePassword();
                try
                {
                    GetSQRDynamicParametersCommand SQRswcmd = new GetSQRDynamicParametersCommand(cv, dbUser, dbPassword);
                    m_dynVect = (ResultVector)m_session.submit(SQRswcmd);
                }
                catch (Exception ex)
                {
                    return; // no parameters - cant use it
                }
            }


            int nParams = m_dynVect.size();
            for (int i = 0; i < nParams; i++)
            {
                DynamicParameter dp = (DynamicParameter)m_dynVect.elementAt(i);
                // Names must match exactly. The first matching dynamic parameter wins, and values
                // already present on the parameter are never overwritten.
                if (ap.getName().equals(dp.getName()))
                {
                    // add in the values - 
                    if (ap.m_values == null)
                    {
                        ap.m_values = new String[dp.size()];
                        for (int j = 0; j < dp.size(); j++)
                        {
                            ap.m_values[j] = (String)dp.elementAt(j);
                        }
                    }
                    break;
                }// end if name check
            }// end parms
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     *   Set the Ask Parameters for this SQR object with an array of strings that can be used to pass
     *   any prompted inputs when the SQR runs. This is useful when an SQR is created for a client from an SQR
     *   that is defined for all processes to use.
     *   <p>
     *   For example, if you defined the SQR expression to use the first dollar parm for a user name
     *   and the second for a job name, you could create a special SQR for each user as:
     *   <pre>
     *   Session&nbsp;session&nbsp;=&nbsp;Session.createSession();
     *       session.login(&quot;sampleuser&quot;, &quot;samplepwd&quot;);
     *       JobFactory&nbsp;jf&nbsp;=&nbsp;session.getJobFactory();
     *       for (int i = 0; i &lt; nodes, i++)
     *        { <br>
     *          SQRJob anSQR = (SQRJob)jf.newJob(ObjectType.getSQR(session));
     *          anSQR.setName(&quot;SQRRunFor&quot; + node.getName());
     *          SQRJob.setCompany(session.getUserCompany);
     *          anSQR.setCategory(node);
     *          SQRJob.setSetAskParameters(new String[] {node.getName(), &quot;NONE&quot;});
     * 	       }
     * </pre>
     *
     *   @param parms array of strings containing the parameter values.
     *   @throws ReportMartException
     */
    public void setAskParameters(String[] parms) throws ReportMartException
    {
        // Each string becomes a new ask parameter whose sequence number is its 0-based position,
        // with an empty default, modifiable and without validation. For example {"east", "NONE"}
        // gives sequence numbers 0 and 1. A null array is rejected with JOB_003; an empty array
        // clears all ask parameters.
        if (parms == null)
            throw new ReportMartException("JOB_003");

        // clone
        AskParameter[] apl = new AskParameter[parms.length];
        {
            for (int i = 0; i < parms.length; i += 1)
            {
                // create a variable and change attributes
                apl[i] = new AskParameter(m_session, (String)parms[i]);
                apl[i].setSequenceNumber(i);
                apl[i].setDefaultValue("");
                apl[i].setModifiable(true);
                apl[i].clearValidationType();
            }
        }
        this.setAskParameters(apl);
    }

    /**
      *   Set the Ask Parameters for this SQR object with an array of AskParameter objects.
      * @param apl array of AskParameter objects.
      * @throws ReportMartException
      */
    public void setAskParameters(AskParameter[] apl) throws ReportMartException
    {
        // All existing ask parameters of the first version are removed first; a null array leaves
        // the list empty.
        SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];
        InterfaceDefinition id = version.getAskInterfaceDefinition();
        id.removeAllElements();
        if (apl != null)
        {
            for (int i = 0; i < apl.length; i += 1)
                id.addElement(apl[i].getParameterObject());
        }
        // set the props changed
        this.setVersionPropsChanged();
    }

    /***********************************************************
     * Compile                                                 *
     ***********************************************************/
    /**
      *   Implementation of Compile
      */
    public boolean isCompiled() throws ReportMartException
    {
        boolean isCompiled = false;
        // Reports the compile state of the cached first version only.
        SQRProgramVersion programVersion = (SQRProgramVersion)this.__getContainerVersion()[0];
        isCompiled = programVersion.isCompiled();
        return isCompiled;
    }

    /**
     * The ask interface of the first version is replaced by the BaseParameter entries in data, so
     * data must not be null. A null or empty flags string leaves the stored flags as they are, and
     * a null user or password leaves the stored value. update() runs before the compile command,
     * so the new parameters, flags and credentials are saved first.
     */
    boolean compile(Vector data, String flags, String dbUser, String dbPass) throws ReportMartException
    {
        boolean success = false;

        try
        {
            // get the latest version
            SQRProgramVersion programVersion = (SQRProgramVersion)this.__getContainerVersion()[0];

            // update the parameters - first remove them
            InterfaceDefinition id = programVersion.getAskInterfaceDefinition();
            id.removeAllElements();

            // add in the new ones
            for (int i = 0; i < data.size(); i++)
            {
                id.addElement(((BaseParameter)data.elementAt(i)).getParameterObject());
            }

            // set props
            if (flags != null && flags.length() > 0)
            {
                this.setFlags(flags);
            }

            if (dbUser != null)
            {
                this.setDBUserName(dbUser);
            }

            if (dbPass != null)
            {
                this.setDBPassword(dbPass);
            }

            // update mapping
            this.update();

            // compile
            CompileSQRProgramCommand cspc = new CompileSQRProgramCommand(programVersion);
            // Compilation counts as successful only when the returned status is exactly 0; any
            // other status gives false rather than an exception.
            boolean res = ((ResultStatusAndStream)m_session.submit(cspc)).getStatus() == 0 ? true : false;
            if (res == true)
                return true;
            else
                return false;
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    /*
   **********************************************************
      * Custom Form Methods                                     *
      ***********************************************************/
    /**
     * Set the custom HTML form; the first object must be an SQR HTML form,
     * the rest are added as additional layout files.
     */
    public void setCustomForm(DataObject[] object) throws ReportMartException
    {
        // A null or empty array changes nothing. The first element must be an SQR HTML form;
        // otherwise an exception is thrown before the current layout file is removed. Every
        // further element is added as an additional layout file.
        if (object == null)
            return;

        try
        {
            SQRProgramVersion v = (SQRProgramVersion)this.__getContainerVersion()[0];

            if (object.length > 0)
            {

                try
                {
                    // get the html layout file
                    HTMLLayoutFile hlf = v.getHTMLLayoutFile();
                    DataObject dataObject = null;
                    if (RM.getDebug())
                    {
                        System.out.println("ObjectType:\t" + object[0].getObjectType().getMimeType());
                    }
                    if (object[0].getObjectType().isSQRHTMLForm())
                    {
                        // set it 
                        hlf.removeHTMLLayoutFile();
                        dataObject = object[0];
                        hlf.setHTMLFile((DataContainer)((DataObjectImpl)dataObject).getContainer());
                    }
                    else
                    {
                        throw new ReportMartException("ObjectType must be of SQRHTMLForm Type");
                    }

                    // see if there are additional child
                    for (int i = 1; i < object.length; i += 1)
                    {
                        hlf.addElement((DataContainer)((DataObjectImpl)object[i]).getContainer());
                    } // end for
                    // set the props changed
                    this.setVersionPropsChanged();
                }
                catch (Exception ex)
                {
                    // Failures are logged under REP_016 and rethrown wrapped; the outer handler
                    // passes a ReportMartException through unchanged.
                    log.warn((Object)"REP_016", new String[] { "SQRProgramLoader#customform", ex.getMessage()});
                    throw new ReportMartException(ex);
                }
            }

        }
        catch (Exception ex)
        {
            if (ex instanceof ReportMartException)
                throw (ReportMartException)ex;
            throw new ReportMartException(ex);
        }
    }

    /**
     * Get the custom form files of this SQR object.
     */
    public DataObject[] getCustomForm() throws ReportMartException
    {
        // get the identifier list
        ObjectID[] idl = this.getCustomForms();

        DataObject[] aObj = new DataObject[idl.length];
        for (int i = 0; i < idl.length; i++)
        {
            aObj[i] = (DataObject)((RepositoryImpl)m_session.getRepository()).getObjectByID(idl[i]);
        }
        // During XML generation an empty list is signalled with XMLGenerationException.
        if (inXML() && aObj.length == 0)
            throw new XMLGenerationException();
        // return
        return aObj;
    }

    public DataObject getINIFile() throws ReportMartException
    {
        SQRProgramVersion v = (SQRProgramVersion)this.__getContainerVersion()[0];

        // get it
        Identifier id = v.getINIFile();
        // see if it exists
        if (id != null)
        {
            // get it
            return (DataObject)((RepositoryImpl)m_session.getRepository()).getObjectByID(id.toString());
        }
        else
        {
            // Null means the first version has no INI file.
            return null;
        }
    }

    /**
      *	Set the SQR INI file
      */
    public void setINIFile(String iniPath) throws ReportMartException
    {
        // A null path removes the INI file. Otherwise the file at the path is loaded as an SQR INI
        // data object and set on the first version.
        ObjectType iniot = ObjectType.getSQRINI(m_session);
        SQRProgramVersion v = (SQRProgramVersion)this.__getContainerVersion()[0];
        if (iniPath != null)
        {
            // get this - will throw an exception if can't load it
            DataObject doi = m_session.getRepository().loadDataObject(null, null, iniot, iniPath);
            DataContainer di = (DataContainer)((DataObjectImpl)doi).getContainer();
            v.setINIFile(di);
        }
        else
        {
            v.setINIFile(null);
        }
        this.setVersionPropsChanged();
    }

    /**
      * Sets the extension property RequireDBInfo to the value given
      * @throws ReportMartException
      */
    public void setDBInfoRequired(boolean b) throws ReportMartException
    {
        ((SQRProgram)this.getFullContainer()).setDBInfoRequiredFlag(b);
        this.setVersionPropsChanged();
    }

    /**
      * Returns true or false for the DBInfoRequired extension property
      * @return boolean
      * @throws ReportMartException
      */
    public boolean isDBInfoRequired() throws ReportMartException
    {
        return ((SQRProgram)this.getFullContainer()).getDBInfoRequiredFlag();
    }

    /**
      * Returns the SQR Subservice by name, without the database information.
      * @return the name of the SQR Subservice
     */
    public String getSubservice() throws ReportMartException
    {
        // Formatted without the database part; getSubserviceDb() includes it.
        String m_subService = SQRSubserviceImpl.toString(((SQRProgram)this.getFullContainer()).getSubService(), false);
        return m_subService;
    }

    /**
     * Sets the SQR Subservice by name.  The string is expected in the form:
     * {operating system name}:{ENGINE}
     * 
     */
    public void setSubservice(String sso) throws ReportMartException
    {
        // now to look up these values
        SQRSubService sss = findSQRSubService(sso, false);
        // findSQRSubService() throws when nothing matches, so an unknown name stops there with
        // "unable to locate an SQRSubService".
        if (sss == null)
        {
            throw new ReportMartException("No SQRSubService Created in the Portal");
        }
        else
        {
            ((SQRProgram)this.__getInternalSQR()).setSubService(sss);
            this.setVersionPropsChanged();
        }
    }

    /**
     * Returns the SQR Sub service by name, including the database information.
     * 
     */
    public String getSubserviceDb() throws ReportMartException
    {
        String m_subServiceDb = SQRSubserviceImpl.toString(((SQRProgram)this.getFullContainer()).getSubService(), true);
        return m_subServiceDb;
    }

    /** 
     * This method is used to set the Subservice with DB information.  The string is expected
     * in the form: {operating system name}:{ENGINE}:{DB-type}
     */
    public void setSubserviceDb(String s) throws ReportMartException
    {
        // now to look up these values
        SQRSubService sss = findSQRSubService(s, true);
        if (sss == null)
        {
            throw new ReportMartException("No SQRSubService Created in the Portal");
        }
        else
        {
            ((SQRProgram)this.__getInternalSQR()).setSubService(sss);
            this.setVersionPropsChanged();
        }
    }

    /**
     * Returns true if the sqr is setting secure mode otherwise false
     * 
     */
    public boolean isSecure() throws ReportMartException
    {
        boolean isSecure = ((SQRProgram)this.getFullContainer()).getSecureMode();
        return isSecure;
    }

    /**
     * Sets the secure mode of the sqr.
     * 
     */
    void setSecure(boolean newVal) throws ReportMartException
    {
        ((SQRProgram)this.getFullContainer()).setSecureMode(newVal);
        // Secure mode is recorded with setPropsChanged(), not with the version-level
        // setVersionPropsChanged() used by the other setters.
        this.setPropsChanged();
    }

    /**
     * The superclass's methods are registered first, then this class's.
     */
    public void extractMethods(XMLContext cxt)
    {
        super.extractMethods(cxt);
        cxt.extractMethods(SQRJobImpl.class);
    }

    /**
     * The string is split on ':' and must hold exactly two tokens, or three when includeDatabase
     * is true. Too few tokens make StringTokenizer throw NoSuchElementException before the try
     * block; too many give a ReportMartException. For example "os1:eng1" is valid only with
     * includeDatabase false.
     */
    private SQRSubService findSQRSubService(String s, boolean includeDatabase) throws ReportMartException
    {
        StringTokenizer st = new StringTokenizer(s, ":");
        String os = st.nextToken();
        String es = st.nextToken();
        String dbt = null;
        if (includeDatabase)
        {
            dbt = st.nextToken();
        }
        if (st.hasMoreElements())
        {
            throw new ReportMartException("Sub Service string has more tokens than expected");
        }
        // General, needed to lookup values
        SQRSubService sSS = null;
        ListSQRSubServicesCommand lsqrSubServicesCommand;
        ResultVector list;
        // needed for lookup
        try
        {
            lsqrSubServicesCommand = new ListSQRSubServicesCommand();

            // submit it
            list = (ResultVector)m_session.submit(lsqrSubServicesCommand);

            // Find and set Sub Service to SQR
            // loop through until it matches
            for (int i = 0; i < list.size(); i++)
            {
                SQRSubService returnedSS = (SQRSubService)list.elementAt(i);
                String x = SQRSubserviceImpl.toString(returnedSS, includeDatabase);
                // The whole input is compared case-insensitively with each subservice's string
                // form, so the tokenizing above only checks the shape. The method returns a
                // non-null match or throws.
                if (s.equalsIgnoreCase(x))
                {
                    sSS = returnedSS;
                    break;
                }
            }
            if (sSS == null)
            {
                throw new ReportMartException("unable to locate an SQRSubService");
            }
        }
        catch (Exception exc)
        {
            // Any exception raised in the lookup leaves as a ReportMartException; an existing one
            // is rethrown unchanged.
            exc.fillInStackTrace();
            if (!(exc instanceof ReportMartException))
            {
                throw new ReportMartException(exc);
            }
            else
            {
                throw (ReportMartException)exc;
            }
        }
        return sSS;
    }

    /*
 * Prints the SQR program
 */
    public void print() throws ReportMartException
    {
        __getInternalSQR().print();
    }

    /**
     * Execute an SQR Job and run it asynchronously.
     * <p>
     * @param askValues array of strings containing values to pass for prompted values.
     * @param options string containing override options to pass to the SQR Engine.
     * @param dbUser name of the database user.
     * @param dbPass password of the database user.
     * @param outputLocation address of the location on the server you want to save the job.
     * @return a handle to the running job.
     * @throws ReportMartException
     */
    public AsynchronousJobHandle executeBackground(String[] askValues, String options, String dbUser, String dbPass, String outputLocation) throws ReportMartException
    {
        // Same category switch and restore as execute(). Parameters are populated on the program
        // that owns the cached first version. The run command is wrapped in an async factory
        // command, so the call returns a handle without waiting for the run.
        Category oldC = m_session.getActiveCategory();
        m_session.setActiveCategory(this.getParentCategory());
        try
        {
            // get the latest version
            SQRProgramVersion version = (SQRProgramVersion)this.__getContainerVersion()[0];

            Program parent = (Program)version.getVersionable();
            populateParameters(parent, askValues, options, dbUser, dbPass, outputLocation);

            // ref
            RunSQRProgramCommand rprpc = new RunSQRProgramCommand(version);
            RunAsyncJobFactoryCommand ajfc = new RunAsyncJobFactoryCommand(rprpc);
            AsyncJobHandle ajh = (AsyncJobHandle)m_session.submit(ajfc);
            return new AsynchronousJobHandleImpl(m_session, ajh);

        }
        catch (Exception ex)
        {
            if (ex instanceof ReportMartException)
                throw (ReportMartException)ex;
            else
                throw new ReportMartException(ex);
        }
        finally
        {
            m_session.setActiveCategory(oldC);
        }
    }
}
