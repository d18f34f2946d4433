/*
 * Uploads a local file into the repository of the current login session. With -f or -v it instead
 * replaces the contents of, or adds a version to, an existing object of that name. It then applies
 * description, group, owner, visibility, auto-delete, expiration, keywords and custom attributes
 * before a single update. execute checks the file and name terms and delegates to the static
 * loadFile, whose helpers resolve the object type and any existing object. translate instead emits
 * a Python-style try/except that calls portal.loadspf or portal.loadfile.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.Group;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;
import com.garsaza.rm.VersionedObject;

import java.io.File;
import java.io.PrintStream;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

class RMLputStatement extends RMLStatement
  {
  private Term m_filename;
  private Term m_name;
  private Term m_desc;
  private Term m_metatype;
  private Token m_ignore;
  private Term m_category;
  private Term m_group;
  private Token m_hide;
  private Term m_user_name;
  private Term m_umask;
  private Token m_force;
  private Term m_num_days;
  private Token m_unique;
  private Token m_delete;
  private Term m_attrs;       
  private Token m_burst;
  /**
   * Only selects which portal call translate emits; loadFile decides SPF loading from the resolved
   * object type instead.
   */
  private boolean m_is_spf;
  private Token m_version;
  /**
   * Fallback type, fetched once through whichever session first needs it and then reused by every
   * later call.
   */
  private static ObjectType m_default_ot = null; 

  RMLputStatement(Term filename, Term name, Term metatype,
          Term desc, Token ignore, Term category,
          Term group, Token hide, Term user_name,
          Term umask, Token force, Term num_days,
          Token unique, Token delete, Term attrs, Token burst,boolean is_spf, 
          Token version)
    {
    m_burst = burst;
    m_is_spf = is_spf;
    m_attrs = attrs;
    m_filename = filename;
    m_name = name;
    m_metatype = metatype;
    m_desc = desc;
    m_ignore = ignore;
    m_group = group;
    m_hide = hide;
    m_user_name = user_name;
    m_umask = umask;
    m_force = force;
    m_num_days = num_days;
    m_unique = unique;
    m_delete = delete;
    m_category = category;
    m_version = version;
    }


  void execute() throws ReportMartException
    {
    String name;
    String desc;
    Session session;

    session = RMLLoginStatement.getSession(m_filename.m_lineno);

    if (m_metatype != null)
      m_metatype.getValue();

    desc = null;
    if (m_desc != null)
      desc = m_desc.getValue();

    // A term with a null value means the variable it names was never assigned.
    if (m_filename.getValue() == null)
      throw new ReportMartException(m_filename.getVarName() + 
              " undefined." + Utils.location(m_filename));

    if (m_name.getValue() == null)
    throw new ReportMartException(
            m_name.getVarName() + " undefined." +
            Utils.location(m_name));


    name = m_name.getValue();
    loadFile(session, m_filename, name, 
            m_metatype, desc, m_ignore,
            m_category, m_group, m_hide,
            m_user_name, m_umask, m_force,
            m_num_days, m_unique, m_delete,
            m_attrs, m_burst, m_is_spf, m_version);
    }

  /**
   * Validation, lookup and load errors all arrive as ReportMartException and are caught at the
   * bottom, so with -i the whole put becomes a warning on stderr.
   */
  static void loadFile(Session bound_session, Term filename_t,
          String name, Term metatype_t, 
          String desc, Token ignore,
          Term category_t, Term group_t, 
          Token hide, Term user_name_t,
          Term umask_t, Token force, 
          Term num_days_t,
          Token unique, Token delete,
          Term attrs, Token burst,
          boolean is_spf,
          Token version)
    throws ReportMartException
    {
    try
      {
      BaseObject obj;
      String filename;
      String category_name;
      User user;
      String user_name;
      boolean is_binary;
      File f;
      ObjectType ot;
      long num_days;
      Group group = null;

      filename = filename_t.getValue();

      // -unique means "fail if the name exists", which conflicts with both replacing (-f) and
      // versioning (-v).
      if (force != null && unique != null)
        throw new ReportMartException(
                "Specifying \"-f\" and \"-unique\" is not allowed. " +
                Utils.location(unique));

      if (unique != null && version != null)
        throw new ReportMartException(
                "Specifying \"-v\" and \"-unique\" is not allowed. " +
                Utils.location(unique));

      obj = null;
      // Local checks run before any repository work: the path must exist, be readable and be a
      // regular file, not a directory.
      f = new File(filename);
      if (!f.exists())
        throw new ReportMartException(
                filename + " does not exist." + Utils.location(filename_t));
      if (!f.canRead())
        throw new ReportMartException(
                filename + ": can not read." + Utils.location(filename_t));
      if (!f.isFile())
        throw new ReportMartException(
                filename + ": is not an ordinary file." + Utils.location(filename_t));

      user = null;
      user_name = null;
      if (user_name_t != null)
        {
        user_name = user_name_t.getValue();
        if (user_name != null)
          user = bound_session.getAuthentication().getUser(user_name);
        }

      // -1 means no expiration; otherwise the value is an absolute time in milliseconds. For
      // example, "3" gives now plus 3 × 86,400,000 = 259,200,000 ms. Negative counts give a past
      // date, and anything Integer.parseInt rejects is reported as an invalid expiration date.
      num_days = -1;
      if (num_days_t != null && num_days_t.getValue() != null)
        {
        num_days = System.currentTimeMillis();
        String n = num_days_t.getValue();
        int day_offset = 7;
        try
          {

          int x = Integer.parseInt(n);
          // The 24L factor promotes the product to long, so large day counts do not overflow int.
          num_days = num_days + (x * (24L * 60 * 60 * 1000));
          }
        catch (Exception e)
          {
          throw new ReportMartException("Invalid expiration date = " +
                  num_days_t.getValue() + Utils.location(num_days_t));
          }
        }


      if (group_t != null && group_t.getValue() != null)
        {
        try
          {
          // Any lookup failure is replaced by a plain "Invalid group" message that carries the
          // script location.
          group = RMLJoinGroupStatement.getGroupByName(
                  bound_session, group_t.getValue());
          }
        catch (ReportMartException e)
          {
          throw new ReportMartException("Invalid group " +
                  group_t.getValue() + Utils.location(group_t));
          }
        }

      // is_binary comes from the resolved type, so SPF loading follows the file's type rather than
      // the is_spf argument.
      ot = getObjectType(bound_session, filename, metatype_t);
      is_binary = ot.isSPF();

      // The repository is searched only when -f, -unique or -v needs to know whether the name
      // exists; a plain put always takes the loading branch.
      if (force == null && unique == null && version == null)
        ;
      else
        {
        obj = getBaseObject(bound_session, name, ot, category_t);
        }

      // An existing match aborts -unique. With no match, every mode falls through to loading, so
      // -f or -v on a new name loads the file as a new object.
      if (obj != null && unique != null)
        throw new ReportMartException(
                name + ": Already exists." + Utils.location(unique));
      if (obj != null && (force != null || version != null))
        {
        // Replacing and versioning need a VersionedObject: -v adds the file as a new version, and
        // -f replaces the current contents.
        if (!(obj instanceof VersionedObject))
          throw new ReportMartException("unable to set version on " +
                  "unversioned object, " + Utils.location(filename_t));

        try
          {
          if (version != null)
            ((VersionedObject)obj).addVersion(filename_t.getValue());
          else
            ((VersionedObject)obj).replaceContentsFromFile(filename_t.getValue());
          }
        catch (Exception e)
          {
          throw new ReportMartException(
                  e.getMessage() + Utils.location(filename_t));
          }
        }
      else
        {
        category_name = null;
        if (category_t != null)
          category_name = category_t.getValue();
        try
          {
          // SPF sets are loaded from the file alone; name, category and type are not passed on
          // that path.
          if (is_binary)  
            obj = bound_session.getRepository().loadSPFSet(filename_t.getValue());
          else
            obj = bound_session.getRepository().loadDataObject(category_name,
                    name, ot, filename_t.getValue());
          }
        catch (ReportMartException e)
          {
          throw new ReportMartException(e.getMessage()
                  + Utils.location(filename_t));
          }
        }


      // Metadata is applied to whichever object the branches produced and is persisted by the
      // single update below. Visibility and auto-delete are always set, so a put without -hide
      // marks the object browsable.
      if (desc != null)
        obj.setDescription(desc);
      if (group != null)
        obj.setGroup(group);
      if (user != null)
        obj.setOwner(user);
      obj.setBrowsable(hide == null);
      obj.setAutoDelete(delete != null);
      if (num_days != -1)
        obj.setExpiration(new Date(num_days));
      // Keywords are whatever RMLkeywordStatement currently holds, copied from its Vector into an
      // array; null leaves keywords unset.
      Vector v = RMLkeywordStatement.getKeywords();
      if (v != null)
        {
        String[] kws = new String[v.size()];
        for (int x = 0; x < v.size(); ++x)
          kws[x] = (String)v.elementAt(x);
        obj.setKeywords(kws);
        }

      // Attributes are skipped without notice for objects that are not VersionedObject.
      if (attrs != null && attrs.getValue() != null && 
              obj instanceof VersionedObject)
        assignAttributes((VersionedObject)obj, attrs);
      
      try
        {
        obj.update();
        }
      catch (ReportMartException e)
        {
        throw new ReportMartException(
                e.getMessage() + Utils.location(filename_t));
        }
      }
    catch (ReportMartException e)
      {
      // With -i the error is only printed; without it, the same exception propagates.
      if (ignore != null)
        System.err.println("Warning: " + e.getMessage());
      else
        throw e;
      }
    }


  /**
   * Splits the attribute string on the current separator characters (tab and space unless
   * set_separator changed them), then splits each token at its first '='. For example, "a=1 b=x=y"
   * gives a → "1" and b → "x=y". A token without '=' fails the whole call before
   * setCustomProperties runs.
   */
  static void assignAttributes(VersionedObject vo, Term attrs_t)
          throws ReportMartException
    {
    String separators = RMLseparatorStatement.getSeparators();
    Properties ht = new Properties();
    String subs;
    StringTokenizer toker = new StringTokenizer(attrs_t.getValue(), separators);

    while (toker.hasMoreTokens())
      {
      subs = toker.nextToken();
      int index = subs.indexOf('=');
      if (index == -1)
        throw new ReportMartException(
                "Malformed attributes" +
                " |" + subs + "|" +
                Utils.location(attrs_t));
      try
        {
        ht.put(subs.substring(0, index), 
                subs.substring(index + 1));
        }
      catch (Exception e)
        {
        throw new ReportMartException(
                "Malformed attributes" +
                " |" + subs + "|" +
                Utils.location(attrs_t));
        }
      }
    vo.setCustomProperties(ht);
    }          

  /**
   * Turns the optional category term into a name; a null term or value reaches the search as a
   * null category.
   */
  static BaseObject getBaseObject(Session bound_session,
          String name, ObjectType ot, Term category_t)
          throws ReportMartException
    {
    String category_name;
    category_name = null;
    if (category_t != null)
      category_name = category_t.getValue();
    return getBaseObject(bound_session, name, ot, category_name);
    }

  static BaseObject getBaseObject(Session bound_session,
          String name, ObjectType ot, String category_name)
    throws ReportMartException
    {
    Category category;
    QueryVector v;
    BaseObject obj;
    Repository repository;

    repository = bound_session.getRepository();

    category = null;
    if (category_name != null)
      category = repository.getCategory(category_name);

    // Searches by name and type and uses only the first result, so with several matches the
    // query's ordering decides which object is replaced or versioned.
    v = repository.getQuery().search(category, 
            name, ot, null, null, null, 
            false, null, false, false, false);
    obj = v.size() > 0 ? (BaseObject)v.elementAt(0): null;
    return obj;
    }


  /**
   * Only the last path component is used for extension matching.
   */
  static ObjectType getObjectType(Session bound_session, File file, Term metatype_t)
    throws ReportMartException
    {
    return getObjectType(bound_session, file.getName(), metatype_t);
    }


  static ObjectType getObjectType(Session bound_session, String name, Term metatype_t)
          throws ReportMartException
    {

    ObjectType ot = null;

    // An explicit mime type takes precedence and must have a value; lookup errors get the term's
    // location appended.
    if (metatype_t != null)
      {
      if (metatype_t.getValue() == null)
        throw new ReportMartException(metatype_t.getVarName() +
                " undefined." + Utils.location(metatype_t));

      try
        {
        ot = ObjectType.getFromMimeType(
                bound_session, metatype_t.getValue());
        }
      catch (ReportMartException e)
        {
        throw new ReportMartException(
                e.getMessage() + Utils.location(metatype_t));
        }
      }
    else
      {
      ObjectType[] results;
      // Otherwise the text after the last '.' is the extension, so "sales.q1.csv" gives "csv". A
      // trailing '.' yields an empty extension, and a name with no '.' goes straight to the
      // default type.
      int i = name.lastIndexOf('.');
      if (i != -1)
        try
          {
          String exten = name.substring(i + 1);
          results = ObjectType.getFromExtension(bound_session, exten);
          if (results != null) ot = results[0];
          }
        catch (StringIndexOutOfBoundsException e)
          {
          } 
      }

    // Falls back to the generic data-file type when neither the mime type nor the extension
    // produced one.
    if (ot == null)
      {
      if (m_default_ot == null)
        m_default_ot = ObjectType.getDataFile(bound_session);
      ot = m_default_ot;
      }
    return ot;
    }

  public String toString()
    {
    StringBuffer t = new StringBuffer("put");
    if (m_ignore != null)
      t.append(" -i");
    if (m_category != null)
      t.append(" -category " + m_category.getReference());
    if (m_metatype != null)
      t.append(" -mimetype " + m_metatype.getReference());
    if (m_group != null)
      t.append(" -group " + m_group.getReference());
    if (m_desc != null)
      t.append(" -d " + m_desc.getReference());
    if (m_user_name != null)
      t.append(" -u " + m_user_name.getReference());
    if (m_num_days != null)
      t.append(" -expire " + m_num_days.getReference());
    if  (m_force != null)
      t.append(" -f");
    if  (m_umask != null)
      t.append(" -umask " + m_umask.getReference());
    if (m_delete != null)
      t.append(" -delete");
    if (m_hide != null)
      t.append(" -hide");
    if (m_burst != null)
      t.append(" -burst");
    if (m_version != null)
      t.append(" -v");

    t.append(" " + m_filename.getReference());
    t.append(", " + m_name.getReference());
    t.append(";");
    return t.toString();
    }      

  void translate(PrintStream out)
    {
    String filename;
    String name;
    String desc;
    String category;
    String group;
    String browsable;
    String user_name;
    String mode;
    String keep_days;
    String autodelete;
    String burstable;
    String create_version;

    super.translate(out);
    // Absent options become None, keep_days defaults to 999, and umask is converted by
    // RMLSetPermissionsStatement.getPerms.
    filename = m_filename != null ? m_filename.getReference() : "None";
    name = m_name != null ? m_name.getReference() : "None";
    desc = m_desc != null ? m_desc.getReference() : "None";
    category = m_category != null ? m_category.getReference() : "None";
    group = m_group != null ? m_group.getReference() : "None"; 

    browsable = (m_hide != null) ? "false" : "true";
    user_name = m_user_name != null ? m_user_name.getReference() : "None";
    mode = m_umask != null ? RMLSetPermissionsStatement.getPerms(m_umask) : "None";
    keep_days = m_num_days != null ? m_num_days.getReference() : "999";
    autodelete =  m_delete != null ? "true" : "false";
    burstable = m_burst != null ? "\"-burst:p1\"" : "None";
    create_version = m_version != null ? "true" : "false";

    // A ReportMartException in the emitted code prints a loadfile error under -i, or otherwise
    // goes to portal.exitHandler, matching execute's -i handling.
    println(out, "try:");
    indent();

    if (m_is_spf)
      {
      // The SPF call also carries the burst argument and six trailing false flags; the plain
      // loadfile call has no burst argument.
      println(out, "portal.loadspf(sess, " + filename + ", " + 
                 name + ", " + desc + ", " + category + ", " +
                 group + ", " + browsable + ", " + user_name + 
                 ", " + mode + ", " + keep_days + ", " + 
                 autodelete + ", " + burstable + ", " + create_version + ", "
                 + "false, false, false, false, false, false)");
      }
    else
    println(out, "portal.loadfile(sess, " + filename + ", " + 
              name + ", " + desc + ", " + category + ", " +
              group + ", " + browsable + ", " + user_name + 
              ", " + mode + ", " + keep_days + ", " + 
              autodelete + ", " + create_version + ")");
    undent();
    println(out, "except ReportMartException, e:");
    indent();
    if (m_ignore != null)
      println(out, "print \"loadfile error:\", e.getMessage()");
    else
      println(out, "portal.exitHandler(sess, e.getMessage())");
    undent();

    out.flush();
    }

  /**
   * Declares every term the emitted call may reference, plus the attribute term.
   */
  void emitDeclarations(PrintStream out)
    {
    emitDeclaration(out, m_filename);
    emitDeclaration(out, m_name);
    emitDeclaration(out, m_desc);
    emitDeclaration(out, m_metatype);
    emitDeclaration(out, m_category);
    emitDeclaration(out, m_group);
    emitDeclaration(out, m_user_name);
    emitDeclaration(out, m_umask);
    emitDeclaration(out, m_num_days);
    emitDeclaration(out, m_attrs);
    }
  }
