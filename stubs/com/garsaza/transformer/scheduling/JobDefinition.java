package com.garsaza.transformer.scheduling;

import java.util.Vector;

import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.ParamVector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.JobDefinition,
 * which is not shipped with this project: one job of a task: the identifier of the job's
 * container, the parameter values it runs with (and a report program's ask values) and, for query
 * jobs, its actions and cycles.
 */
public class JobDefinition
    extends com.garsaza.transformer.Persistent
{
    private String m_name;
    private String m_jobUUID;
    private ParamVector m_inputParameters;
    private JobActionList m_jobActions;
    private JobCycleList m_jobCycles;
    private Vector m_askValues;

    JobDefinition(String name, String jobUUID, ParamVector inputParameters, Vector askValues)
    {
        m_name = name;
        m_jobUUID = jobUUID;
        m_inputParameters = inputParameters;
        m_askValues = askValues;
    }

    /**
     * @return the values of a report program's asks, in order, or null
     */
    public Vector getAskValues()
    {
        return m_askValues;
    }

    public com.garsaza.transformer.ParamVector getInputParameters()
    {
        return m_inputParameters;
    }

    public com.garsaza.transformer.JobActionList getJobActions()
    {
        return m_jobActions;
    }

    public com.garsaza.transformer.JobCycleList getJobCycles()
    {
        return m_jobCycles;
    }

    /**
     * @return the identifier of the job's container (a program, a program collection or a link)
     */
    public String getJobUUID()
    {
        return m_jobUUID;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Removes the cycle at the given position of the cycle list.
     */
    public void removeCycle(int cycleID)
    {
        if (m_jobCycles == null || cycleID < 0 || cycleID >= m_jobCycles.size())
            return;
        Vector keep = new Vector();
        for (int i = 0; i < m_jobCycles.size(); i++)
        {
            if (i != cycleID)
                keep.addElement(m_jobCycles.elementAt(i));
        }
        m_jobCycles.removeAllElements();
        for (int i = 0; i < keep.size(); i++)
            m_jobCycles.addElement((com.garsaza.transformer.JobCycle) keep.elementAt(i));
    }

    public void setInputParameters(com.garsaza.transformer.ParamVector inputParameters)
    {
        m_inputParameters = inputParameters;
    }

    public void setJobActions(com.garsaza.transformer.JobActionList jobActions)
        throws com.garsaza.transformer.TransformerException
    {
        m_jobActions = jobActions;
    }

    public void setJobCycles(com.garsaza.transformer.JobCycleList jobCycles)
    {
        m_jobCycles = jobCycles;
    }

    public void setName(String name)
    {
        m_name = name;
    }
}
