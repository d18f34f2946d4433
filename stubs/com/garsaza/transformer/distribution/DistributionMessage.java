package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionMessage,
 * which is not shipped with this project: only the members the project calls.
 */
public class DistributionMessage
    extends com.garsaza.transformer.Persistent
{
    public DistributionMessage(com.garsaza.transformer.distribution.DistributionHeader arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DistributionMessage(com.garsaza.transformer.distribution.DistributionHeader arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void formCancellationSmartCut(String arg0, com.garsaza.transformer.WebsqribeServlet arg1, int arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void formDistributionSmartCut(com.garsaza.transformer.ContainerPathName arg0, String arg1, String arg2, com.garsaza.transformer.WebsqribeServlet arg3, String arg4, int arg5)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.distribution.DistributionHeader getHeader()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getUserDefinedData()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isAttachmentRequested()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAttachmentRequested(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUserDefinedData(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
