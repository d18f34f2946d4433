package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobAction,
 * which is not shipped with this project: one action a job takes on its output in one cycle (save,
 * e-mail, print, export to a table, publish as a document), with the settings of that action.
 */
public class JobAction
    implements com.garsaza.transformer.Transferable, Cloneable
{
    private int m_action;
    private String m_bqyDocDescription;
    private com.brio.one.common.Uuid m_bqyDocFolder;
    private String m_bqyDocName;
    private int m_cycleNumber;
    private com.garsaza.transformer.EmailOptions m_emailOptions;
    private int m_format;
    private String m_formatStr;
    private String m_odsUniqueName;
    private boolean m_outputFileAppendDate;
    private boolean m_outputFileAppendIdAndCycleName;
    private com.garsaza.transformer.OutputDirPhysicalResource m_outputFileFolderPath;
    private String m_outputFileName;
    private int m_printerOrientation;
    private com.garsaza.transformer.PrinterPhysicalResource m_printerTarget;
    private boolean m_processToTableAppendDate;
    private boolean m_processToTableDeleteAndRecreate;
    private String[] m_processToTableGrantAccessTo;
    private String m_processToTableName;
    private boolean m_publishAsNew;
    private String m_query;
    private boolean m_saveCompressed;
    /** A new action saves what the query document itself says (INHERIT_BQY). */
    private com.brio.one.services.publisher.BQYJobSaveActionEnum m_saveResultsNComputedValue =
        com.brio.one.services.publisher.BQYJobSaveActionEnum.INHERIT_BQY;
    private String m_section;
    /** The document the action published; null until a run of the job publishes one. */
    private com.brio.one.common.Uuid m_bqyDocUuid;

    public JobAction()
    {
    }

    public Object clone()
    {
        try
        {
            JobAction copy = (JobAction) super.clone();
            if (m_processToTableGrantAccessTo != null)
                copy.m_processToTableGrantAccessTo = (String[]) m_processToTableGrantAccessTo.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }

    public int getAction()
    {
        return m_action;
    }

    public String getBQYDocDescription()
    {
        return m_bqyDocDescription;
    }

    public Object getBQYDocFolder()
    {
        return m_bqyDocFolder;
    }

    public String getBQYDocName()
    {
        return m_bqyDocName;
    }

    public Object getBQYDocUuid()
    {
        return m_bqyDocUuid;
    }

    public int getCycleNumber()
    {
        return m_cycleNumber;
    }

    public com.garsaza.transformer.EmailOptions getEmailOptions()
    {
        return m_emailOptions;
    }

    public int getFormat()
    {
        return m_format;
    }

    public String getFormatStr()
    {
        return m_formatStr;
    }

    public String getODSUniqueName()
    {
        return m_odsUniqueName;
    }

    public boolean getOutputFileAppendDate()
    {
        return m_outputFileAppendDate;
    }

    public boolean getOutputFileAppendIdAndCycleName()
    {
        return m_outputFileAppendIdAndCycleName;
    }

    public com.garsaza.transformer.OutputDirectoryPhysicalResource getOutputFileFolderPath()
    {
        return (OutputDirectoryPhysicalResource) m_outputFileFolderPath;
    }

    public String getOutputFileName()
    {
        return m_outputFileName;
    }

    public int getPrinterOrientation()
    {
        return m_printerOrientation;
    }

    public com.garsaza.transformer.PrinterPhysicalResource getPrinterTarget()
    {
        return m_printerTarget;
    }

    public boolean getProcessToTableAppendDate()
    {
        return m_processToTableAppendDate;
    }

    public boolean getProcessToTableDeleteAndRecreate()
    {
        return m_processToTableDeleteAndRecreate;
    }

    public String[] getProcessToTableGrantAccessTo()
    {
        return m_processToTableGrantAccessTo;
    }

    public String getProcessToTableName()
    {
        return m_processToTableName;
    }

    public boolean getPublishAsNew()
    {
        return m_publishAsNew;
    }

    public String getQuery()
    {
        return m_query;
    }

    public boolean getSaveCompressed()
    {
        return m_saveCompressed;
    }

    public com.brio.one.services.publisher.BQYJobSaveActionEnum getSaveResultsNComputedValue()
    {
        return m_saveResultsNComputedValue;
    }

    public String getSection()
    {
        return m_section;
    }

    public void print(int arg0)
    {
        String indent = "  ".repeat(Math.max(arg0, 0));
        System.out.println(indent + "JobAction cycle " + m_cycleNumber + " action " + m_action + " format "
            + m_format + " (" + m_formatStr + ") section " + m_section + " file " + m_outputFileName
            + " document " + m_bqyDocName);
    }

    public void setAction(int arg0)
    {
        m_action = arg0;
    }

    public void setBQYDocDescription(String arg0)
    {
        m_bqyDocDescription = arg0;
    }

    public void setBQYDocFolder(com.brio.one.common.Uuid arg0)
    {
        m_bqyDocFolder = arg0;
    }

    public void setBQYDocName(String arg0)
    {
        m_bqyDocName = arg0;
    }

    public void setCycleNumber(int arg0)
    {
        m_cycleNumber = arg0;
    }

    public void setEmailOptions(com.garsaza.transformer.EmailOptions arg0)
    {
        m_emailOptions = arg0;
    }

    public void setFormat(int arg0)
    {
        m_format = arg0;
    }

    public void setFormatStr(String arg0)
    {
        m_formatStr = arg0;
    }

    public void setODSUniqueName(String arg0)
    {
        m_odsUniqueName = arg0;
    }

    public void setOutputFileAppendDate(boolean arg0)
    {
        m_outputFileAppendDate = arg0;
    }

    public void setOutputFileAppendIdAndCycleName(boolean arg0)
    {
        m_outputFileAppendIdAndCycleName = arg0;
    }

    public void setOutputFileFolderPath(com.garsaza.transformer.OutputDirPhysicalResource arg0)
    {
        m_outputFileFolderPath = arg0;
    }

    public void setOutputFileName(String arg0)
    {
        m_outputFileName = arg0;
    }

    public void setPrinterOrientation(int arg0)
    {
        m_printerOrientation = arg0;
    }

    public void setPrinterTarget(com.garsaza.transformer.PrinterPhysicalResource arg0)
    {
        m_printerTarget = arg0;
    }

    public void setProcessToTableAppendDate(boolean arg0)
    {
        m_processToTableAppendDate = arg0;
    }

    public void setProcessToTableDeleteAndRecreate(boolean arg0)
    {
        m_processToTableDeleteAndRecreate = arg0;
    }

    public void setProcessToTableGrantAccessTo(String[] arg0)
    {
        m_processToTableGrantAccessTo = arg0;
    }

    public void setProcessToTableName(String arg0)
    {
        m_processToTableName = arg0;
    }

    public void setPublishAsNew(boolean arg0)
    {
        m_publishAsNew = arg0;
    }

    public void setQuery(String arg0)
    {
        m_query = arg0;
    }

    public void setSaveCompressed(boolean arg0)
    {
        m_saveCompressed = arg0;
    }

    public void setSaveResultsNComputedValue(com.brio.one.services.publisher.BQYJobSaveActionEnum arg0)
    {
        m_saveResultsNComputedValue = arg0;
    }

    public void setSection(String arg0)
    {
        m_section = arg0;
    }
}
