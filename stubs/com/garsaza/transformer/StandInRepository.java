package com.garsaza.transformer;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.brio.one.services.authentication.proxy.SubjectProxy;

/**
 * Part of the stand-in server that replaces the report repository server: the repository: the folder tree, documents and their versions, links, object types, hosts, platforms, products and resources.
 * The repository commands call the helpers here; they run under the store's lock.
 *
 * A stored container names its folder by identifier (ControlledContainer.getParentFolder); the
 * root folder has none. The versions of a versioned container are in its version list, numbered
 * 1, 2, 3...; the bytes of each version are kept in the table DATA under "identifier:number", so
 * that containers travel without them.
 */
public class StandInRepository
{
    /** Table of the content of every version: "identifier:number" to byte[]. */
    static final String DATA = "repository.data";
    /** Table of the file extensions: extension in lower case to FileExtension. */
    static final String EXTENSIONS = "repository.extensions";
    /** Table of the web client servlets: key to WebsqribeServlet. */
    static final String SERVLETS = "repository.servlets";

    /** Orders stored objects by name, without regard to case. */
    private static final Comparator BY_NAME = new Comparator()
    {
        public int compare(Object a, Object b)
        {
            return String.CASE_INSENSITIVE_ORDER.compare(nameOf(a), nameOf(b));
        }
    };

    /**
     * The built-in object types: name, description, whether such objects may be inlined, then
     * the file extensions that stand for the type (the first type listed for an extension is its
     * primary one).
     */
    private static final String[][] TYPES = {
        { "Category", "Category", "false" },
        { "DataContainer", "Data file", "false" },
        { "binary/datafile", "Binary data file", "false", "bin", "dat" },
        { "text/plain", "Text file", "true", "txt", "text" },
        { "text/html", "HTML document", "true", "html", "htm" },
        { "text/html-frame", "SQR HTML frame", "true" },
        { "text/html-layout", "SQR HTML form", "true" },
        { "text/xml", "XML document", "true", "xml" },
        { "text/includefile", "SQR include file", "false", "inc" },
        { "text/inifile", "SQR INI file", "false", "ini" },
        { "text/listing", "Listing", "false", "lis" },
        { "text/logfile", "Log file", "false", "log" },
        { "application/pdf", "Adobe PDF document", "false", "pdf" },
        { "application/csv", "Comma separated values", "false", "csv" },
        { "application/x-javascript", "JavaScript", "false", "js" },
        { "application/x-zip-compressed", "Zip archive", "false", "zip" },
        { "application/msword", "Microsoft Word document", "false", "doc" },
        { "application/vnd.ms-excel", "Microsoft Excel workbook", "false", "xls" },
        { "application/vnd.ms-powerpoint", "Microsoft PowerPoint presentation", "false", "ppt" },
        { "application/msproject", "Microsoft Project file", "false", "mpp" },
        { "application/postscript", "PostScript document", "false", "ps" },
        { "application/rtf", "Rich text document", "false", "rtf" },
        { "application/line_printer", "HP line printer output", "false", "hp" },
        { "application/powersqribe", "PowerSQRibe document", "false", "sps" },
        { "application/sqr_viewer", "SQR portable file", "false", "spf" },
        { "application/x-SQR", "SQR program", "false", "sqr" },
        { "application/x-brioquery", "Query document", "false", "bqy" },
        { "application/x-brioquerydata", "Query data", "false", "bqd" },
        { "image/gif", "GIF image", "true", "gif" },
        { "image/jpeg", "JPEG image", "true", "jpg", "jpeg" },
        { "image/bmp", "Bitmap image", "true", "bmp" },
        { "image/eps", "Encapsulated PostScript", "false", "eps" },
        { "OCEFile", "Query connection file", "false", "oce" },
        { "BrioQueryJob", "Query job", "false" },
        { "BrioQueryOutputCollection", "Query job output", "false" },
        { "OutputCollection", "Job output", "false" },
        { "SQRProgramOutput", "SQR job output", "false" },
        { "SPFFileCollection", "SPF set", "false" },
        { "StandardOutput", "Standard output", "false" },
        { "StandardError", "Standard error", "false" },
        { "unknown", "Unknown type", "false" },
    };

