/*
 * Wraps a transformer AsyncJobHandle and drives the job through the Session by submitting state,
 * kill and wait commands. The state and wait calls replace the held handle with the one the
 * session returns, so the later getters read whatever the most recent of those calls brought back.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.AsyncJobHandle;
import com.garsaza.transformer.GetAsyncJobStateCommand;
import com.garsaza.transformer.KillAsyncJobCommand;
import com.garsaza.transformer.WaitForAsyncJobCommand;

import java.util.Date;

/**
 * Implementation of the AsynchronousJobHandle interface.
 */
public class AsynchronousJobHandleImpl implements AsynchronousJobHandle
{
	private Session m_session;

	/**
	 * Replaced by getCurrentState and waitForAsynchronousJob. Becomes null if the constructor
	 * received null or if a submit returned null.
	 */
	private AsyncJobHandle m_async_handle;
	private static final Log log = LoggerHelper.getLogger(AsynchronousJobHandleImpl.class.getName());

	public AsynchronousJobHandleImpl(Session session, String handleID) throws ReportMartException
	{
		m_session = session;
		m_async_handle = new AsyncJobHandle(handleID);
	}

	public AsynchronousJobHandleImpl(Session session, AsyncJobHandle handle) throws ReportMartException
	{
		m_session = session;
		m_async_handle = handle;
	}

	AsyncJobHandle getInternalJobHandle() throws ReportMartException
	{
		return m_async_handle;
	}

	public String getJobName() throws ReportMartException
	{
		return ((AsyncJobHandle) getInternalJobHandle()).getJobName();
	}

	public String getHandleID() throws ReportMartException
	{
		return getInternalJobHandle().getHandleID();
	}

	public int getCurrentState() throws ReportMartException
	{
		GetAsyncJobStateCommand command = new GetAsyncJobStateCommand(getInternalJobHandle());
		// The handle is stored before its state is read, so later getters see the refreshed data.
		// A non-handle result from submit throws ClassCastException.
		m_async_handle = (AsyncJobHandle) m_session.submit(command);
		return m_async_handle.getState();
	}

	public void terminateAsynchronousJob() throws ReportMartException
	{
		KillAsyncJobCommand command = new KillAsyncJobCommand(getInternalJobHandle());
		// The submit result is discarded, and the held handle keeps its pre-kill data.
		m_session.submit(command);
	}

	public int waitForAsynchronousJob() throws ReportMartException
	{
		WaitForAsyncJobCommand command = new WaitForAsyncJobCommand(getInternalJobHandle());
		// Keeps the post-wait handle for the later getters.
		m_async_handle = (AsyncJobHandle) m_session.submit(command);
		return 1;
	}
	
	@Override
	public String getScheduleName() throws ReportMartException
    {
        // Logs and returns null rather than throwing. The same guard appears in getCategoryPath
        // and getStartTime.
        if (m_async_handle == null)
        {
        	log.error("Async Job handle is null.");
        	return null;
        }
		return m_async_handle.getScheduleName();
    }

	public String getCategoryPath() throws ReportMartException
    {
        if (m_async_handle == null)
        {
        	log.error("Async Job handle is null.");
        	return null;
        }
        
        // A null folder UUID, or an ID the repository cannot resolve, yields null. Any object that
        // is found is cast to Category.
        String categoryUUID = m_async_handle.getFolderUUID();
        if (categoryUUID != null)
        {
            RMBase obj = m_session.getRepository().getObjectByID(new ObjectID(categoryUUID));
            if (obj != null)
            {
                return ((Category)obj).getPath();
            }
        }
        return null;
    }

	public Date getStartTime() throws ReportMartException
    {
        if (m_async_handle == null)
        {
        	log.error("Async Job handle is null.");
        	return null;
        }
		return m_async_handle.getStartDateTime();
    }
}
