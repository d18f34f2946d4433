/*
 * Names a domain on a given host and can check that pair against the local machine and a session.
 */
package com.garsaza.rm;

import java.net.InetAddress;

public class DomainID {

	private String m_host;
	private String m_domain;
	
	public DomainID(String host, String domain) {
		m_host = host;
		m_domain = domain;
	}
	
	/**
	 * Returns true only when both names match. Any failure, including a host lookup failure,
	 * yields false.
	 */
	public boolean isLocalDomain(Session sess) {
		try {
			return (InetAddress.getLocalHost().getHostName().equals(
				m_host) &&
				sess.getDomainDescriptor().getName().equals(
				m_domain)) ? true : false;
		} catch(Throwable t) {
			return false;
		}		
	} 
	public String getHostName() {
		return m_host;
	}
	
	public String getDomainName() {
		return m_domain;
	}	
}