    /**
     * Puts into a new store what the server holds from the start: the object types and file
     * extensions; this machine as the one host and platform; the plain job engine as the one
     * subservice, with its data source and database server; the products; one web client
     * servlet.
     */
    static void seed(StandInStore store)
    {
        SubjectProxy admin = store.getUser(StandInStore.ADMIN_NAME);
        if (admin != null)
            store.getRootFolder().setOwner(admin.getIdentifier().toString());
        Hashtable extensions = store.table(EXTENSIONS);
        for (int i = 0; i < TYPES.length; i++)
        {
            MetaType type = new MetaType(TYPES[i][0], TYPES[i][1], true);
            type.setInlined(Boolean.valueOf(TYPES[i][2]).booleanValue());
            store.put(type);
            for (int j = 3; j < TYPES[i].length; j++)
            {
                FileExtension ext = new FileExtension(TYPES[i][j]);
                ext.getMetaTypeList().addElement(type);
                extensions.put(TYPES[i][j], ext);
            }
        }
        store.getRootFolder().setMetaType(metaType(store, "Category"));

        String hostname = "localhost";
        String domain = "";
        try
        {
            InetAddress local = InetAddress.getLocalHost();
            hostname = local.getHostName();
            String full = local.getCanonicalHostName();
            if (full.startsWith(hostname + "."))
                domain = full.substring(hostname.length() + 1);
        }
        catch (java.io.IOException e)
        {
            // a machine without a resolvable name is known as localhost
        }
        Platform platform = new Platform(System.getProperty("os.arch"), System.getProperty("os.name"));
        Host host = new Host(hostname, domain, platform);
        Database none = new Database("NONE", "no database: the plain engine reads files only");
        DatabaseServer server = new DatabaseServer("standin", host, 0, none);
        DataSource source = new DataSource("plain", "data source of the plain job engine", server);
        SQREngine engine = new SQREngine("plain 1.0", "the plain job engine of the stand-in server", none);
        store.put(platform);
        store.put(host);
        store.put(none);
        store.put(server);
        store.put(source);
        store.put(engine);
        store.put(new SQRSubService("plain", source, engine));
        store.put(new Product(null, "plain", "programs the plain job engine runs", "txt"));
        store.put(new Product(ProductDef.BRIO_QUERY_PRODUCT, "BrioQuery", "query documents and jobs", "bqy"));
        WebsqribeServlet servlet = new WebsqribeServlet("websqribe", "web client of the stand-in server", hostname,
            8080, "/websqribe");
        store.table(SERVLETS).put(servlet.getKey(), servlet);
    }

    /**
     * The stored objects of the given class, ordered by name.
     */
    static Vector sorted(StandInStore store, Class type)
    {
        Vector rc = store.list(type);
        Collections.sort(rc, BY_NAME);
        return rc;
    }

    private static String nameOf(Object o)
    {
        try
        {
            Object name = o.getClass().getMethod("getName").invoke(o);
            return name == null ? "" : name.toString();
        }
        catch (Exception e)
        {
            return String.valueOf(o);
        }
    }

    /**
     * @return the identifier the session's user is stored under (the owner of what it makes)
     */
    static String userID(StandInSession session)
    {
        SubjectProxy user = session.getStore().getUser(session.getUserName());
        return user == null ? session.getUserName() : user.getIdentifier().toString();
    }

    /**
     * @return the object type of that name (exactly, else without regard to case), or null
     */
    static MetaType metaType(StandInStore store, String name)
    {
        Vector types = store.list(MetaType.class);
        for (int pass = 0; pass < 2; pass++)
        {
            for (int i = 0; name != null && i < types.size(); i++)
            {
                String n = ((MetaType) types.elementAt(i)).getName();
                if (pass == 0 ? n.equals(name) : n.equalsIgnoreCase(name))
                    return (MetaType) types.elementAt(i);
            }
        }
        return null;
    }

    /**
     * @return the stored object with that identifier, which must be a container
     */
    static ControlledContainer container(StandInStore store, String id) throws TransformerException
    {
        Persistent p = id == null ? null : store.get(id);
        if (!(p instanceof ControlledContainer))
            throw new TransformerException("no object with id " + id);
        return (ControlledContainer) p;
    }

    /**
     * The session's current folder as stored now; the root when it is gone.
     */
    static Folder currentFolder(StandInSession session)
    {
        Persistent p = session.getStore().get(session.getCurrentFolder().getIdentifier().toString());
        return p instanceof Folder ? (Folder) p : session.getStore().getRootFolder();
    }

