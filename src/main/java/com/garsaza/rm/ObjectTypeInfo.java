package com.garsaza.rm;

import com.garsaza.transformer.MetaType;

/**
 * Read and write view of a repository object type, implemented by ObjectType. The is... methods
 * each test for one built-in type. In ObjectType most of them throw XMLGenerationException during
 * XML generation, while isBuiltin and getDescription throw only when the type is also inline.
 * isBrio and isBQYDoc apply the same test, so they always give the same answer. The set...
 * methods, setInline, setActiveFlag and setIcon/removeIcon only change the wrapped meta type, and
 * update() must be called to write those changes. addAssociatedExtension is different: it submits
 * its change to the repository at once. getIcon returns null when no icon is defined. getDirectory
 * may return null or blank outside XML generation but throws inside it. getMimeType returns the
 * meta type name with surrounding blanks trimmed.
 */
public interface ObjectTypeInfo {
    /**
     * Is this a builtin object type
     */
    public boolean isBuiltin();

    /**
     * Is this the Adobe PDF built-in type
     */
    public boolean isAdobePDF();

    /**
     * Is this the CSV built-in type
     */
    public boolean isCSV();

    /**
     * Is this the Category built-in type
     */
    public boolean isCategory();

    /**
     * Is this the HP built-in type
     */
    public boolean isHP();

    /**
     * Is this the HTML built-in type
     */
    public boolean isHTML();

    /**
     * Is this the JavaScript built-in type
     */
    public boolean isJavaScript();

    /**
     * Is this the SQR HTML Form built-in type
     */
    public boolean isSQRHTMLForm();

    /**
     * Is this the Listing built-in type
     */
    public boolean isListing();

    /**
     * Is this the PostScript built-in type
     */
    public boolean isPostScript();

    /**
     * Is this the PowerGARSAZA built-in type
     */
    public boolean isPowerGARSAZA();

    /**
     * Is this the SPF built-in type
     */
    public boolean isSPF();

    /**
     * Is this the SPF Set built-in type
     */
    public boolean isSPFSet();

    /**
     * Is this the Data File built-in type
     */
    public boolean isData();

    /**
     * Is this the SQR Html Frame built-in type
     */
    public boolean isSQRHTMLFrame();

    /**
     * Is this the SQR Include built-in type
     */
    public boolean isSQRInclude();

    /**
     * Is this the SQR INI built-in type
     */
    public boolean isSQRINI();

    /**
     * Is this the Log File built-in type
     */
    public boolean isLogFile();

    /**
     * Is this the SQR Program built-in type
     */
    public boolean isSQRProgram();

    /**
     * Is this the SQR Program Output built-in type
     */
    public boolean isSQRProgramOutput();

    /**
     * Is this the Binary built-in type
     */
    public boolean isBinaryFile();

    /**
     * Is this the MS Word built-in type
     */
    public boolean isMSWord();

    /**
     * Is this the MS Excel built-in type
     */
    public boolean isMSExcel();

    /**
     * Is this the MS PowerPoint built-in type
     */
    public boolean isMSPowerPoint();

    /**
     * Is this the MS Project built-in type
     */
    public boolean isMSProject();

    /**
     * Is this the JPEG built-in type
     */
    public boolean isJPEG();

    /**
     * Is this the Brio built-in type
     */
    public boolean isBrio();

    /**
     * Is this the RTF built-in type
     */
    public boolean isRTF();

    /**
     * Is this the GIF built-in type
     */
    public boolean isGIF();

    /**
     * Is this the BMP built-in type
     */
    public boolean isBMP();

    /**
     * Is this the EPS built-in type
     */
    public boolean isEPS();

    /**
     * Is this the Standard Output built-in type
     */
    public boolean isStandardOutput();

    /**
     * Is this the Standard Error built-in type
     */
    public boolean isStandardError();

    /**
     * Is this the XML built-in type
     */
    public boolean isXML();

    /**
     * Is this the Unknown built-in type
     */
    public boolean isUnknown();

    /**
     * Is this the ZIP built-in type
     */
    public boolean isZip();

    /**
     * Is this a Cold File built-in type
     */
    public boolean isOCE();

    /**
     * Is this a BrioQuery Document built-in type
     */
    public boolean isBQYDoc();

    /**
     * Is this a BrioQuery Job built-in type
     */
    public boolean isBQYJob();

    /**
     * Is this an Exported BrioQuery Document built-in type
     */
    public boolean isBQYOutputCollection();

    /**
     * Is this a BrioQuery XML built-in type
     */
    public boolean isBrioQueryXML();

    /**
     * Adds an associated extension to the ObjectType instance.
     *
     * @param extension The extension to add to the object type instance.
     * @param primary   The 'extension' is the primary or default file extension for this
     *                  object type.
     * @throws ReportMartException
     */
    public void addAssociatedExtension(String extension, boolean primary) throws ReportMartException;

    /**
     * Returns the icon data object for this object type
     *
     * @return the icon data object or null if no icon is found
     * @throws ReportMartException
     */
    public DataObject getIcon() throws ReportMartException;

    /**
     * Define the icon object to be used with this object type
     *
     * @param icon Data object representing icon
     * @throws ReportMartException
     */
    public void setIcon(DataObject icon) throws ReportMartException;

    /**
     * Remove icon for this object type
     *
     * @throws ReportMartException
     */
    public void removeIcon() throws ReportMartException;

    /**
     * Returns the MIME type of this object type
     */
    public String getMimeType();

    /**
     * Returns the directory for the data that will be attached via this object type if one is defined.
     */
    public String getDirectory();

    /**
     * Sets the directory for the data that will be attached via this object type
     *
     * @param path Physical path
     * @throws ReportMartException
     */
    public void setDirectory(String path) throws ReportMartException;

    /**
     * Returns the description of this object type
     */
    public String getDescription();

    /**
     * Sets the description of this object type
     */
    public void setDescription(String desc) throws ReportMartException;

    /**
     * Does this object type have its active flag set to true
     */
    public boolean getActiveFlag();

    /**
     * Sets the active flag for this object type
     */
    public void setActiveFlag(boolean flag) throws ReportMartException;

    /**
     * Updates the database to match the state of this object type instance
     */
    public void update() throws ReportMartException;

    /**
     * Returns the meta type instance associated with this ObjectType
     */
    public MetaType getMetaType();

    /**
     * Defines whether objects linked with this ObjectType cause the object's data to be stored in the database
     */
    public void setInline(boolean flag) throws ReportMartException;

    /**
     * Returns whether objects linked with this ObjectType cause the object's data to be stored in the database
     */
    public boolean getInline() throws ReportMartException;

    /**
     * Returns the internal unique identifier for this object type
     */
    public String getUUID();
}
