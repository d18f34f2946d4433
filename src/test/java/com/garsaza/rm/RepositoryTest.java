/*
 * Drives the Repository of an admin session against a StandInServer started once for the class.
 * The tests build, copy, move and delete a category tree, keep the active category after a failed
 * copy and retry a refused rename. They also keep, replace and remove document versions, search by
 * name and keyword, and add links, object types and external links. Local files come from a
 * TemporaryFolder rule through file and contents, while server objects persist across tests. So
 * most tests work under a top-level category of their own.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.garsaza.transformer.StandInServer;

/**
 * Categories, documents and their versions, searches and object types through the SDK, against
 * the stand-in server.
 */
public class RepositoryTest
{
    private static StandInServer s_server;
    private static Session s_session;
    private static Repository s_rep;

    /**
     * JUnit makes this folder new for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @BeforeClass
    public static void login() throws Exception
    {
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        s_rep = s_session.getRepository();
    }

    @AfterClass
    public static void logout() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    private File file(String name, String text) throws Exception
    {
        // The name may include a subfolder, as in copied/one.txt, which must already exist.
        File f = new File(m_dir.getRoot(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private String contents(DataObject d) throws Exception
    {
        // The nanoTime suffix gives each saved copy within a test its own name.
        File out = new File(m_dir.getRoot(), "out" + System.nanoTime());
        d.saveContentsIntoFile(out.getPath());
        return new String(Files.readAllBytes(out.toPath()), "UTF-8");
    }

    @Test
    public void categoriesNestMoveAndDeleteAsATree() throws Exception
    {
        Category top = s_rep.addCategory("/tree");
        // addCategoryByPath also makes the missing level a, while addCategory above makes one
        // category.
        Category deep = s_rep.addCategoryByPath("/tree/a/b");
        assertEquals("/tree/a/b", deep.getPath());
        // With /tree active, a relative name such as a resolves to /tree/a.
        s_session.setActiveCategory(top);
        assertEquals("/tree/a", s_rep.getCategory("a").getPath());
        try
        {
            // a already exists under /tree, made by addCategoryByPath above.
            s_rep.addCategory("a");
            fail("two categories of one name in one category");
        }
        catch (ReportMartException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("already exists"));
        }

        File dir = m_dir.newFolder("copied");
        file("copied/one.txt", "1");
        new File(dir, "sub").mkdir();
        file("copied/sub/two.txt", "2");
        // The folder's contents land directly in /tree and its subfolder becomes a category, so
        // two.txt ends up at /tree/sub/two.txt.
        top.copyFiles(dir.getPath());
        assertEquals("2", contents((DataObject) s_rep.getObjectByPath("/tree/sub/two.txt")));

        // move is called on the target category with the object to move.
        s_rep.getCategory("/tree/a").move(s_rep.getObjectByPath("/tree/one.txt"));
        assertEquals("/tree/a/one.txt", s_rep.getObjectByPath("/tree/a/one.txt").getPath());
        try
        {
            // b lies inside /tree/a, so moving /tree/a into it is refused.
            deep.move(s_rep.getCategory("/tree/a"));
            fail("a category moved below itself");
        }
        catch (ReportMartException expected)
        {
        }
        try
        {
            // /tree/a still holds b and one.txt, so delete refuses it; deleteTree below removes
            // the whole tree.
            s_rep.getCategory("/tree/a").delete();
            fail("a category that is not empty deleted");
        }
        catch (ReportMartException expected)
        {
        }

        QueryVector children = top.getChildren();
        // With one.txt moved away, /tree holds only the categories a and sub, listed in that
        // order.
        assertEquals(2, children.size());
        assertEquals("/tree/a", ((BaseObject) children.elementAt(0)).getPath());
        assertEquals("/tree/sub", ((BaseObject) children.elementAt(1)).getPath());

        // The active category moves off /tree before the tree is removed.
        s_session.setActiveCategory("/");
        top.deleteTree();
        assertFalse(s_rep.getExistsCategory("/tree"));
    }

    @Test
    public void aFailedCopyFilesLeavesTheActiveCategoryAsItWas() throws Exception
    {
        Category target = s_rep.addCategory("/copyfail");
        s_session.setActiveCategory("/");
        // The second path names a file that was never written.
        String[] files = { file("ok.txt", "1").getPath(), new File(m_dir.getRoot(), "missing.txt").getPath() };
        try
        {
            target.copyFiles(files, true);
            fail("a missing file copied");
        }
        catch (ReportMartException expected)
        {
        }
        // After the failed copy the active category is still the root.
        assertEquals("/", s_session.getActiveCategory().getPath());
    }

    @Test
    public void aRenameRefusedForATakenNameIsSentByTheNextUpdate() throws Exception
    {
        Category a = s_rep.addCategory("/renameA");
        Category b = s_rep.addCategory("/renameB");
        // setName changes only this object; update sends it to the server.
        a.setName("renameB");
        try
        {
            // Refused because /renameB still exists.
            a.update();
            fail("two categories of one name in one category");
        }
        catch (ReportMartException expected)
        {
        }
        b.delete();
        // The same update now succeeds once /renameB is gone, so the name set earlier was kept
        // after the refusal.
        a.update();
        assertFalse(s_rep.getExistsCategory("/renameA"));
        s_rep.getCategory("/renameB").delete();
    }

    @Test
    public void documentsKeepVersionsAndTheirBytes() throws Exception
    {
        s_rep.addCategory("/docs");
        File f = file("report.txt", "first");
        // With the name left null, the document takes the file's name report.txt, and its type
        // comes out as text/plain.
        DataObject d = s_rep.loadDataObject("/docs", null, null, f.getPath());
        assertEquals("report.txt", d.getName());
        assertTrue(d.getObjectType().getMimeType(), d.getObjectType().getMimeType().equals("text/plain"));
        assertEquals(1, d.getVersionCount());

        // addVersion makes the new content active, so contents reads second; setActiveVersion(1)
        // then reads first, so index 0 holds the newest version.
        d.addVersion(file("v2.txt", "second").getPath());
        assertEquals(2, d.getVersionCount());
        assertEquals("second", contents(d));
        d.setActiveVersion(1);
        assertEquals("first", contents(d));

        d.setActiveVersion(0);
        // replaceContentsFromFile changes the active version 0; after update, a fresh read by ID
        // shows the new text.
        d.replaceContentsFromFile(file("v2b.txt", "second, mended").getPath());
        d.update();
        DataObject again = (DataObject) s_rep.getObjectByID(d.getObjectID());
        assertEquals("second, mended", contents(again));

        // Deleting index 1 removes the first version, leaving one.
        again.deleteVersion(1);
        assertEquals(1, ((DataObject) s_rep.getObjectByPath("/docs/report.txt")).getVersionCount());

        s_session.setActiveCategory("/docs");
        // The name is resolved in the active category /docs.
        s_rep.replaceDataObject("report.txt", file("r.txt", "replaced").getPath());
        assertEquals("replaced", contents((DataObject) s_rep.getObjectByPath("/docs/report.txt")));

        s_rep.removeObjectByPath("/docs/report.txt");
        try
        {
            s_rep.getObjectByPath("/docs/report.txt");
            fail("a removed document found");
        }
        catch (ReportMartException expected)
        {
        }
        // getObjectID gives null for a missing path, where getObjectByPath above throws.
        assertNull(s_rep.getObjectID("/docs/report.txt"));
    }

    @Test
    public void searchesLinksAndObjectTypes() throws Exception
    {
        Category cat = s_rep.addCategory("/found");
        // The document is stored as Sales.txt with the keywords money and year.
        DataObject d = s_rep.loadDataObject("/found", "Sales.txt", null, file("s.txt", "x").getPath(), true,
            "sales figures", new String[] { "money", "year" }, false, null, false, null);
        Query q = s_rep.getQuery();
        // sales.TXT finds Sales.txt although the case differs.
        assertEquals(1, q.nameSearch(cat, "sales.TXT", null, true, false).size());
        assertEquals(1, q.keywordSearch(s_rep.getCategory("/"), null, null, new String[] { "YEAR", "none" }, false).size());
        // The two keyword searches differ only in the last argument: false finds the document by
        // YEAR, though its keyword is lower case and none matches nothing, while true gives no
        // result.
        assertEquals(0, q.keywordSearch(s_rep.getCategory("/"), null, null, new String[] { "year", "none" }, true).size());

        // The link goes into a new category /found/links, and its name is Link of plus the
        // target's name.
        Link link = s_rep.addCategory("/found/links").link(d);
        assertEquals("Link of Sales.txt", link.getName());
        assertEquals(d.getObjectID().toString(), link.getReferencedObject().getObjectID().toString());

        ObjectTypeInfo type = s_rep.addObjectType("application/x-ledger", "Ledger", "ldg", null);
        // The type was added with ldg; the lookup by .LDG, with a dot and in upper case, still
        // finds it.
        assertEquals("Ledger", ObjectType.getFromExtension(s_session, ".LDG")[0].getDescription());
        assertFalse(type.isBuiltin());

        // The link's path is its category plus its name.
        ExternalLink ext = s_rep.addExternalLink("/found", "home", "home page", null, "http://localhost/");
        assertEquals("/found/home", ext.getPath());
        try
        {
            // Text that is not a URL is refused.
            s_rep.addExternalLink("/found", "bad", null, null, "no url");
            fail("an external link without a URL");
        }
        catch (ReportMartException expected)
        {
        }
    }

    @Test
    public void twoLookupsOfOneCategoryFindTheSameKey() throws Exception
    {
        Hashtable seen = new Hashtable();
        seen.put(s_rep.getCategory("/"), "root");
        // The value is found with a second lookup's Category, so equals and hashCode must agree
        // for two objects of one category.
        assertEquals("root", seen.get(s_rep.getCategory("/")));
    }
}