    /**
     * Finds a folder by path: from the root when the path starts with '/', else from the
     * session's current folder; "." and ".." name the folder itself and its parent.
     */
    static Folder folder(StandInSession session, String path) throws TransformerException
    {
        StandInStore store = session.getStore();
        Folder f = path.startsWith("/") ? store.getRootFolder() : currentFolder(session);
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length; i++)
        {
            if (parts[i].length() == 0 || parts[i].equals("."))
                continue;
            if (parts[i].equals(".."))
            {
                if (f.getParentFolder() != null)
                    f = (Folder) store.get(f.getParentFolder().toString());
                continue;
            }
            Folder next = null;
            Vector children = children(store, f);
            for (int j = 0; next == null && j < children.size(); j++)
            {
                Object c = children.elementAt(j);
                if (c instanceof Folder && parts[i].equals(((Folder) c).getName()))
                    next = (Folder) c;
            }
            if (next == null)
                throw new TransformerException("category not found: " + path);
            f = next;
        }
        return f;
    }

    /**
     * The containers stored in the folder, ordered by name.
     */
    static Vector children(StandInStore store, Persistent folder)
    {
        Vector rc = new Vector();
        Vector all = store.list(ControlledContainer.class);
        for (int i = 0; i < all.size(); i++)
        {
            ControlledContainer c = (ControlledContainer) all.elementAt(i);
            if (c.getParentFolder() != null && c.getParentFolder().equals(folder.getIdentifier()))
                rc.addElement(c);
        }
        Collections.sort(rc, BY_NAME);
        return rc;
    }

    /**
     * The full path of a stored container, such as "/reports/sales.txt"; "/" for the root.
     */
    static String path(StandInStore store, ControlledContainer c)
    {
        if (c.getParentFolder() == null)
            return "/";
        Persistent parent = store.get(c.getParentFolder().toString());
        String prefix = parent instanceof ControlledContainer ? path(store, (ControlledContainer) parent) : "/";
        return (prefix.endsWith("/") ? prefix : prefix + "/") + c.getName();
    }

    /**
     * Checks that the name may be given to the container in that folder: it must not be empty
     * nor hold a '/', and two folders in one folder may not share a name.
     */
    static void checkName(StandInStore store, Persistent folder, String name, ControlledContainer c)
        throws InvalidNameException
    {
        if (name == null || name.trim().length() == 0 || name.indexOf('/') != -1)
            throw new InvalidNameException("invalid name: " + name);
        if (!(c instanceof Folder))
            return;
        Vector children = children(store, folder);
        for (int i = 0; i < children.size(); i++)
        {
            Object o = children.elementAt(i);
            if (o instanceof Folder && name.equals(((Folder) o).getName())
                && !((Folder) o).getIdentifier().equals(c.getIdentifier()))
                throw new InvalidNameException(name + " already exists in " + path(store, (ControlledContainer) folder));
        }
    }

    /**
     * Stores a new container under the name in the session's current folder, owned by the
     * session's user, in the group of that folder.
     */
    static void place(StandInSession session, ControlledContainer c, String name) throws InvalidNameException
    {
        Folder parent = currentFolder(session);
        checkName(session.getStore(), parent, name, c);
        c.setName(name);
        c.setParentFolder(Identifier.createIdentifier(parent.getIdentifier()));
        c.setOwner(userID(session));
        c.setGroup(parent.getGroup());
        session.getStore().put(c);
    }

    /**
     * Gives the stored container its new parts from a changed copy: the copy takes the place of
     * the stored one, keeping the stored folder and versions.
     */
    static ControlledContainer replace(StandInStore store, ControlledContainer changed) throws TransformerException
    {
        ControlledContainer stored = container(store, changed.getIdentifier().toString());
        if (stored.getParentFolder() == null && !"/".equals(changed.getName()))
            throw new TransformerException("the root folder cannot be renamed");
        if (stored.getParentFolder() != null)
        {
            try
            {
                checkName(store, store.get(stored.getParentFolder().toString()), changed.getName(), changed);
            }
            catch (InvalidNameException e)
            {
                throw new TransformerException(e.getMessage());
            }
        }
        changed.setParentFolder(stored.getParentFolder());
        changed.m_versions = stored.m_versions;
        changed.m_lastModified = new Date();
        for (int i = 0; i < changed.m_versions.size(); i++)
            ((ContainerVersion) changed.m_versions.elementAt(i)).m_container = changed;
        store.put(changed);
        return changed;
    }

    /**
     * Removes a stored container with the content of its versions; a folder must be empty, and
     * the root stays. Links to the container stay, pointing nowhere.
     */
    static void delete(StandInStore store, ControlledContainer c) throws TransformerException
    {
        if (c.getParentFolder() == null)
            throw new TransformerException("unable to remove root folder");
        if (c instanceof Folder && !children(store, c).isEmpty())
            throw new TransformerException("category " + path(store, c) + " is not empty");
        for (int i = 0; i < c.m_versions.size(); i++)
            store.table(DATA).remove(dataKey(c, (ContainerVersion) c.m_versions.elementAt(i)));
        store.remove(c.getIdentifier().toString());
    }

    /**
     * The stored links to the object with that identifier, ordered by name.
     */
    static Vector links(StandInStore store, String id)
    {
        Vector rc = new Vector();
        Vector all = sorted(store, Link.class);
        for (int i = 0; i < all.size(); i++)
        {
            if (((Link) all.elementAt(i)).getReferencedID().toString().equals(id))
                rc.addElement(all.elementAt(i));
        }
        return rc;
    }

    /**
     * The versions of a container, oldest first.
     */
    static ContainerVersion[] versions(ControlledContainer c)
    {
        ContainerVersion[] rc = new ContainerVersion[c.m_versions.size()];
        c.m_versions.copyInto(rc);
        return rc;
    }

    /**
     * @return the version of the container with the number of the given one, or null
     */
    static ContainerVersion findVersion(ControlledContainer c, Version v)
    {
        for (int i = 0; v != null && i < c.m_versions.size(); i++)
        {
            ContainerVersion cv = (ContainerVersion) c.m_versions.elementAt(i);
            if (cv.getID() == v.getID())
                return cv;
        }
        return null;
    }

    /**
     * The version of the container a version reference (a sent version) names.
     */
    static ContainerVersion storedVersion(StandInStore store, ContainerVersion sent) throws TransformerException
    {
        ControlledContainer c = container(store, sent.m_containerID == null ? null : sent.m_containerID.toString());
        ContainerVersion stored = findVersion(c, sent);
        if (stored == null)
            throw new TransformerException("no version " + sent.getID() + " of " + c.getName());
        return stored;
    }

    /**
     * Adds the version to the container as its newest: it gets the next number, the label (when
     * one is given), today's dates and, when it brings none, a copy of the content of the version
     * it was made from.
     */
    static ContainerVersion addVersion(StandInStore store, ControlledContainer c, ContainerVersion v, String label)
    {
        int from = v.getID();
        int number = 1;
        for (int i = 0; i < c.m_versions.size(); i++)
            number = Math.max(number, ((ContainerVersion) c.m_versions.elementAt(i)).getID() + 1);
        v.m_id = number;
        if (label != null)
            v.m_name = label;
        else if (v.m_name == null)
            v.m_name = String.valueOf(number);
        v.m_containerID = Identifier.createIdentifier(c.getIdentifier());
        v.m_container = c;
        v.m_dateCreated = v.m_dateLastModified = new Date();
        Object data = store.table(DATA).get(c.getIdentifier() + ":" + from);
        if (v.m_data == null && data != null)
            v.m_data = (byte[]) data;
        keepData(store, v);
        c.m_versions.addElement(v);
        c.m_lastModified = v.m_dateCreated;
        return v;
    }

    /**
     * Moves the content a sent version brings into the table of contents.
     */
    static void keepData(StandInStore store, ContainerVersion v)
    {
        if (v.m_data == null)
            return;
        store.table(DATA).put(dataKey(v.m_container, v), v.m_data);
        v.m_fileSize = v.m_data.length;
        v.m_data = null;
    }

    static String dataKey(ControlledContainer c, Version v)
    {
        return c.getIdentifier() + ":" + v.getID();
    }

    /**
     * @return the content of the version of the container with that identifier; the newest one
     *     when the number is 0 or less
     */
    static byte[] data(StandInStore store, String id, int number) throws TransformerException
    {
        ControlledContainer c = container(store, id);
        ContainerVersion v = null;
        for (int i = 0; i < c.m_versions.size(); i++)
        {
            ContainerVersion cv = (ContainerVersion) c.m_versions.elementAt(i);
            if (number > 0 ? cv.getID() == number : v == null || cv.getID() > v.getID())
                v = cv;
        }
        Object data = v == null ? null : store.table(DATA).get(dataKey(c, v));
        if (data == null)
            throw new TransformerException("no content for version " + number + " of " + c.getName());
        return (byte[]) data;
    }

    /**
     * The summary of a stored container: a versioned container's with at most max of its
     * versions (all when max is negative), newest first when asked, or a plain one.
     */
    static MiniContainer mini(ControlledContainer c, int max, boolean newestFirst)
    {
        if (!(c instanceof Versionable))
            return new MiniContainer(c);
        return new MiniVersionedContainer(c, versions(c, max, newestFirst));
    }

    /**
     * At most max of the container's versions (all when max is negative), newest first when
     * asked, else oldest first.
     */
    static ContainerVersion[] versions(ControlledContainer c, int max, boolean newestFirst)
    {
        Vector v = new Vector(c.m_versions);
        if (newestFirst)
            Collections.reverse(v);
        if (max >= 0 && v.size() > max)
            v.setSize(max);
        ContainerVersion[] rc = new ContainerVersion[v.size()];
        v.copyInto(rc);
        return rc;
    }

    /**
     * @return a copy of the file extension (given without its dot, in any case) whose object
     *     types are the stored ones now, or null when the extension is unknown
     */
    static FileExtension extension(StandInStore store, String extension)
    {
        FileExtension stored = extension == null ? null
            : (FileExtension) store.table(EXTENSIONS).get(extension.toLowerCase());
        if (stored == null)
            return null;
        FileExtension rc = new FileExtension(stored.getExtension());
        MetaTypeList types = stored.getMetaTypeList();
        for (int i = 0; i < types.size(); i++)
        {
            Persistent type = store.get(((MetaType) types.elementAt(i)).getIdentifier().toString());
            if (type instanceof MetaType)
                rc.getMetaTypeList().addElement((MetaType) type);
        }
        return rc;
    }

    /**
     * Stores the file extension with the stored object types it names.
     */
    static void putExtension(StandInStore store, FileExtension extension) throws TransformerException
    {
        MetaTypeList types = new MetaTypeList();
        MetaTypeList sent = extension.getMetaTypeList();
        for (int i = 0; i < sent.size(); i++)
        {
            Persistent type = store.get(((MetaType) sent.elementAt(i)).getIdentifier().toString());
            if (!(type instanceof MetaType))
                throw new TransformerException("no object type " + ((MetaType) sent.elementAt(i)).getName());
            types.addElement((MetaType) type);
        }
        extension.setMetaTypeList(types);
        store.table(EXTENSIONS).put(extension.getExtension().toLowerCase(), extension);
    }

    /**
     * The content of a local file, read on the client.
     *
     * @throws IllegalArgumentException when the file cannot be read
     */
    static byte[] readFile(java.io.File file)
    {
        try
        {
            java.io.FileInputStream in = new java.io.FileInputStream(file);
            try
            {
                return in.readAllBytes();
            }
            finally
            {
                in.close();
            }
        }
        catch (java.io.IOException e)
        {
            throw new IllegalArgumentException("cannot read " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * Copies every field the class of the target declares from the source to the target; the
     * server keeps some stored objects (the domain's settings) as one instance for as long as it
     * runs, so a changed copy is copied into it.
     */
    static void copyFields(Object from, Object to) throws IllegalAccessException
    {
        java.lang.reflect.Field[] fields = to.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
        {
            if (java.lang.reflect.Modifier.isStatic(fields[i].getModifiers()))
                continue;
            fields[i].setAccessible(true);
            fields[i].set(to, fields[i].get(from));
        }
    }

    /**
     * @return the value of a field the class of the object declares but offers no getter for
     */
    static Object field(Object o, String name) throws ReflectiveOperationException
    {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * The servlets, ordered by name.
     */
    static Vector servlets(StandInStore store)
    {
        Vector rc = new Vector();
        for (Enumeration e = store.table(SERVLETS).elements(); e.hasMoreElements();)
            rc.addElement(e.nextElement());
        Collections.sort(rc, BY_NAME);
        return rc;
    }
}
