/*
 * Downloads a repository data object into a local file, either by running the download now or by
 * emitting Python that does the same. execute resolves the object through getDataObject, which
 * splits the path into folder and final name and looks it up through RMLputStatement helpers,
 * optionally by MIME type. It then selects a version, chooses the target file and refuses to
 * overwrite an existing file unless the force token is set. With the ignore token, a failure
 * inside the download becomes a warning on stderr instead of an exception.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.DataObject;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

class RMLgetStatement extends RMLStatement {

    RMLgetStatement(Term container, Term local_file, Token force, Term mtype, Term version, Token ignore) {
        m_container_name  = container;
        m_local_file     = local_file;
        m_force          = force;
        m_mimetype       = mtype;
        m_version        = version;
        m_ignore         = ignore;
    }
  

    @Override
    void execute() throws ReportMartException {
        // The session is fetched before the try, so a missing login fails even when -i is given.
        Session sess = RMLLoginStatement.getSession(m_container_name.m_lineno);

        try {
            String file = null;
            if (m_local_file != null) 
                file = m_local_file.getValue();
      
            DataObject dobj = getDataObject(sess, m_container_name, m_mimetype);

            // A null lookup result is turned into a not-found error, so the ignore handling below
            // applies to it as well.
            if (dobj == null)
                throw new ReportMartException(m_container_name.getValue() + " not found." + Utils.location(m_container_name));
      
            // The version's sign is dropped, so "-3" and "3" both select version 3; a non-numeric
            // value throws NumberFormatException, which the generic catch below handles.
            if (m_version != null) {
                String s = m_version.getValue();

                System.out.println("the version requested is: " + s);

                int i = new Integer(s);

                if (i < 0) {
                    i = i * -1;
                }
      
                dobj.setActiveVersion(i);
            }      
      
            // Without an explicit local file, the object's own client file name is used; File
            // resolves a relative name against the working directory.
            if (file == null) file = dobj.getClientFileName();

            File fp = new File(file);
            // Only the force token bypasses the overwrite check, which runs before anything is
            // written.
            if (m_force == null && fp.exists())
                throw new ReportMartException("File " + file + " exists. Specify \"-f\" option to overwrite." + Utils.location(m_container_name));
      
            String canonical_filename = null;
            try{ 
                canonical_filename = fp.getCanonicalPath();
            } catch(IOException e) {
                throw new ReportMartException(e);
            }

            dobj.saveContentsIntoFile(canonical_filename);
        } catch (ReportMartException rme) {
            // ReportMartExceptions are rethrown unchanged, while other exceptions are wrapped
            // below; with -i, both kinds only print a warning.
            if (m_ignore == null) throw rme;
            System.err.println("Warning: " + rme.getMessage());
        } catch (Exception e) {
            if (m_ignore == null) throw new ReportMartException(e);
            System.err.println("Warning: " + e.getMessage());
        }
    }

    static DataObject getDataObject(Session sess, Term container_name, Term mtype)
        throws ReportMartException {

        String name = container_name.getValue();
        // An unassigned container variable is reported by name before any lookup.
        if (name == null)
            throw new ReportMartException(container_name.getVarName() + " undefined." + Utils.location(container_name));

        // Throw off container name, leaving final path component as name
        int local_path_first_slash_index = name.lastIndexOf("/");
        String local_path = null;
      
        if (local_path_first_slash_index != -1) {
            local_path = name.substring(0, local_path_first_slash_index);
            name = name.substring(local_path_first_slash_index + 1);
        }

        ObjectType ot = null;
    
        // The object type is resolved only when a MIME type term is given; otherwise null is
        // passed.
        if (mtype != null)
            ot = RMLputStatement.getObjectType(sess, name, mtype);
      
        return (DataObject) RMLputStatement.getBaseObject(sess, name, ot, local_path);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("get ");
        
        if (m_ignore != null) sb.append("-i ");
        if (m_force != null)  sb.append("-f ");
        if (m_mimetype != null) sb.append("-mimetype " + m_mimetype.getReference() + " ");
        if (m_version != null) sb.append("-version " + m_version.getReference() + " ");
    
        sb.append(m_container_name.getReference());
    
        if (m_local_file != null)
            sb.append(", " + m_local_file.getReference());
        sb.append(";");
    
        return sb.toString();
    }

    /**
     * The emitted Python mirrors execute: a path lookup with or without type, abs(int(...)) for
     * the version, and an except clause per exception kind that prints for -i or calls the exit
     * handler otherwise.
     */
    @Override
    void translate(PrintStream ps) {
        super.translate(ps);
        println(ps, "try:");
    
        indent();

        if (m_mimetype == null) {
            println(ps, "dc = rep.getObjectByPath(" + m_container_name.getReference() + ")");
        } else {
            println(ps, "dc = rep.getObjectByPathAndType(" + m_container_name.getReference() + ", " +
              m_mimetype.getReference() + ")");
        }

        if (m_version != null)
            println(ps, "dc.setActiveVersion(abs(int(" + m_version.getReference() + ")))");

        if (m_local_file != null) 
            println(ps, "dc.saveContentsIntoFile(" + m_local_file.getReference() + ")");
        else
            println(ps, "dc.saveContentsIntoFile()");
        undent();
        println(ps, "except ReportMartException, e:");
        indent();
        if (m_ignore != null)
            println(ps, "print \"get error: \", e.getMessage()");
        else
            println(ps, "portal.exitHandler(sess, e.getMessage())");
        undent();
        println(ps, "except Exception, e:");
        indent();
        if (m_ignore != null)
            println(ps, "print \"get error:\", e.getMessage()");
        else
            println(ps, "portal.exitHandler(sess, e.getMessage())");
        undent();
    }

    @Override
    void emitDeclarations(PrintStream ps) {
        // Declares every term the statement references, including the optional ones, which may be
        // null.
        emitDeclaration(ps, m_container_name);
        emitDeclaration(ps, m_local_file);
        emitDeclaration(ps, m_mimetype);
        emitDeclaration(ps, m_version);
    }

  /* Name of the container in the target repository */
  private Term m_container_name;
    
  /* Name of local file used to store the contents of the container object */
    private Term m_local_file;

    private Token m_force;
    private Term  m_mimetype;
    private Term  m_version;
    private Token m_ignore;
    private static byte[] m_buffer = new byte[1000];
}
