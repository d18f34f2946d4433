/*
 * Wraps a scheduling JobDefinition, held as the persistent object, so a session can read and edit
 * a job's name, cycles, actions and runtime parameters. Every getter and setter reaches the
 * definition through getInternalJobDefinition, and each setter also sets the changed-properties
 * flag, which callers can test with isPropsChanged and reset with clearPropsChanged once they have
 * saved.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.MemberSelectorParam;
import com.garsaza.transformer.OLAPParam;
import com.garsaza.transformer.OLAPSlicerParam;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.JobDefinition;

public class JobDef extends RMBaseImpl implements RMBase {
    protected Session m_session;

    /**
     * Bit within the inherited m_flags that records unsaved edits to the job definition's
     * properties.
     */
    protected final static int FLAG_JDEF_CHANGED = 0x0002;

    boolean isPropsChanged() { return m_flags.isSet(FLAG_JDEF_CHANGED); }
    void setPropsChanged() { m_flags.set(FLAG_JDEF_CHANGED); }
    void clearPropsChanged() { m_flags.clear(FLAG_JDEF_CHANGED); }

    /**
     * The JobDefinition passed here becomes the persistent object that getInternalJobDefinition
     * later casts back.
     */
    JobDef(Session session,JobDefinition jd) throws ReportMartException {
        super(jd);
        m_session = session;
    }

	public String getName() throws ReportMartException {
        return getInternalJobDefinition().getName();
	}

	public void setName(String name) throws ReportMartException {
        getInternalJobDefinition().setName(name);
        setPropsChanged();
	}

	public String getJobUuid() throws ReportMartException {
        return getInternalJobDefinition().getJobUUID();
	}

	/**
	 * The wrapper list hands over its internal cycle list, so the definition holds the
	 * transformer-level cycles.
	 */
	public void setJobCycles(BQYJobCycleList cycles) throws ReportMartException {
        getInternalJobDefinition().setJobCycles(cycles.internalCycleList());
        setPropsChanged();
	}

	public BQYJobCycleList getJobCycles() throws ReportMartException {
        return new BQYJobCycleList(getInternalJobDefinition().getJobCycles());
	}

	/**
	 * A TransformerException from the definition is rethrown as a ReportMartException, and then
	 * the flag is not set.
	 */
	public void setJobActions(BQYJobActionList actions) throws ReportMartException {
        try {
            getInternalJobDefinition().setJobActions(actions.internalActionList());
        } catch (TransformerException ex) {
            throw new ReportMartException(ex);
        }
        setPropsChanged();
	}

	public BQYJobActionList getJobActions() throws ReportMartException {
        return new BQYJobActionList(getInternalJobDefinition().getJobActions());
	}

	/**
	 * Empties the definition's parameter vector in place, then appends the persistent Param of
	 * each wrapper; every element must be a BaseParameter. A null array leaves the vector empty
	 * and still marks the properties changed.
	 */
	public void setRuntimeParameters(Parameter[] parameters) throws ReportMartException {
        ParamVector outPV = getInternalJobDefinition().getInputParameters();
        outPV.removeAllElements();
        Param p = null;
        if (parameters != null) {
            for (int x=0;x < parameters.length;x++) {
                outPV.addElement((Param)((BaseParameter)parameters[x]).getPersistent());
                getInternalJobDefinition().setInputParameters(outPV);
            }
        }
        setPropsChanged();
	}

	/**
	 * Returns null when the definition has no parameter vector; otherwise one wrapper per Param,
	 * in vector order.
	 */
	public Parameter[] getRuntimeParameters() throws ReportMartException {
        Parameter[] paramArray = null;
        ParamVector pv = getInternalJobDefinition().getInputParameters();
        if (pv != null) {
            paramArray = new JobParameter[pv.size()];
            Param p = null;
            for (int x=0;x<pv.size();x++) {
                p = (Param)pv.elementAt(x);
                // the parameter object type selects the wrapper class
                switch(p.getParamObjectType()) {
                    case 1:
                        paramArray[x] = new BQYParameter(m_session, (BQParam)p);
                        break;
                    case 2:
                        paramArray[x] = new BQYOLAPParameter(m_session, (OLAPParam)p);
                        break;
                    case 3:
                        paramArray[x] = new BQYOLAPSlicerParameter(m_session, (OLAPSlicerParam)p);
                        break;
                    case 4:
                        paramArray[x] = new BQYMemberSelectorParameter(m_session, (MemberSelectorParam)p);
                        break;
                    case 0:
                        paramArray[x] = new JobParameter(m_session, p);
                        break;
                }
            }
        }
        return paramArray;
	}

	public void removeCycle(int cycleID) throws ReportMartException {
        getInternalJobDefinition().removeCycle(cycleID);
        setPropsChanged();
	}

    /**
     * Any failure, including a ClassCastException when the persistent object is not a
     * JobDefinition, comes back as a ReportMartException.
     */
    public JobDefinition getInternalJobDefinition() throws ReportMartException {
        try {
            return (JobDefinition)getPersistent();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

}
