package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

class WQProcessor extends Thread
{
    private static Log log = LoggerHelper.getLogger(WQProcessor.class);

	private WorkQueue m_queue;
	private SessionImpl m_session;
	private boolean m_localSession;
	private Object m_argument;

	private static int s_wqid = 0;

	/**
	 * Opens a separate session with the queue session's credentials, and closes it when the worker
	 * ends. If opening fails, the error is printed and the queue session is used instead.
	 */
	WQProcessor(WorkQueue queue)
	{
		this(queue, null);
		try
		{
			SessionImpl sess_temp = (SessionImpl)queue.getSession();

			if (sess_temp != null)
			{
				m_session =
					(SessionImpl)SessionFactory.getInstance(sess_temp.getAccount(),
					sess_temp.getPassword(), sess_temp.getHost(),
					sess_temp.getPort());
				m_localSession = true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			m_session = (SessionImpl)queue.getSession();
		}
	}

	WQProcessor(WorkQueue queue, Session session)
	{
		this(queue, session, null);
	}

	WQProcessor(WorkQueue queue, Session session, Object userData)
	{
		super(RM.getThreadGroup(), getThreadID());
		m_queue = queue;
		m_session = (SessionImpl)session;
		m_argument = userData;
	}

	/**
	 * Six-digit, zero-padded name: counter 0 gives "$WP000000" and counter 42 gives "$WP000042".
	 * Only the last six digits are kept.
	 */
	private static synchronized String getThreadID()
	{
		String id = "00000" + s_wqid++;
		return "$WP" + id.substring(id.length() - 6, id.length());
	}

    public Session getSession()
    {
        return m_session;
    }

	public void run()
	{
        log.info("WQProcessor started");
        // Claims the session for this thread and gives the previous owner back on exit.
        Thread savThread = m_session.getThreadOwner();
		m_session.setThreadOwner();
		// Registering releases the WorkQueue constructor, which waits for all workers.
		m_queue.register();
		try {
			for (;;) {
				WQCommand cmd = m_queue.getCommand();
				try { cmd.process(m_session, m_argument); }
                finally { log.info("WQProcessor processed " + cmd + " in " +
					cmd.processTime() + " ms."); }
			}
		}
		catch (WQDepletedException e) {
		}
		finally {
			// Every exit reaches this cleanup. The worker leaves the count, and the
			// session is closed only if this worker opened it.
			m_queue.unregister();
			m_session.setThreadOwner(savThread);
			if (m_localSession)
            {
				try {m_session.close();}
				catch (ReportMartException rme) {rme.printStackTrace();}
			}
            log.info("WQProcessor terminated");
        }
	}

}
