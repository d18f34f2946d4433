package com.garsaza.rm;

import com.garsaza.transformer.ChangeFileExtensionPropertiesCommand;
import com.garsaza.transformer.ChangeMetaTypePropertiesCommand;
import com.garsaza.transformer.CreateFileExtensionCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.FileExtension;
import com.garsaza.transformer.GetFileExtensionCommand;
import com.garsaza.transformer.GetMetaTypeCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MetaTypeList;

/**
 * Wraps one repository meta type and exposes it as an object type. Setters only change the wrapped
 * meta type and mark it dirty; nothing reaches the repository until update() is called. Most type
 * predicates refuse to run while XML is being generated.
 */
public class ObjectType extends RMBaseImpl implements ObjectTypeInfo, Updateable {
    static String PDF_TYPE = "application/pdf";
    static String SPS_TYPE = "application/powersqribe";
    static String CSV_TYPE = "application/csv";
    static String BQD_TYPE = "application/x-brioquerydata";
    static String HP_TYPE = "application/line_printer";
    static String JS_TYPE = "application/x-javascript";
    static String UNKNOWN = "unknown";

    /**
     * Flag number recorded in m_flags when a setter has changed the meta type's properties;
     * update() reads it to decide whether to submit a change command.
     */
    protected static final int FLAG_PROPS_CHANGED = 2;

    /**
     * The highest flag number this class uses. Any further flag in a subclass should take a number
     * above it so it does not collide with FLAG_PROPS_CHANGED.
     */
    protected static final int FLAG_LAST = FLAG_PROPS_CHANGED;

    boolean isPropsChanged() {
        return m_flags.isSet(FLAG_PROPS_CHANGED);
    }

    void setPropsChanged() {
        m_flags.set(FLAG_PROPS_CHANGED);
    }

    void clearPropsChanged() {
        m_flags.clear(FLAG_PROPS_CHANGED);
    }

    protected Session m_session;

    /**
     * Protected, so callers get instances from the static lookups. Each lookup builds a new
     * wrapper, even for the same meta type.
     */
    protected ObjectType(Session sess, MetaType type) {
        super(type);
        m_session = sess;
    }

    /**
     * Returns an ObjectType instance associated with SQR Programs in the Brio repository.
     */
    public static ObjectType getSQRProgram(Session sess) throws ReportMartException {
        // Each of these lookups fetches a meta type by its name and returns null when the
        // repository has no meta type of that name. Some names are mime types and some, such as
        // "Category" or "OCEFile", are plain type names.
        return getFromMimeType(sess, "application/x-SQR");
    }

    /**
     * Returns an ObjectType instance associated with Adobe PDF files in the Brio repository.
     */
    public static ObjectType getAdobePDF(Session sess) throws ReportMartException {
        return getFromMimeType(sess, PDF_TYPE);
    }

