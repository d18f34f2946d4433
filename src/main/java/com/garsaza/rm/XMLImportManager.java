/*
 * Acts as a SAX handler that builds proxy objects from an import document and has a controller
 * process them once the document ends. startElement finds or constructs a proxy for each tag and
 * pushes it on m_elemStack. endElement pops the proxy whose tag is closing, or wraps gathered text
 * in a string proxy, and passes the result to a setter named after the tag on the proxy beneath.
 * The controller proxy is kept when its element starts, and it is needed both to resolve idref
 * attributes and to run processing.
 */
package com.garsaza.rm;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

class XMLImportManager extends XMLParser {
	protected Session m_session;
	protected ImportPolicy m_policy;
	protected Stack m_elemStack;
	protected XMLProxyController m_controller;
	protected XMLProxyRoot m_embedded;
	protected long m_start;
	protected long m_finish;

	int elemCount = 0;
    /**
     * Set from the onedata element's host and domain attributes; endDocument uses it without a
     * null check when there is no DTD error.
     */
    DomainID m_domain = null;

	protected StringBuffer m_chars = new StringBuffer();
	String m_lastElement = null;
	/**
	 * Starts at 1 and rises as each top-level item closes, so after three items the last-object
	 * log reads 4.
	 */
	int m_items = 1;

	// key - tagname, value - constructor
	private Hashtable m_constructors = new Hashtable();

	XMLImportManager(Session session, InputStream is, ImportPolicy policy) throws ReportMartException {
		super(is, null);

		if (policy == null) {
			throw new ReportMartException("XML_013", new Object[] {"policy"});
		}

		if (session == null) {
			throw new ReportMartException("XML_013", new Object[] {"session"});
		}

		m_policy = policy;
		m_session = session;
		m_elemStack = new Stack();
	}

	public void startDocument() {
		m_start = System.currentTimeMillis();
		XMLProxyRoot.writeDebug("document parsing started", true);
	}

	public void endDocument() {

		m_finish = System.currentTimeMillis();

		XMLProxyRoot.writeDebug("", true);
		XMLProxyRoot.writeDebug("document parsing completed, elapsed time: " + XML.calculateElapsedTime(m_finish - m_start), true);

		boolean sessionSet = false;
		try {

			// The policy gets the import session only when it has none; sessionSet lets the
			// finally block clear only a session set here, so a caller's own session stays in
			// place.
			if (m_policy.getSession() == null) {
				m_policy.setSession(m_session);
				sessionSet = true;
			}


			if (!m_dtdError) {

				XMLProxyRoot.writeDebug("", true, true);

				XMLProxyRoot.writeDebug("Last object(" + m_items + ") processed: " + m_lastElement, true, true);


				XMLProxyRoot.writeDebug("import to local domain: " + m_domain.isLocalDomain(m_policy.getSession()), true, true);

				XMLProxyRoot.writeDebug("source domain - host: " + m_domain.getHostName() + " domain: " + m_domain.getDomainName(), true, true);



				// The resolver learns whether the source domain is the session's local domain.
				if (m_policy instanceof XMLObjectResolver) {
					((XMLObjectResolver) m_policy).sourceIsTarget(m_domain.isLocalDomain(m_policy.getSession()));
				}

				m_controller.processDocument();

				XMLProxyRoot.writeDebug("document processing completed, elapsed time: " + XML.calculateElapsedTime(System.currentTimeMillis() - m_finish), true);
			}
			else {
				System.err.println("bypassing document processing due to dtd error");
			}

		} catch (Throwable t) {
			// The failure is passed on, so the parser's caller sees the import fail.
			throw new RuntimeException(t);
		} finally {
			if (sessionSet) {
				m_policy.setSession(null);
			}
		}
	}

	public void startElement(String uri, String localName, String name, Attributes attributes) {

		// A value no setter took is dropped here, so it cannot reach a later sibling's setter.
		m_embedded = null;
		if (name.equals("onedata")) {
			String host = attributes.getValue("host");
			String domain = attributes.getValue("domain");
			m_domain = new DomainID(host, domain);
		}

		// Post-increment puts a dot at the 1st, 101st, 201st element and so on.
		if (elemCount++%100 == 0) { XMLProxyRoot.writeDebug(".", true, false); }

		XMLProxyRoot connector = resolveElement(name,attributes);
		if (connector != null) {
			// The controller is kept and given the session so that later idref attributes and
			// endDocument can use it.
			if (connector instanceof XMLProxyController) {
				m_controller = (XMLProxyController)connector;
				m_controller.setSession(m_session);
			}

			// Only tags with a proxy are pushed, so when a plain value tag closes, the enclosing
			// proxy is still on top.
			m_elemStack.push(connector);
		}

	}

	DomainID getSourceDomain() {
		return m_domain;
	}

