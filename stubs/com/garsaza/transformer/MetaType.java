package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MetaType,
 * which is not shipped with this project: only the members the project calls.
 */
public class MetaType
    extends com.garsaza.transformer.Persistent
{
    public boolean getActiveFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDirectory()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getIcon()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getInlined()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBinaryDataFile(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBitmap(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBrio(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBrioQueryJob(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBrioQueryOutputCollection(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBrioQueryXML(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isBuiltin()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isDataContainer(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isEPS(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isFolder(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isGIF(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isHP(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isHTML(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isHTMLFrame(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isHTMLLayout(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isINI(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isInclude(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isJPEG(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isListing(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isLog(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isMSExcel(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isMSPowerPoint(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isMSProject(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isMSWord(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isOCEFile(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isOutputCollection(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isPostScript(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isRTF(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isSPF(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isSPFFileOutputCollection(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isSQRProgram(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isSQRProgramOutput(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isStandardError(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isStandardOutput(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isUnknown(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isXML(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isZip(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setActiveFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDirectory(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIcon(com.garsaza.transformer.DataContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setInlined(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
