package com.garsaza.rm;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * Base class of XMLOutputDataStream.
 * <P>There are two system properties that can be set to alter the behaviour of the XMLOutputStream class:
 * Property Name                    - Default setting - Set to "true" to enable<br><br>
 * <code>rmapi.xml.metaxlat</code> -  <code>true</code> - if enabled "special chars in the text are converted to XML
 * meta char format, i.e. <code>&</code>-&gt;<code>&#38;amp;</code> etc.  Disable by setting to "false"<br><br>
 * <code>rmapi.xml.geninternal</code>          - <code>false</code>         - if enabled "an internal dtd is included with the document.
 * <P>
 * @see XMLOutputDataStream
 */
public class XMLOutputStream extends BufferedOutputStream {

 /**
  * Marker bytes for markup: the filter turns 1, 2 and 3 into a literal '<', '>' and '"', and byte
  * 4 into '&'. Literal characters in the data are escaped instead, so markup must be written with
  * these markers.
  */
 static final byte virt_lt =1;
 static final byte virt_gt =2;
 static final byte virt_quote =3;
 static final byte virt_sp=4;
 static final String VIRT_LT = new String(new byte[]{virt_lt});
 static final String VIRT_GT = new String(new byte[]{virt_gt});
 static final String VIRT_QUOTE = new String(new byte[]{virt_quote});
 static final String VIRT_SP = new String(new byte[]{virt_sp});

 private boolean m_open = false;
 protected String m_domain;
 protected String m_docType;
 protected String m_dtdName;
 protected String m_comment;
 protected boolean m_headerWritten = false;
 protected InetAddress m_inetAddr;
 protected static String NL = System.getProperty("line.separator", "\n");
 /**
  * The default DTD name derives from RM.VERSION with dots as underscores, so version x.y gives
  * "onexmlx_y.dtd".
  */
 private final static String s_dtdName = "onexml" + RM.VERSION.replace('.', '_') + ".dtd";
 /**
  * Read once when the class loads, so changing the property later has no effect.
  */
 protected static boolean s_writeInternal = new Boolean(System.getProperty("rmapi.xml.geninternal", "false")).booleanValue() ;
 /**
  * Chosen once when the class loads. setEncoding replaces it for every later header.
  */
 protected static String s_encoding=(new Boolean(System.getProperty("rmapi.encoding.utf8", "false")).booleanValue()? "UTF-8" : "ISO-8859-1");

	/**
	 * Create an XML document output streamed to a file.
	 * @throws IOException Thrown if the file cannot be accessed.
	 */
	XMLOutputStream(String filename, String docType, String dtdName) throws IOException {
		this(new FileOutputStream(filename), docType, null, dtdName, null, null);
	}

	/**
	 * Create an XML document output streamed to a file.
	 * @throws IOException Thrown if the file cannot be accessed.
	 */
	XMLOutputStream(String filename, String docType) throws IOException {
		this(new FileOutputStream(filename), docType, null, null, null, null);
	}

	/**
	 * Create an XML document output stream using the default DTD.
	 * @param out the output stream.
	 * @throws IOException Thrown if the output stream cannot be accessed.
	 */
	XMLOutputStream(OutputStream out, String docType) throws IOException {
		this(out, docType, null, null, null, null);
	}

	/**
	 * Create an XML document output stream.
	 * @param out the output stream.
	 * @throws IOException Thrown if the output stream cannot be accessed.
	 */
	XMLOutputStream(OutputStream out, String docType, String dtdName) throws IOException {
		this(out, docType, null, dtdName, null, null);
	}

	XMLOutputStream(OutputStream out, String docType, String dtdName, InetAddress inetAddr) throws IOException {
		this(out, docType, null, dtdName, inetAddr, null);
	}

	/**
	 * Create an XML document output stream.
	 * @param out the output stream.
	 * @param dtdName the name of the system dtd (this filename should have the ".dtd" suffix),
	 * or null to use the default DTD.
  	 * @param inetAddr the host address written into the document, or null for the local host
   	 * @param domain the name of the RMDomain 
	 * @throws IOException Thrown if the output stream cannot be accessed.
	 */
	public XMLOutputStream(OutputStream out, String docType, String comment, String dtdName, InetAddress inetAddr, String domain) throws IOException {
		// Every byte goes through the filter, so the marker bytes reach the output as real markup.
		super(new XMLOutputStreamFilter(out));
		m_docType = (docType == null ? "onedata" : docType);
		m_comment = comment;
		m_dtdName = (dtdName == null ? s_dtdName : dtdName);
		m_domain = domain;
		m_open = true;
		try {
			// If the local host lookup fails, m_inetAddr stays null and the lookup is tried again
			// when the header is written.
			m_inetAddr = (inetAddr == null ? InetAddress.getLocalHost() : inetAddr);	
		} catch(Exception e) {
			System.err.println("Exception in XMLOutputStream#init: "+e.getMessage());
		}
	}

