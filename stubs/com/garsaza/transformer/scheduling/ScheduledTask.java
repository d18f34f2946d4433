package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduledTask,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduledTask
    extends com.garsaza.transformer.Persistent
{
    public boolean canRead(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canWrite(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.distribution.DistributionMessage getDistributionTarget()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Event getEvent()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.ExecutionEnvironment getExecutionEnvironment()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHold()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getLastRun()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getMaxTimesRun()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOutputTTL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPriority()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getRunAlways()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getStatus()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.Task getTask()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getTimesRan()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDistributionTarget(com.garsaza.transformer.distribution.DistributionMessage arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEvent(com.garsaza.transformer.Event arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExecutionEnvironment(com.garsaza.transformer.scheduling.ExecutionEnvironment arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHold(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxTimesRun(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputTTL(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOwnerId(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPriority(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRunAlways(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setTask(com.garsaza.transformer.scheduling.Task arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
