package com.garsaza.rm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Used to write data to a stream as an XML document.
 * <p>
 * If no document type is given, the document type "onedata" is used.
 * 
 * <p>There are two system properties that can be set to alter the behaviour of the XMLOutputStream class:
 *  Property Name      - Default setting - Set to "true" to enable <br><br>
 *  <code>rmapi.xml.metaxlat</code>  - <code>true</code>         - if enabled "special chars in the text are converted to XML
 *  meta char format, i.e. <code>&</code>-&gt;<code>&#38;amp;</code> etc.  Disable by setting to "false"
 *                                              <br><br>
 *  <code>rmapi.xml.geninternal</code> - <code>false</code>        - if enabled "an internal dtd is included with the document.
 */
public class XMLOutputDataStream extends XMLOutputStream {
	/**
	 * Create an XML document output streamed to a file.
	 * @param filename the name of the file to write.
	 * @param docType the document type.
	 * @param comment the comment written into the document header.
	 * @throws IOException Thrown if the file cannot be accessed.
	 */
	public XMLOutputDataStream(String filename, String docType, String comment) throws IOException {
		// The file is created or truncated before the stream chain is built. A null dtdName
		// selects the default DTD.
		this(new FileOutputStream(filename), docType, comment, null);
	}

	/**
	 * Create an XML document output streamed to a file.
	 * @throws IOException Thrown if the file cannot be accessed.
	 */
	public XMLOutputDataStream(String filename, String docType) throws IOException {
		this(new FileOutputStream(filename), docType, null, null);
	}

	/**
	 * Create an XML document output stream using the default DTD.
	 * @param out the output stream.
	 * @param docType the document type.
	 * @throws IOException Thrown if the output stream cannot be accessed.
	 */
	public XMLOutputDataStream(OutputStream out, String docType) throws IOException {
		this(out, docType, null, null);
	}

	/**
	 * Create an XML document output stream using the default DTD.
	 * @param out the output stream.
	 * @param docType the document type.
	 * @param comment the comment written into the document header.
	 * @throws IOException Thrown if the output stream cannot be accessed.
	 */
	public XMLOutputDataStream(OutputStream out, String docType, String comment) throws IOException {
		this(out, docType, comment, null);
	}

	public XMLOutputDataStream(OutputStream out, String docType, String comment, String dtdName) throws IOException {
		this(out, docType, comment, dtdName, null);
	}

	public XMLOutputDataStream(OutputStream out, String docType, String comment, String dtdName, InetAddress inetAddr) throws IOException {
		this(out, docType, comment, dtdName, inetAddr, null);
	}

	/**
	 * Create an XML document output stream.
	 * @param out the output stream.
	 * @param docType the document type.
	 * @param comment the comment written into the document header.
	 * @param dtdName the name of the system dtd (this filename should have the ".dtd" suffix),
	 * or null to use the default DTD.
  	 * @param inetAddr the host address written into the document, or null for the local host
   	 * @param domain the name of the RMDomain 
	 * @throws IOException Thrown if the output stream cannot be accessed.
	 */
	public XMLOutputDataStream(OutputStream out, String docType, String comment, String dtdName, InetAddress inetAddr, String domain) throws IOException {
		// The host is resolved before super runs. A failed local host lookup therefore throws
		// UnknownHostException (an IOException) from this constructor, whereas the base
		// constructor only prints it.
		super(out, docType, comment, dtdName, convertHost(inetAddr), domain);
	}
				
	/**
	 * Returns the given address, or the local host when it is null.
	 */
	private static InetAddress convertHost(InetAddress inetAddr) throws UnknownHostException {
		if (inetAddr != null) {
			return inetAddr;
		}
		else {
			return InetAddress.getLocalHost();
		}
	}
}