	public void setInetAddress(InetAddress inetAddr) {
		m_inetAddr = inetAddr;
	}
	
	public void setDomainName(String domainName) {
		m_domain = domainName;
		
	}

	public void setComment(String comment) {
		m_comment = comment;
	}
	
	/**
	 * Close this stream, don't write any more xml data after this call.
	 * @throws IOException <code>close()</code> has already been called.
	 */
	public synchronized void close() throws IOException {
		if (m_open) {
			m_open = false;
			// This writes the root element's end tag. A second close throws instead of writing it
			// twice.
			write((VIRT_LT+"/"+m_docType+VIRT_GT).getBytes());
			flush();
			super.close();
		}
		else{
		 throw new IOException("XMLOutputStream is already closed");
		}
	}

	protected void finalize() throws Throwable {
		// Throws if the stream was already closed explicitly.
		close();
	}

	/**
	 * Write the XML header.
	 * The header is only written once per instance of this stream.
	 */
	protected void writeHeader(String internalDecls) throws IOException {
		// The header is written once per stream.
		if (m_headerWritten)
			return;
		
		StringBuffer sb = new StringBuffer(512);
		// The constructor never leaves m_dtdName null, so this is "no" unless a subclass clears
		// it.
		String standalone = ((m_dtdName != null) ? "no" : "yes");

		sb.append(VIRT_LT + "?xml version='1.0' encoding='"+s_encoding + "' standalone='"+standalone+"'?" + VIRT_GT + NL);

		sb.append(VIRT_LT + "!DOCTYPE "+m_docType);
		if (m_dtdName != null) {
			sb.append(" SYSTEM '" + m_dtdName + "'");
		}

		// The internal subset brackets are always written, even when nothing goes inside them.
		sb.append(" [" + NL + NL);

		if (m_comment != null) {
			sb.append(VIRT_LT + "!-- "+m_comment+" --" + VIRT_GT + NL + NL);
		}

		if (s_writeInternal) {
			sb.append(VIRT_LT + "!ELEMENT " + m_docType + " " + internalDecls + VIRT_GT + NL);
			sb.append(VIRT_LT + "!ATTLIST " + m_docType + NL);
			sb.append("          id      ID #REQUIRED" + NL);
			sb.append("          host    CDATA #REQUIRED" + NL);
			sb.append("          addr    CDATA #REQUIRED" + NL);
			sb.append("          version CDATA #REQUIRED" + NL);
			sb.append("          date    CDATA #REQUIRED"+VIRT_GT+NL+NL);
		} 

		sb.append("]" + VIRT_GT + NL + NL);

		sb.append(getDocAttribText());

		write(sb.toString().getBytes(s_encoding));
		flush();
		
		m_headerWritten = true;

	}

	protected void writeHeader() throws IOException {
		// The default content model refers to the parameter entity rmobjdecl, which the DTD must
		// declare.
		writeHeader("(%rmobjdecl;)*");
	}
	
	protected String getDocAttribText() throws java.net.UnknownHostException {
		if (m_inetAddr == null) {
			m_inetAddr = InetAddress.getLocalHost();
		}
		// Each call makes a new UUID, so every header gets its own id. The domain attribute is
		// left out when the domain is null or empty.
		StringBuffer sb = new StringBuffer(VIRT_LT+m_docType+" id="+VIRT_QUOTE+new UUID().toString() + VIRT_QUOTE +
				" host=" + VIRT_QUOTE+m_inetAddr.getHostName() + VIRT_QUOTE +
				" addr=" + VIRT_QUOTE + m_inetAddr.getHostAddress() + VIRT_QUOTE);

		if (m_domain != null && !m_domain.equals("")) {
			sb.append(" domain="+VIRT_QUOTE+m_domain+VIRT_QUOTE);
		}
		sb.append(" version="+VIRT_QUOTE+RM.VERSION+VIRT_QUOTE + " date=" + VIRT_QUOTE+
		              XML.normalizeDate(new Date())+VIRT_QUOTE+VIRT_GT+NL);
		return sb.toString();
	}

	/**
	 * @return The character encoding.
	 */
	public static String getEncoding() {
		return s_encoding;
	}

         /**
         *  Sets the XML encoding default.<br>
         *  If this method is never called, the <em>ISO-8859-1</em>
         *  encoding is used, or <em>UTF-8</em> if the system property
         *  <code>rmapi.encoding.utf8</code> is "true".
         *  @param encoding the text encoding.
         */
        public static void setEncoding(String encoding){
        // Static, so this affects every stream created afterwards.
        s_encoding=encoding;
        }
}
