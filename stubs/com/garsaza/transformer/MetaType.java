package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MetaType,
 * which is not shipped with this project: an object type (a MIME type, or the name of a kind of
 * stored object such as "Category"), with its description, icon and flags. The built-in types
 * are made by StandInRepository.seed; the is* tests compare the type's name.
 */
public class MetaType
    extends com.garsaza.transformer.Persistent
{
    private final String m_name;
    private String m_description;
    private String m_directory;
    private Identifier m_icon;
    private boolean m_inlined;
    private boolean m_active = true;
    private final boolean m_builtin;

    MetaType(String name, String description, boolean builtin)
    {
        m_name = name;
        m_description = description;
        m_builtin = builtin;
    }

    public boolean getActiveFlag()
    {
        return m_active;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getDirectory()
    {
        return m_directory;
    }

    /**
     * @return the identifier of the icon's document, or null
     */
    public Object getIcon()
    {
        return m_icon;
    }

    public boolean getInlined()
    {
        return m_inlined;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean isBuiltin()
    {
        return m_builtin;
    }

    public void setActiveFlag(boolean active)
    {
        m_active = active;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setDirectory(String directory)
    {
        m_directory = directory;
    }

    /**
     * @param icon the document that holds the icon, or null for none
     */
    public void setIcon(com.garsaza.transformer.DataContainer icon)
    {
        m_icon = icon == null ? null : Identifier.createIdentifier(icon.getIdentifier());
    }

    public void setInlined(boolean inlined)
    {
        m_inlined = inlined;
    }

    /**
     * True when the type is not null and has the given name.
     */
    private static boolean is(MetaType type, String name)
    {
        return type != null && name.equals(type.m_name.trim());
    }

    public static boolean isBinaryDataFile(com.garsaza.transformer.MetaType type)
    {
        return is(type, "binary/datafile");
    }

    public static boolean isBitmap(com.garsaza.transformer.MetaType type)
    {
        return is(type, "image/bmp");
    }

    public static boolean isBrio(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/x-brioquery");
    }

    public static boolean isBrioQueryJob(com.garsaza.transformer.MetaType type)
    {
        return is(type, "BrioQueryJob");
    }

    public static boolean isBrioQueryOutputCollection(com.garsaza.transformer.MetaType type)
    {
        return is(type, "BrioQueryOutputCollection");
    }

    public static boolean isBrioQueryXML(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/x-brioquery-xml");
    }

    public static boolean isDataContainer(com.garsaza.transformer.MetaType type)
    {
        return is(type, "DataContainer");
    }

    public static boolean isEPS(com.garsaza.transformer.MetaType type)
    {
        return is(type, "image/eps");
    }

    public static boolean isFolder(com.garsaza.transformer.MetaType type)
    {
        return is(type, "Category");
    }

    public static boolean isGIF(com.garsaza.transformer.MetaType type)
    {
        return is(type, "image/gif");
    }

    public static boolean isHP(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/line_printer");
    }

    public static boolean isHTML(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/html");
    }

    public static boolean isHTMLFrame(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/html-frame");
    }

    public static boolean isHTMLLayout(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/html-layout");
    }

    public static boolean isINI(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/inifile");
    }

    public static boolean isInclude(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/includefile");
    }

    public static boolean isJPEG(com.garsaza.transformer.MetaType type)
    {
        return is(type, "image/jpeg");
    }

    public static boolean isListing(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/listing");
    }

    public static boolean isLog(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/logfile");
    }

    public static boolean isMSExcel(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/vnd.ms-excel");
    }

    public static boolean isMSPowerPoint(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/vnd.ms-powerpoint");
    }

    public static boolean isMSProject(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/msproject");
    }

    public static boolean isMSWord(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/msword");
    }

    public static boolean isOCEFile(com.garsaza.transformer.MetaType type)
    {
        return is(type, "OCEFile");
    }

    public static boolean isOutputCollection(com.garsaza.transformer.MetaType type)
    {
        return is(type, "OutputCollection");
    }

    public static boolean isPostScript(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/postscript");
    }

    public static boolean isRTF(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/rtf");
    }

    public static boolean isSPF(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/sqr_viewer");
    }

    public static boolean isSPFFileOutputCollection(com.garsaza.transformer.MetaType type)
    {
        return is(type, "SPFFileCollection");
    }

    public static boolean isSQRProgram(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/x-SQR");
    }

    public static boolean isSQRProgramOutput(com.garsaza.transformer.MetaType type)
    {
        return is(type, "SQRProgramOutput");
    }

    public static boolean isStandardError(com.garsaza.transformer.MetaType type)
    {
        return is(type, "StandardError");
    }

    public static boolean isStandardOutput(com.garsaza.transformer.MetaType type)
    {
        return is(type, "StandardOutput");
    }

    public static boolean isUnknown(com.garsaza.transformer.MetaType type)
    {
        return is(type, "unknown");
    }

    public static boolean isXML(com.garsaza.transformer.MetaType type)
    {
        return is(type, "text/xml");
    }

    public static boolean isZip(com.garsaza.transformer.MetaType type)
    {
        return is(type, "application/x-zip-compressed");
    }
}