	public void endElement(String uri, String localName, String name) {

		boolean itemDone = false;


		XMLProxyRoot connector = (XMLProxyRoot)m_elemStack.peek();
		if (connector != null) {
			if (connector.m_pushName.equals(name)) {
				m_embedded = (XMLProxyRoot)m_elemStack.pop();
				// One entry left after the pop means the popped proxy sat directly above the
				// bottom one, which makes it a top-level item.
				if ((m_embedded != null) && ((m_elemStack.size() == 1))) {
					m_lastElement = m_embedded.getObjectUUID();
					m_items++;
					itemDone = true;
				}
				// Non-blank text inside a string proxy becomes its value with each '\177' turned
				// into a space; the buffer is cleared even when the text is blank.
				if ((m_chars.length() != 0) && (m_embedded instanceof XMLProxyString)) {
					String value = m_chars.toString();
					if (value.trim().length() != 0) {
						XMLProxyString string = (XMLProxyString)m_embedded;
						string.setValue(m_chars.toString().replace('\177',' '));
					}
					m_chars.setLength(0);
				}
			} else {
				if (m_chars.length() != 0) {
					String value = m_chars.toString();
					// A value tag's text becomes a new string proxy only if nothing is pending.
					// Example: in <parent><field><child/></field></parent>, if parent has no child
					// setter, the child proxy stays in m_embedded and is passed to parent's field
					// setter when </field> closes.
					if ((value.trim().length() != 0) && (m_embedded == null)) {
						m_embedded = new XMLProxyString(m_chars.toString().replace('\177',' '));
					}
					m_chars.setLength(0);
				}
			}

			try {
				if (m_elemStack.size() > 0) {
					XMLProxyRoot.invokeMethod((XMLProxyRoot)m_elemStack.peek(),name,m_embedded);
					m_embedded = null;
				}
			} catch (NoSuchMethodException nsme) {
				// Missing setters are expected for wrapper tags and pass silently; only a
				// top-level item that no setter takes is logged.
				if (itemDone) {
					XMLProxyRoot.writeDebug("Parser logic error: no controller set method(" + name + ") for type: " + m_embedded.getClass().getName(), true);
				}
			} catch(Throwable t) {
				t.printStackTrace(XMLProxyRoot.s_debugStream);
			} finally {
				connector.clearReferenced();
			}

		}


	}

	/**
	 * With an idref, the controller supplies an existing object; otherwise a new proxy is built
	 * from the tag name, attributes and policy. A NullPointerException, as when an idref comes
	 * before any controller, is swallowed and yields null, so the tag is handled as a plain value
	 * tag.
	 */
	private XMLProxyRoot resolveElement(java.lang.String name, Attributes attributes) {

		String idref = null;
		XMLProxyRoot connector = null;

		try {
			idref = attributes.getValue("idref");

			if (idref != null) {
				connector = (XMLProxyRoot)m_controller.resolveObject(idref);
			}

			if (connector == null) {

				Constructor constructor = locateConstructor(name);
				if (constructor != null) {
					Object[] parameters = new Object[]{name,attributes,m_policy};
					connector = (XMLProxyRoot) constructor.newInstance(parameters);
				}
				else {
				    // Tags without a constructor are normal value tags, so only a failed idref is
				    // logged.
				    if (idref != null) {
                    XMLProxyRoot.writeDebug("no constructor located for tag: " + name, true);
                    }
				}
			}


		}
		catch (NullPointerException nullp) {
			// no controller yet to resolve the reference
		}
		catch(Throwable t) {
			t.printStackTrace(XMLProxyRoot.s_debugStream);
		} finally {


			// The push name lets endElement recognise the closing tag; an object found by idref is
			// also marked referenced.
			if (connector != null) {
				if (idref != null) {
					connector.setReferenced();
				}
				connector.m_pushName = name;
			}
		}

    	return connector;

	}


	/**
	 * Finds the public constructor taking (String, Attributes, ImportPolicy) of the class the
	 * descriptor maps the tag to, and caches hits per tag name. Misses are not cached, so value
	 * tags are looked up again every time.
	 */
	private Constructor locateConstructor(String tagName) {

		Constructor xmlConstructor = null;
		XMLClassDescriptor cd = null;

		xmlConstructor = (Constructor) m_constructors.get(tagName);

		if (xmlConstructor == null) {
			cd = XMLClassDescriptor.getInstanceByName(tagName);
			try {
				Class cls;
				if (cd != null) {
					cls = cd.getXMLClass();
					Class[] parameterTypes = new Class[]{String.class,Attributes.class,ImportPolicy.class};

					xmlConstructor = cls.getConstructor(parameterTypes);
					m_constructors.put(tagName, xmlConstructor);
				}
			}
			catch (NoSuchMethodException nsme) {
			    XMLProxyRoot.writeDebug("no constructor for class: " + cd.getXMLClass(), true);
			}
			catch (Throwable t) {
				t.printStackTrace(XMLProxyRoot.s_debugStream);
			}
		}

		return(xmlConstructor);

	}


	public void startPrefixMapping(String prefix,String uri) {
	}

	public void endPrefixMapping(String prefix) {
	}

	public void skippedEntity(String name) {
	}

	/**
	 * A parser may split one text node over several calls, so the chunks are appended until
	 * endElement consumes them.
	 */
	public void characters(char ch[], int start, int length) {

		if (m_chars == null) {
			m_chars = new StringBuffer();
		}

		m_chars.append(ch,start,length);
	}

	public void warning(SAXParseException ex) throws SAXException {
		String location = getLocationString(ex);

		System.err.println("\nwarning near " + location + ": " + ex.getMessage());
		m_policy.warning(ex);
	}

	public void error(SAXParseException ex) throws SAXException {

		// Errors whose message contains this phrase are dropped without report; every other error
		// is printed and forwarded to the policy.
		if (ex.getMessage().indexOf("is not defined in the document") == -1) {

			String location = getLocationString(ex);

			System.err.println("\nerror near " + location + ": " + ex.getMessage());
			m_policy.error(ex);
		}

	}

	public void fatalError(SAXParseException ex) throws SAXException {
		String location = getLocationString(ex);

		System.err.println("fatal error near " + location + ", import halted: " + ex.getMessage());
		m_policy.fatalError(ex);
	}

}
