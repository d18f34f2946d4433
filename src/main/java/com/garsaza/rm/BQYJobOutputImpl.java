/*
 * Wraps a BrioQuery output collection container held by the parent JobOutputImpl and exposes its
 * BQY and HTML frame references, its section-to-connectivity mapping, the thin-client flag,
 * primary members and instance permissions. A new collection is created by submitting a create
 * command through the session, and an existing one is loaded by id with a get-container command.
 * Each property accessor first reloads the full container through
 * __getTAPIBrioQueryOutputCollection. Any failure is rethrown as ReportMartException, so callers
 * handle one exception type.
 */
package com.garsaza.rm;

import java.util.ArrayList;

public class BQYJobOutputImpl extends com.garsaza.rm.JobOutputImpl implements com.garsaza.rm.BQYJobOutput {

    /**
     * Shared logger for this class; only the error path of getInstancePermission writes to it.
     */
    private static com.brio.one.mgmt.logging.Log log = com.garsaza.rm.LoggerHelper.getLogger(com.garsaza.rm.BQYJobOutputImpl.class);

    /**
     * Wraps a container that already exists; fetchBrioQueryOutputCollection uses it with the
     * granular flag set to true.
     */
    BQYJobOutputImpl(com.garsaza.rm.Session session, com.garsaza.transformer.ControlledContainer brioQueryComposite, boolean granularContainer) {
        super(session, brioQueryComposite, granularContainer);
    }

    public BQYJobOutputImpl(com.garsaza.rm.Session session,
    		String brioQueryName,
    		com.garsaza.transformer.MetaType bqyFlow,
    		com.garsaza.rm.QDBConnectivityList qdbconnectivitys) throws com.garsaza.rm.ReportMartException {
        // The collection is created on the server inside the super argument list, because the
        // super call must come first in a constructor. The connectivity list is passed in its
        // internal transformer form.
        super(session, BQYJobOutputImpl.createBQYJobOutput(session, brioQueryName, bqyFlow, qdbconnectivitys.internalQDBList()), true);
    }

    /**
     * Static so it can run before the instance exists. It submits the create command and casts the
     * result, so any failure, including a wrong result type, surfaces as ReportMartException.
     */
    private static com.garsaza.transformer.BrioQueryOutputCollection createBQYJobOutput(com.garsaza.rm.Session session,
    		String brioQueryName,
    		com.garsaza.transformer.MetaType bqyFlow,
    		com.garsaza.transformer.QueryDBConnectivityList qdbconnectivitys) throws com.garsaza.rm.ReportMartException {
        try {
            return (com.garsaza.transformer.BrioQueryOutputCollection)session.submit(new com.garsaza.transformer.CreateBrioQueryOutputCollectionCommand(brioQueryName, bqyFlow, qdbconnectivitys));
        } catch (Exception ex) {
            throw new com.garsaza.rm.ReportMartException(ex);
        }
    }

    /**
     * Returns null rather than throwing when the id equals NULL_UUID. A null id reference causes a
     * NullPointerException in the equals call, which the catch block wraps like any other failure.
     */
    static protected com.garsaza.rm.BQYJobOutput fetchBrioQueryOutputCollection (
    		com.garsaza.rm.Session session,
    		com.brio.one.common.Uuid bqyJobOutCollectionID) throws ReportMartException {
        BQYJobOutputImpl brioQueryOutputCollection = null;
        com.garsaza.transformer.BrioQueryOutputCollection t_bqyJobOutCollection = null;

        try {
            // A null id means there is no job output collection
            if (bqyJobOutCollectionID.equals(com.brio.one.common.Uuid.NULL_UUID)) {
                return null;
            }
            // The cast fails if the id names a container of another type; that ClassCastException
            // is wrapped as well.
            t_bqyJobOutCollection = (com.garsaza.transformer.BrioQueryOutputCollection)session.submit(new com.garsaza.transformer.GetContainerCommand(bqyJobOutCollectionID.toString()));
            brioQueryOutputCollection = new BQYJobOutputImpl(session, t_bqyJobOutCollection, true);
            return brioQueryOutputCollection;
        } catch (Exception exp) {
            throw new ReportMartException(exp);
        }
    }

