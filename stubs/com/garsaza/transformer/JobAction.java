package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobAction,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobAction
    implements com.garsaza.transformer.Transferable
{
    public JobAction()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object clone()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getAction()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getBQYDocDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getBQYDocFolder()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getBQYDocName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getBQYDocUuid()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getCycleNumber()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.EmailOptions getEmailOptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getFormat()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getFormatStr()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getODSUniqueName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getOutputFileAppendDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getOutputFileAppendIdAndCycleName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.OutputDirectoryPhysicalResource getOutputFileFolderPath()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getOutputFileName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPrinterOrientation()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.PrinterPhysicalResource getPrinterTarget()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getProcessToTableAppendDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getProcessToTableDeleteAndRecreate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getProcessToTableGrantAccessTo()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getProcessToTableName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getPublishAsNew()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getQuery()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSaveCompressed()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.publisher.BQYJobSaveActionEnum getSaveResultsNComputedValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSection()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAction(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBQYDocDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBQYDocFolder(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBQYDocName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCycleNumber(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEmailOptions(com.garsaza.transformer.EmailOptions arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFormat(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFormatStr(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setODSUniqueName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputFileAppendDate(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputFileAppendIdAndCycleName(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputFileFolderPath(com.garsaza.transformer.OutputDirPhysicalResource arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputFileName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPrinterOrientation(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPrinterTarget(com.garsaza.transformer.PrinterPhysicalResource arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProcessToTableAppendDate(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProcessToTableDeleteAndRecreate(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProcessToTableGrantAccessTo(String[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProcessToTableName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublishAsNew(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQuery(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSaveCompressed(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSaveResultsNComputedValue(com.brio.one.services.publisher.BQYJobSaveActionEnum arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSection(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
