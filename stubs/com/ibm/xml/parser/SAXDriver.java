package com.ibm.xml.parser;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Stand-in for the XML parser library's SAX driver, the class XMLParser loads by default (system
 * property rmapi.xml.parser). It hands the parse to the Java runtime's own non-validating SAX
 * reader and passes every event, entity lookup and error back to the handlers set on it.
 */
public class SAXDriver extends XMLFilterImpl
{
    /**
     * Wraps a new reader of the runtime.
     */
    public SAXDriver() throws Exception
    {
        super(SAXParserFactory.newInstance().newSAXParser().getXMLReader());
    }
}
