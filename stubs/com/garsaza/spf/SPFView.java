package com.garsaza.spf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.spf.SPFView,
 * which is not shipped with this project: the view of a secure SPF report that a security file
 * gives, read line by line (one entry per line) for the given passwords.
 */
public class SPFView
{
    private final Vector m_entries = new Vector();
    private final Vector m_passwords;

    /**
     * Reads the security file to its end; the caller closes the reader.
     */
    public SPFView(java.io.InputStreamReader in, java.util.Vector passwords) throws IOException
    {
        m_passwords = passwords;
        BufferedReader reader = new BufferedReader(in);
        for (String line; (line = reader.readLine()) != null;)
        {
            if (line.trim().length() > 0)
                m_entries.addElement(line.trim());
        }
    }
}
