/*
 * List of QDBConnectivity wrappers backed by a transformer QueryDBConnectivityList. Adding a
 * wrapper stores only its internal QueryDBConnectivity. Reading builds a fresh wrapper around the
 * stored object each time, so the list never holds QDBConnectivity instances.
 */
package com.garsaza.rm;

import com.garsaza.transformer.QueryDBConnectivity;
import com.garsaza.transformer.QueryDBConnectivityList;

public class QDBConnectivityList {
	private QueryDBConnectivityList m_qdblist;

	protected QDBConnectivityList(QueryDBConnectivityList qdblist) {
		m_qdblist = qdblist;
	}

	/**
	 * this() first creates an empty transformer list, and then the whole array is added to it.
	 */
	protected QDBConnectivityList(QueryDBConnectivity[] qdblist) {
		this();
		addElements(qdblist);
	}

	public QDBConnectivityList() {
		this(new QueryDBConnectivityList());
	}

	protected QueryDBConnectivityList internalQDBList() {
		return m_qdblist;
	}

	public int size() {
		return internalQDBList().size();
	}

	/**
	 * Each call returns a new wrapper, so two calls with the same index give distinct
	 * QDBConnectivity objects that hold the same element.
	 */
	public QDBConnectivity elementAt(int index) {
		return new QDBConnectivity(internalQDBList().elementAt(index));
	}

	public void removeAllElements() {
		internalQDBList().removeAllElements();
	}

	public void addElement(QDBConnectivity queryDBConnectivity) {
		internalQDBList().addElement(queryDBConnectivity.internalQDB());
	}

	protected void addElement(QueryDBConnectivity queryDBConnectivity) {
		internalQDBList().addElement(queryDBConnectivity);
	}

	protected void addElements(QueryDBConnectivity[] queryDBConnectivity) {
		internalQDBList().addElements(queryDBConnectivity);
	}

	public void addElements(QDBConnectivity[] queryDBConnectivity) {
		for (int i = 0; i < queryDBConnectivity.length; i++)
			internalQDBList().addElement(queryDBConnectivity[i].internalQDB());
	}

	/**
	 * The source list's size is read on each pass, and each element is unwrapped again after
	 * elementAt wraps it.
	 */
	public void addElements(QDBConnectivityList queryDBConnectivity) {
		for (int i = 0; i < queryDBConnectivity.size(); i++)
			internalQDBList().addElement(
					queryDBConnectivity.elementAt(i).internalQDB());
	}

	public void print() {
		internalQDBList().print(1);
	}
}
