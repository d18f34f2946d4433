/*
 * Encodes name/value pairs whose text holds '=', ';' and backslashes with one MultiValuedString,
 * then decodes the encoded string with a new one and checks that every name and value comes back
 * in order, with nothing left over.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Name/value pairs whose text holds the delimiters come back unchanged after encoding.
 */
public class MultiValuedStringTest
{
    @Test
    public void delimitersSurviveTheRoundTrip() throws Exception
    {
        MultiValuedString out = new MultiValuedString();
        out.addNameValuePair("a=b", "c;d");
        out.addNameValuePair("back\\slash", "e");

        MultiValuedString in = new MultiValuedString(out.getEncodedString());
        // Decoding starts with initDecode; names and values are then read in turn, name first.
        in.initDecode();
        assertEquals("a=b", in.nextName());
        assertEquals("c;d", in.nextValue());
        assertEquals("back\\slash", in.nextName());
        assertEquals("e", in.nextValue());
        assertFalse(in.hasMoreNameValuePairs());
    }

    @Test
    public void aBackslashAfterAnEscapedDelimiterSurvives() throws Exception
    {
        MultiValuedString out = new MultiValuedString();
        // The value is C:\a;D:\b: a delimiter with a backslash in the text on each side of it.
        out.addNameValuePair("path", "C:\\a;D:\\b");

        MultiValuedString in = new MultiValuedString(out.getEncodedString());
        in.initDecode();
        assertEquals("path", in.nextName());
        assertEquals("C:\\a;D:\\b", in.nextValue());
    }
}
