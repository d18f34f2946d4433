package com.garsaza.rm;

import java.util.Vector;

public class WorkQueue
{
	private boolean m_term;
	private Vector m_cmdQueue;
	private int m_cmdsPosted = 0;
	private int m_cmdsProcessed = 0;
	private int m_threadCount = 0;
	private SessionImpl m_session;
	/**
	 * Worker count used when the constructor is given less than 1. It is read from the
	 * rmapi.wq.dftthreads property and defaults to 3.
	 */
	private static int DFT_THREAD_COUNT =
		new Integer(System.getProperty("rmapi.wq.dftthreads", "3")).intValue();

	public WorkQueue(Session session)
	{
		this(session, 0, null);
	}

	public WorkQueue(Session session, int threadCount, Object userData)
	{
		m_term = false;
		m_cmdQueue = new Vector();
		m_session = (SessionImpl)session;

		if (threadCount < 1)
			threadCount = DFT_THREAD_COUNT;

		for (int i = 0; i < threadCount; i++)
			(new WQProcessor(this, session, userData)).start();

		// Returns only after every worker has registered.
		synchronized (this) {
			while (m_threadCount < threadCount) {
				try {wait();}
				catch (InterruptedException ie) {;}
			}
		}
	}

	Session getSession()
	{
		return m_session;
	}

	synchronized void register()
	{
		m_threadCount++;
		notifyAll();
	}

	synchronized void unregister()
	{
		m_threadCount--;
		notifyAll();
	}

	public synchronized void queueCommand(WQCommand cmd)
	{
		m_cmdsPosted++;
		m_cmdQueue.addElement(cmd);
		notifyAll();
	}

	public synchronized void shutdown()
	{
		m_term = true;
		notifyAll();
	}

	/**
	 * True once every posted command has been taken by a worker, not necessarily finished.
	 */
	public synchronized boolean allCommandsProcessed()
	{
		return m_cmdsPosted - m_cmdsProcessed == 0;
	}

	public synchronized void waitForShutdown()
	{
		if (!m_term)
			shutdown();

		// Workers unregister only after their last command completes, so a zero count means the
		// taken commands are done too.
		while (!(m_term && allCommandsProcessed() && m_threadCount == 0)) {
			notifyAll();
			try {wait();}
			catch (InterruptedException ie) {;}
		}
		return;
	}

	synchronized WQCommand getCommand()
		throws WQDepletedException
	{
		// Each pass checks the queue before it waits for a notify, so a command queued while
		// this worker was busy is taken at once. Taking a command wakes the waiters in
		// waitForShutdown and the other workers; an idle worker only waits, so idle workers don't
		// keep waking each other. Commands are taken first in, first out.
		for (;;) {
			if (!allCommandsProcessed()) {
				WQCommand cmd = (WQCommand)m_cmdQueue.firstElement();
				m_cmdQueue.removeElement(cmd);
				m_cmdsProcessed++;
				notifyAll();
				return cmd;
			}

			// Throws only when the queue is empty and shutdown was requested; queued commands are
			// always drained first.
			if (m_term)
				throw new WQDepletedException();

			try {wait();}
			catch (InterruptedException ie) {;}
		}
	}
}