    /**
     * Casts the full container from the parent on every call; nothing is cached here, so every
     * accessor below works on whatever getFullContainer returns at that moment.
     */
    protected com.garsaza.transformer.BrioQueryOutputCollection __getTAPIBrioQueryOutputCollection() throws ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection brioQueryOutputCollection = (com.garsaza.transformer.BrioQueryOutputCollection)getFullContainer();
            return (brioQueryOutputCollection);
        } catch (Exception exception) {
            throw new ReportMartException(exception);
        }
    }

    public com.garsaza.rm.ObjectID getBQY() throws com.garsaza.rm.ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection _CurrentCollection = __getTAPIBrioQueryOutputCollection();
            com.garsaza.transformer.MiniDataContainerVersion _BQY = _CurrentCollection.getBQY();
            // Gives the identifier of the attached BQY version, or NULL_UUID when none is
            // attached, so callers compare against NULL_UUID instead of checking for null.
            return (_BQY != null ?
            		(new com.garsaza.rm.ObjectID(_BQY.getCVersion().getIdentifier().toString())) :
            		(com.garsaza.rm.ObjectID.NULL_UUID));
        } catch(Exception _Exception) {
            throw new com.garsaza.rm.ReportMartException(_Exception);
        }
    }

    public com.garsaza.rm.ObjectID getHTMLFrame() throws com.garsaza.rm.ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection _CurrentCollection = __getTAPIBrioQueryOutputCollection();
            com.garsaza.transformer.MiniDataContainerVersion _BQY = _CurrentCollection.getHTMLFrame();
            // Same rule as getBQY: the HTML frame's version identifier, or NULL_UUID when the
            // collection has no frame.
            return (_BQY != null ?
            		(new com.garsaza.rm.ObjectID(_BQY.getCVersion().getIdentifier().toString())) :
            		(com.garsaza.rm.ObjectID.NULL_UUID));
        } catch(Exception _Exception) {
            throw new com.garsaza.rm.ReportMartException(_Exception);
        }
    }

	public com.garsaza.rm.SectionOCEPair[] getSectionOCEMapping() throws ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection _BrioQueryOutCollection = __getTAPIBrioQueryOutputCollection();
            // The raw connectivity list is wrapped in a QDBConnectivityList so SectionOCEPair can
            // translate it into an array of section pairs.
            com.garsaza.rm.QDBConnectivityList _QDBConnectivityList = new com.garsaza.rm.QDBConnectivityList(
            		_BrioQueryOutCollection.getQueryDBConnectivity());
            return (com.garsaza.rm.SectionOCEPair.translateFromQueryDBConnectivity(_QDBConnectivityList));
        } catch(Exception _Exception) {
            throw new com.garsaza.rm.ReportMartException(_Exception);
        }
	}

	public void setSectionOCEMapping(com.garsaza.rm.SectionOCEPair[] sectionOCEMapping) throws ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection _BrioQueryOutCollection = __getTAPIBrioQueryOutputCollection();
            // Existing entries are cleared first so the new mapping replaces the old one instead
            // of being merged with it.
            _BrioQueryOutCollection.getQueryDBConnectivity().removeAllElements();
            com.garsaza.rm.QDBConnectivityList _QDBConnectivityList = com.garsaza.rm.SectionOCEPair.translateToQueryDBConnectivity(sectionOCEMapping);
            _BrioQueryOutCollection.setQueryDBConnectivity(_QDBConnectivityList.internalQDBList());
        } catch(Exception _Exception) {
            throw new com.garsaza.rm.ReportMartException(_Exception);
        }
	}

	public void setThinClientView(boolean bThinClientView) throws ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection _BrioQueryOutCollection = __getTAPIBrioQueryOutputCollection();
            _BrioQueryOutCollection.setThinClientView(bThinClientView);
        } catch(Exception _Exception) {
            throw new com.garsaza.rm.ReportMartException(_Exception);
        }
	}

	public boolean getThinClientView() throws ReportMartException {
        try {
            com.garsaza.transformer.BrioQueryOutputCollection _BrioQueryOutCollection = __getTAPIBrioQueryOutputCollection();
            return _BrioQueryOutCollection.getThinClientView();
        } catch(Exception _Exception) {
        	throw new com.garsaza.rm.ReportMartException(_Exception);
        }
	}

	public ArrayList getPrimaryMembers() throws ReportMartException {
        try {
        	com.garsaza.transformer.BrioQueryOutputCollection _BrioQueryOutCollection = __getTAPIBrioQueryOutputCollection();
            return _BrioQueryOutCollection.getAllPrimaryMembers();
        } catch(Exception _Exception) {
        	throw new com.garsaza.rm.ReportMartException(_Exception);
        }
	}

    public com.garsaza.rm.InstancePermission getInstancePermission() throws com.garsaza.rm.ReportMartException
    {
    	try
    	{
    		// Looks up the permission for this session's client and this object's access id, then
    		// wraps it in the BQY-specific permission, whose update requires an adaptive state
    		// role on every role accessor.
    		com.brio.one.services.authorization.ObjectPermission ObjectPerm =
    			com.brio.one.services.authorization.utils.AuthorizationHelper.getPermission(m_session.getClient(),getAccessId());
    		return new com.garsaza.rm.BQYJobOutputInstancePermissionImpl(m_session,ObjectPerm);
    	}
    	catch(com.brio.one.common.BaseException exc)
    	{
    		// Only BaseException is caught here; its detail goes to the log, and the thrown
    		// exception carries a fixed message without the cause.
    		log.error(exc);
    		throw new com.garsaza.rm.ReportMartException("Error in getting InstancePermission for the object.");
    	}

    }
}
