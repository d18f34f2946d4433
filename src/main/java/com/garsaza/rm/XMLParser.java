/*
 * Drives a SAX parse of one input stream, with this object acting as every handler the reader
 * accepts, so subclasses override only the callbacks they need. The constructor stores the stream
 * and system id. parse then builds a reader from a class named by a system property, turns off
 * external entities where the reader allows it, registers this object for entity, DTD, content and
 * error events, and runs the parse. DTD lookups go through resolveEntity, which can substitute a
 * configured local file, while most other callbacks only log their arguments.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public abstract class XMLParser implements EntityResolver, DTDHandler, ContentHandler, ErrorHandler, Message {

	private static Log 		log = LoggerHelper.getLogger(XMLParser.class);
	private static String	s_parserClass;

	static {

		// The reader class comes from the rmapi.xml.parser property, read once when the class
		// loads, with a fixed driver class name as the default; changing the property later has no
		// effect.
		s_parserClass = System.getProperty("rmapi.xml.parser", "com.ibm.xml.parser.SAXDriver");
	}

	protected XMLReader		m_parser;
	protected InputSource	m_source;
	protected InputStream	m_input;
	protected String		m_systemId;
	protected boolean		m_dtdError = false;

	public XMLParser(InputStream input, String systemId) {

		m_input = input;
		m_systemId = systemId;
	}

	/**
	 * A new reader is created on each call. Any Throwable from creating, setting up or running it,
	 * including runtime errors thrown by subclass callbacks, reaches the caller wrapped in a
	 * ReportMartException.
	 */
	public void parse() throws ReportMartException {

		try {

			m_parser = XMLReaderFactory.createXMLReader(s_parserClass);
			// Turning off external general and parameter entities keeps the parser from fetching
			// outside content; a reader that does not know a feature still parses, because
			// setFeatureIfSupported ignores the refusal.
			setFeatureIfSupported(m_parser, "http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(m_parser, "http://xml.org/sax/features/external-parameter-entities", false);
			m_parser.setEntityResolver(this);
			m_parser.setDTDHandler(this);
			m_parser.setContentHandler(this);
			m_parser.setErrorHandler(this);

			// The system id lets the parser resolve relative references, such as a DTD named
			// relative to the document.
			m_source = new InputSource(m_input);
			m_source.setSystemId(m_systemId);

			XMLProxyRoot.writeDebug("calling parser");
			m_parser.parse(m_source);
		}
		catch (Throwable e) {

			throw new ReportMartException(e);
		}
	}

	/**
	 * SAXNotRecognizedException and SAXNotSupportedException both extend SAXException, so a reader
	 * that lacks or refuses the feature is left unchanged rather than stopping the parse.
	 */
	private static void setFeatureIfSupported(XMLReader reader, String name, boolean value) {

		try {

			reader.setFeature(name, value);
		}
		catch (SAXException e) {

		}
	}

	/**
	 * Returns null, which makes the reader fall back to its own resolution, for non-file schemes,
	 * for a missing or unreadable file, and whenever any step throws, including a malformed
	 * systemId.
	 */
	public InputSource resolveEntity(String publicId, String systemId) {

		InputSource result = null;

		log.info ("XML_001", new Object[] {publicId, systemId});
		try {

			URL dtdUrl = new URL(systemId);
			String scheme = dtdUrl.getProtocol().toLowerCase();

			if (scheme.startsWith("file")) {

				// An explicitly configured DTD location overrides the one named in the document
				String altLocation = System.getProperty("rmapi.xml.dtd");
				// With rmapi.xml.dtd set, every file-scheme DTD reference is served from that one
				// file; otherwise the path part of the URL is used.
				File dtdFile = (altLocation == null)? new File(dtdUrl.getFile()) : new File(altLocation);

				if (dtdFile.exists() && dtdFile.canRead() && dtdFile.isFile()) {

					BufferedInputStream dtdInput = new BufferedInputStream(new FileInputStream(dtdFile), RM.BUFF_SIZE);
					result = new InputSource(dtdInput);
				}
				else {

					// m_dtdError records the failure for subclasses to check; parsing itself
					// continues.
					String message = "specified dtd cannot be located or cannot be accessed: " + dtdFile.getCanonicalPath();
					System.err.println(message);
					m_dtdError = true;
				}
			}
			else {

				XMLProxyRoot.writeDebug("unknown dtd protocol specified: " + dtdUrl.getProtocol(), true);
			}
		}
		catch (Throwable e) {

		}
		
		return result;
	}

	public void notationDecl(String name, String publicId, String systemId) {

		log.info("XML_002", new Object[] {name, publicId, systemId});
	}

	public void unparsedEntityDecl (String name, String publicId, String systemId, String notationName) {

		log.info("XML_003", new Object[] {name, publicId, systemId, notationName});
	}

	public void setDocumentLocator(Locator locator) {

		log.info("XML_004", new Object[] {locator});
	}

	public void startDocument() {

		log.info("XML_005");
	}

	public void endDocument() {

		log.info("XML_006");
	}

	public void startElement(String uri, String localName, String qName, Attributes attrs) {

	}

	public void endElement(String uri, String localName, String qName) {

	}

	/**
	 * SAX may deliver one run of text in several calls, so a single text node can produce several
	 * log entries.
	 */
	public void characters (char ch[], int start, int length) {

		log.info("XML_010", new Object[] {new String(ch, start, length)});
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {

	}

	public void processingInstruction (String target, String data) {

		log.info("XML_011", new Object[]{target, data});
	}

	public void printError( int level, String message, SAXParseException e) {

		// Line and column are logged as strings, and SAX reports -1 for either when the parser
		// cannot supply it.
		String id = e.getSystemId();
		String line = "" + e.getLineNumber();
		String column = "" + e.getColumnNumber();

		log.error ("XML_012", new Object[] {message, e.getMessage(), id, line, column});
	}

	public void warning( SAXParseException e ) throws SAXException {

		System.err.println("warning: " + e);
		log.warn("Warning: ", e);
	}

	public void error( SAXParseException e ) throws SAXException {

		System.err.println("error: " + e);
		log.error("Recoverable Error: ", e);
	}

	public void fatalError( SAXParseException e ) throws SAXException {

		// Standard error gets only the message, while the log gets the full exception.
		System.err.println("fatal error, import halted: " + e.getMessage());
		log.fatal("Fatal Error: ", e);
	}

	protected String getLocationString(SAXParseException e) {

		StringBuffer sb = new StringBuffer();
		String systemId = e.getSystemId();

		if (systemId != null) {
			int index = systemId.lastIndexOf('/');
			if (index != -1) {
				systemId = systemId.substring(index + 1);
			}
			sb.append(systemId);
		}

		sb.append(" line ");
		sb.append(e.getLineNumber());
		sb.append(" column ");
		sb.append(e.getColumnNumber());

		return sb.toString();
	}
}

/* end of file */