    /**
     * Returns an ObjectType instance associated with Binary Data files in the Brio repository.
     */
    public static ObjectType getBinaryFile(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "binary/datafile");
    }

    /**
     * Returns an ObjectType instance associated with CSV files in the Brio repository.
     */
    public static ObjectType getCSV(Session sess) throws ReportMartException {
        return getFromMimeType(sess, CSV_TYPE);
    }

    /**
     * Returns an ObjectType instance associated with BQD files in the Brio repository.
     */
    public static ObjectType getBQD(Session sess) throws ReportMartException {
        return getFromMimeType(sess, BQD_TYPE);
    }

    /**
     * Returns an ObjectType instance associated with Data files in the Brio repository.
     */
    public static ObjectType getDataFile(Session sess) throws ReportMartException {
        // This name is not in mime form; it is passed to the repository exactly as written.
        return getFromMimeType(sess, "DataContainer");
    }

    /**
     * Returns an ObjectType instance associated with EPS files in the Brio repository.
     */
    public static ObjectType getEPS(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "image/eps");
    }

    /**
     * Returns an ObjectType instance associated with BMP files in the Brio repository.
     */
    public static ObjectType getBMP(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "image/bmp");
    }

    /**
     * Returns an ObjectType instance associated with Brio files in the Brio repository.
     */
    public static ObjectType getBrio(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/x-brioquery");
    }

    /**
     * Returns an ObjectType instance associated with Folders in the Brio repository.
     */
    public static ObjectType getCategory(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "Category");
    }

    /**
     * Returns an ObjectType instance associated with Cold Files in the Brio repository.
     */
    public static ObjectType getOCE(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "OCEFile");
    }

    /**
     * Returns an ObjectType instance associated with BrioQuery Documents in the Brio repository.
     */
    public static ObjectType getBQYDoc(Session sess) throws ReportMartException {
        // Resolves the same name as getBrio, so both lookups return wrappers for the same meta
        // type.
        return getFromMimeType(sess, "application/x-brioquery");
    }

    /**
     * Returns an ObjectType instance associated with BrioQuery Jobs in the Brio repository.
     */
    public static ObjectType getBQYJob(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "BrioQueryJob");
    }

    /**
     * Returns an ObjectType instance associated with Exported BrioQuery Documents in the Brio repository.
     */
    public static ObjectType getBQYOutputCollection(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "BrioQueryOutputCollection");
    }

    /**
     * Returns an ObjectType instance associated with GIF files in the Brio repository.
     */
    public static ObjectType getGIF(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "image/gif");
    }

    /**
     * Returns an ObjectType instance associated with line printer files in the Brio repository.
     */
    public static ObjectType getHP(Session sess) throws ReportMartException {
        return getFromMimeType(sess, HP_TYPE);
    }

    /**
     * Returns an ObjectType instance associated with JavaScript files in the Brio repository.
     */
    public static ObjectType getJavaScript(Session sess) throws ReportMartException {
        return getFromMimeType(sess, JS_TYPE);
    }

    /**
     * Returns an ObjectType instance associated with html files in the Brio repository.
     */
    public static ObjectType getHTML(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/html");
    }

    /**
     * Returns an ObjectType instance associated with PowerGARSAZA files in the Brio repository.
     */
    public static ObjectType getPowerGARSAZA(Session sess) throws ReportMartException {
        return getFromMimeType(sess, SPS_TYPE);
    }

    /**
     * Returns an ObjectType instance associated with SQR Html frame files in the Brio repository.
     */
    public static ObjectType getSQRHtmlFrame(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/html-frame");
    }

    /**
     * Returns an ObjectType instance associated with SQR Html Form files in the Brio repository.
     */
    public static ObjectType getSQRHtmlForm(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/html-layout");
    }

    /**
     * Returns an ObjectType instance associated with SQR Include files in the Brio repository.
     */
    public static ObjectType getSQRInclude(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/includefile");
    }

    /**
     * Returns an ObjectType instance associated with SQR INI files in the Brio repository.
     */
    public static ObjectType getSQRINI(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/inifile");
    }

    /**
     * Returns an ObjectType instance associated with JPEG files in the Brio repository.
     */
    public static ObjectType getJPEG(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "image/jpeg");
    }

    /**
     * Returns an ObjectType instance associated with SQR output files in the Brio repository.
     */
    public static ObjectType getListing(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/listing");
    }

    /**
     * Returns an ObjectType instance associated with SQR logs in the Brio repository.
     */
    public static ObjectType getLogFile(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/logfile");
    }

    /**
     * Returns an ObjectType instance associated with MS Excel files in the Brio repository.
     */
    public static ObjectType getMSExcel(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/vnd.ms-excel");
    }

    /**
     * Returns an ObjectType instance associated with MS Power Point files in the Brio repository.
     */
    public static ObjectType getMSPowerPoint(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/vnd.ms-powerpoint");
    }

    /**
     * Returns an ObjectType instance associated with MS Project files in the Brio repository.
     */
    public static ObjectType getMSProject(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/msproject");
    }

    /**
     * Returns an ObjectType instance associated with MS Word files in the Brio repository.
     */
    public static ObjectType getMSWord(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/msword");
    }

    /**
     * Returns an ObjectType instance associated with PostScript files in the Brio repository.
     */
    public static ObjectType getPostScript(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/postscript");
    }

    /**
     * Returns an ObjectType instance associated with RTF files in the Brio repository.
     */
    public static ObjectType getRTF(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/rtf");
    }

    /**
     * Returns an ObjectType instance associated with SPF files in the Brio repository.
     */
    public static ObjectType getSPF(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/sqr_viewer");
    }

    /**
     * Returns an ObjectType instance associated with SPF Sets in the Brio repository.
     */
    public static ObjectType getSPFSet(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "SPFFileCollection");
    }

    /**
     * Returns an ObjectType instance associated with SQR Program Output in the Brio repository.
     */
    public static ObjectType getSQRProgramOutput(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "SQRProgramOutput");
    }

    /**
     * Returns an ObjectType instance associated with Output Collections in the Brio repository.
     */
    public static ObjectType getOutputCollection(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "OutputCollection");
    }

    /**
     * Returns an ObjectType instance associated with Standard Output in the Brio repository.
     */
    public static ObjectType getStandardOutput(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "StandardOutput");
    }

    /**
     * Returns an ObjectType instance associated with Standard Error in the Brio repository.
     */
    public static ObjectType getStandardError(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "StandardError");
    }

    /**
     * Returns an ObjectType instance associated with XML files in the Brio repository.
     */
    public static ObjectType getXML(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "text/xml");
    }

    /**
     * Returns an ObjectType instance associated with unknown files in the Brio repository.
     */
    public static ObjectType getUnknown(Session sess) throws ReportMartException {
        return getFromMimeType(sess, UNKNOWN);
    }

    /**
     * Returns an ObjectType instance associated with ZIP files in the Brio repository.
     */
    public static ObjectType getZip(Session sess) throws ReportMartException {
        return getFromMimeType(sess, "application/x-zip-compressed");
    }

    /**
     * In XML generation this throws only when the type is inline; a non-inline type still answers.
     */
    public boolean isBuiltin() {
        if (inXML() && isInline())
            throw new XMLGenerationException();
        // A wrapper with no persistent meta type counts as builtin.
        if (getPersistent() == null)
            return true;
        else
            return ((MetaType) getPersistent()).isBuiltin();
    }

    /**
     * Like most of the predicates below, this throws XMLGenerationException whenever XML
     * generation is active, not only for inline types.
     */
    public boolean isAdobePDF() {
        if (inXML()) throw new XMLGenerationException();
        // Compares against the trimmed meta type name, so a stored name of "application/pdf "
        // still matches PDF_TYPE.
        return getMimeType().equals(PDF_TYPE);
    }

    public boolean isCSV() {
        if (inXML()) throw new XMLGenerationException();
        return getMimeType().equals(CSV_TYPE);
    }

    public boolean isCategory() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isFolder((MetaType) getPersistent());
    }

    public boolean isHP() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isHP((MetaType) getPersistent());
    }

    public boolean isHTML() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isHTML((MetaType) getPersistent());
    }

    public boolean isJavaScript() {
        if (inXML()) throw new XMLGenerationException();
        return getMimeType().equals(JS_TYPE);
    }

    public boolean isSQRHTMLForm() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isHTMLLayout((MetaType) getPersistent());
    }

    public boolean isListing() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isListing((MetaType) getPersistent());
    }

    public boolean isPostScript() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isPostScript((MetaType) getPersistent());
    }

    public boolean isPowerGARSAZA() {
        if (inXML()) throw new XMLGenerationException();
        return getMimeType().equals(SPS_TYPE);
    }

    public boolean isSPF() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isSPF((MetaType) getPersistent());
    }

    public boolean isSPFSet() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isSPFFileOutputCollection((MetaType) getPersistent());
    }

    public boolean isData() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isDataContainer((MetaType) getPersistent());
    }

    public boolean isSQRHTMLFrame() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isHTMLFrame((MetaType) getPersistent());
    }

    public boolean isSQRInclude() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isInclude((MetaType) getPersistent());
    }

    public boolean isSQRINI() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isINI((MetaType) getPersistent());
    }

    public boolean isLogFile() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isLog((MetaType) getPersistent());
    }

    public boolean isSQRProgram() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isSQRProgram((MetaType) getPersistent());
    }

    public boolean isSQRProgramOutput() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isSQRProgramOutput((MetaType) getPersistent());
    }

    public boolean isOutputCollection() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isOutputCollection((MetaType) getPersistent());
    }

    public boolean isBinaryFile() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBinaryDataFile((MetaType) getPersistent());
    }

    public boolean isMSWord() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isMSWord((MetaType) getPersistent());
    }

    public boolean isMSExcel() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isMSExcel((MetaType) getPersistent());
    }

    public boolean isMSPowerPoint() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isMSPowerPoint((MetaType) getPersistent());
    }

    public boolean isMSProject() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isMSProject((MetaType) getPersistent());
    }

    public boolean isJPEG() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isJPEG((MetaType) getPersistent());
    }

    public boolean isBrio() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBrio((MetaType) getPersistent());
    }

    public boolean isRTF() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isRTF((MetaType) getPersistent());
    }

    public boolean isGIF() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isGIF((MetaType) getPersistent());
    }

    public boolean isBMP() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBitmap((MetaType) getPersistent());
    }

    public boolean isEPS() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isEPS((MetaType) getPersistent());
    }

    public boolean isOCE() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isOCEFile((MetaType) getPersistent());
    }

    public boolean isBQYDoc() {
        // Uses the same MetaType test as isBrio, so isBrio and isBQYDoc always agree.
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBrio((MetaType) getPersistent());
    }

    public boolean isBQYJob() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBrioQueryJob((MetaType) getPersistent());
    }

    public boolean isBQYOutputCollection() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBrioQueryOutputCollection((MetaType) getPersistent());
    }

    public boolean isBrioQueryXML() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isBrioQueryXML((MetaType) getPersistent());
    }

    public boolean isStandardOutput() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isStandardOutput((MetaType) getPersistent());
    }

    public boolean isStandardError() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isStandardError((MetaType) getPersistent());
    }

    public boolean isXML() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isXML((MetaType) getPersistent());
    }

    public boolean isUnknown() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isUnknown((MetaType) getPersistent());
    }

    public boolean isZip() {
        if (inXML()) throw new XMLGenerationException();
        return MetaType.isZip((MetaType) getPersistent());
    }

    /**
     * Returns the meta type of this object
     */
    public MetaType getMetaType() {
        if (inXML()) throw new XMLGenerationException();
        return (MetaType) getPersistent();
    }

    /**
     * Package-level twin of getMetaType with the same XML guard and result.
     */
    MetaType getInternalMetaType() {
        if (inXML()) throw new XMLGenerationException();
        return (MetaType) getPersistent();
    }

    /**
     * Adds an associated extension to the ObjectType instance.
     *
     * @param extension The extension to add to the object type instance.
     * @param primary   The 'extension' is the primary or default file extension for this object type.
     * @throws ReportMartException
     */
    public void addAssociatedExtension(String extension, boolean primary) throws ReportMartException {
        try {
            // Looks up the extension exactly as given; unlike getFromExtension, a leading '.' is
            // not stripped here.
            FileExtension ext = (FileExtension) m_session.submit(new GetFileExtensionCommand(extension));

            // An unknown extension is created already mapped to this meta type, and that branch
            // submits no further command.
            if (ext == null) {
                ext = (FileExtension) m_session.submit(new CreateFileExtensionCommand(extension, (MetaType) getPersistent()));
            } else {
                // has the mapping been done yet?
                MetaTypeList mtl = ext.getMetaTypeList();


                // Meta types are matched by name, not by reference. The matching entry may be a
                // different MetaType instance from the one this wrapper holds.
                boolean found = false;
                for (int i = 0; i < mtl.size(); i++) {
                    if (((MetaType) mtl.elementAt(i)).getName().equals(((MetaType) getPersistent()).getName())) {
                        found = true;
                        break;
                    }
                }

                // The type is added only when it is absent, so calling this twice for the same
                // extension does not list the type twice.
                if (!found)
                    mtl.addElement((MetaType) getPersistent());

                // With primary false, any existing primary mapping on the extension is left
                // unchanged.
                if (primary)
                    ext.setPrimary((MetaType) getPersistent());


                // Writes the changed list and primary setting back at once. Unlike the setters,
                // this does not wait for update().
                m_session.submit(new ChangeFileExtensionPropertiesCommand(ext));
            }
        } catch (Exception e) {
            // Every failure, including the repository's own exceptions, reaches the caller as
            // ReportMartException.
            throw new ReportMartException(e);
        }
    }

    /**
     * Returns the data object which is the icon representing this object type
     *
     * @return the data object which is the icon representing this object type or null if there is no icon defined
     * @throws ReportMartException
     */
    public DataObject getIcon() throws ReportMartException {
        try {
            // When the meta type has no icon, getIcon() yields null and toString() throws
            // NullPointerException. The handler below turns that case into a null return.
            return (DataObject) ((RepositoryImpl) m_session.getRepository())
                    .getObjectByID(((MetaType) getPersistent()).getIcon().toString());
        } catch (NullPointerException e) {
            // Any NullPointerException raised inside the lookup leads to this null, not only the
            // missing-icon case.
            return null;
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Defines the icon represented by a data object which should be used to represent this object type.  Setting
     * to null will cause icon to be removed.
     *
     * @param icon The icon object to set
     * @throws ReportMartException
     */
    public void setIcon(DataObject icon) throws ReportMartException {
        DataContainer dc = null;
        if (icon != null) {
            // The meta type stores the icon's full data container, not the DataObject wrapper. A
            // null icon leaves dc null, which clears the icon.
            dc = (DataContainer) ((DataObjectImpl) icon).getFullContainer();
        }

        ((MetaType) getPersistent()).setIcon(dc);
        // Only marks the change; the repository sees the new icon after update().
        setPropsChanged();
    }

    /**
     * Removes the icon from this object type
     *
     * @throws ReportMartException
     */
    public void removeIcon() throws ReportMartException {
        setIcon((DataObject) null);
        setPropsChanged();
    }

    /**
     * Returns the mime type for this object type
     */
    public String getMimeType() {
        // Trimmed so that names padded by the repository still compare equal to the mime constants
        // above.
        return ((MetaType) getPersistent()).getName().trim();
    }

    /**
     * Returns the directory of the files associated with this object type if one is defined. If the object type is defined within
     * an XML document and one is not defined (a configuration error) an XMLGenerationException will be thrown.
     */
    public String getDirectory() {
        String directory = ((MetaType) getPersistent()).getDirectory();
        // Outside XML generation the stored value is returned as is, including null or blank.
        if (!inXML())
            return directory;
        // Inside XML generation a missing or blank directory is treated as a configuration error.
        if (directory == null || directory.trim().equals(""))
            throw new XMLGenerationException();
        return directory;
    }

    /**
     * Define the directory for the files associated with this meta type.
     *
     * @param path Physical path of directory
     * @throws ReportMartException
     */
    public void setDirectory(String path) throws ReportMartException {
        ((MetaType) getPersistent()).setDirectory(path);
        // Like every setter here, this only marks the change; call update() to persist it.
        setPropsChanged();
    }

    /**
     * Returns the description of this object type which is used in human interfaces
     */
    public String getDescription() {
        // Blocked only for inline types during XML generation, matching isBuiltin rather than the
        // type predicates.
        if (inXML() && isInline())
            throw new XMLGenerationException();

        return ((MetaType) getPersistent()).getDescription();
    }

    /**
     * Defines the description which is used in human interfaces
     *
     * @param desc Description to set
     */
    public void setDescription(String desc) throws ReportMartException {
        ((MetaType) getPersistent()).setDescription(desc);
        setPropsChanged();
    }

    /**
     * Defines whether objects with this object type cause their data to be stored internally in the repository.
     *
     * @param inline true if the object's data should be stored within the repository
     */
    public void setInline(boolean inline) throws ReportMartException {
        ((MetaType) getPersistent()).setInlined(inline);
        setPropsChanged();
    }

    /**
     * Returns whether objects with this object type cause their data to be stored internally in the repository.
     */
    public boolean getInline() throws ReportMartException {
        return ((MetaType) getPersistent()).getInlined();
    }

    public boolean getActiveFlag() {
        return ((MetaType) getPersistent()).getActiveFlag();
    }

    /**
     * Sets the active flag for this object type.
     *
     * @param active
     * @throws ReportMartException
     */
    public void setActiveFlag(boolean active) throws ReportMartException {
        ((MetaType) getPersistent()).setActiveFlag(active);
        setPropsChanged();
    }

    /**
     * Get the meta type instance based on a mime type
     */
    public static ObjectType getFromMimeType(Session s, String type) throws ReportMartException {
        try {
            MetaType mt = (MetaType) s.submit(new GetMetaTypeCommand(type));
            // A name with no matching meta type gives null, not an exception.
            if (mt == null)
                return null;

            return new ObjectType(s, mt);
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Returns an array of object types for the specified file extension
     */
    public static ObjectType[] getFromExtension(Session s, String extension) throws ReportMartException {
        try {
            // if extension starts with a '.', remove it so it isn't passed to
            // the repository system
            if (extension.startsWith(".")) {
                // Only one leading dot is removed: ".pdf" becomes "pdf", while "..pdf" becomes
                // ".pdf".
                extension = extension.substring(1);
            }

            FileExtension ext = (FileExtension) s.submit(new GetFileExtensionCommand(extension));
            // Returns null, not an empty array, when the extension is not known.
            if (ext == null)
                return null;


            MetaTypeList mtl = ext.getMetaTypeList();
            // The array has one entry per meta type mapped to the extension, in the order of the
            // extension's list.
            ObjectType ret[] = new ObjectType[mtl.size()];


            for (int i = 0; i < mtl.size(); i++) {
                ret[i] = new ObjectType(s, (MetaType) mtl.elementAt(i));
            }

            return ret;
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Infers the object type from a filename. It is based on the mapping defined for the primary object type
     */
    public static ObjectType getForFileName(Session s, String filename) throws ReportMartException {
        // Surrounding blanks are trimmed first, so a name made only of spaces is rejected like
        // null.
        if (filename == null || (filename = filename.trim()).equals(""))
            throw new ReportMartException("PARM_NULL", "fileName");

        try {
            // Used when the name has no dot at all, e.g. "README" is looked up as "html".
            String extension = "html";

            // The last dot decides the extension: "report.final.pdf" gives "pdf", and a trailing
            // dot as in "report." gives an empty extension.
            int ind = filename.lastIndexOf(".");

            if (ind != -1)
                extension = filename.substring(ind + 1);

            // Takes the first mapped type. An unknown extension gives a null array here, and an
            // empty mapping gives an index error; both are wrapped below as ReportMartException.
            return getFromExtension(s, extension)[0];
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    public void update() throws ReportMartException {
        // A command is sent only if some setter ran since the last update; otherwise this does
        // nothing.
        if (isPropsChanged()) {
            m_session.submit(new ChangeMetaTypePropertiesCommand((MetaType) getPersistent()));
            // The flag is cleared only after a successful submit, so a failed submit can be retried.
            clearPropsChanged();
        }
    }

    public void delete() throws ReportMartException {
        // Always throws; object types cannot be removed through this class.
        throw new ReportMartException("object types cannot be deleted");
    }

    public void extractMethods(XMLContext extractor) {
        // Registers the base class methods first, then this class's own, with the XML context.
        super.extractMethods(extractor);
        extractor.extractMethods(ObjectType.class);
    }
}
