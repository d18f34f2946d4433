/*
 * Exposes the repository's built-in functions as FunctionDescriptor objects, each wrapping a
 * ValidationRoutine parsed from a JavaScript data object. getBuiltinFunctions loads the list on
 * first use and caches it in a static field shared by every caller, whatever session each passes,
 * until clearBuiltinFunctions resets it. getFunctionDescriptor searches that list by name, and the
 * accessors delegate to the wrapped routine. main prints every descriptor, then looks up one name
 * that should exist and one that should not.
 */
package com.garsaza.rm;

import java.util.Enumeration;
import java.util.Vector;

public class FunctionDescriptorImpl implements FunctionDescriptor, Message
{
    /**
     * A null value means the list is not loaded yet; volatile makes a list published by one thread
     * visible to others.
     */
    private static volatile QueryVectorImpl s_biFunctions = null;
    ValidationRoutine	m_vr = null;

    /*-
     *	Implementation of FunctionDescriptor factory using built-in list of functions.
     *  Functions are stored in a JavaScript object which is loaded only if needed.
     */
    public static QueryVector
    getBuiltinFunctions(Session s) throws ReportMartException
    {
	String  sPath = null;
	// Only the first call, or the first after a clear, reads the repository; later calls return
	// the cached list regardless of session.
	if (s_biFunctions == null)
	{
	    try {
		// sPath is assigned inside the argument list so the catch can name it; if the resource
		// lookup itself fails, the message carries null.
		DataObject d = (DataObject) s.getRepository().getObjectByPathAndType(
		    sPath = RM.getResourceManager().getString("VFUNC_FILE_PATH"),
		    ObjectType.getJavaScript(s));
		getFunctionVector(d);
	    }
	    catch (Throwable t)
	    {
		// Any failure, including runtime errors, is reported as BIF_006 with only the path
		// attached.
		throw new ReportMartException("BIF_006", new String[] { sPath });
	    }
	}
	return s_biFunctions;
    }

    private static void
    getFunctionVector(DataObject d) throws Throwable
    {
	QueryVectorImpl v = new QueryVectorImpl();
	ValidationRoutineVector vr = new ValidationRoutineVector(d.getData());
	Enumeration e = vr.elements();
	while (e.hasMoreElements())
	{
	    ValidationRoutine sRoutine = (ValidationRoutine) e.nextElement();
	    v.addElement(new FunctionDescriptorImpl(sRoutine));
	}
	// The cache is set only after every routine is wrapped, so a failure partway leaves it null
	// and the next call retries the load.
	s_biFunctions = v;
    }

    /*-
     *	Return a function descriptor corresponding to the given name, or throw
     *	an exception if no such function exists.
     */
    public static FunctionDescriptor
    getFunctionDescriptor(Session s, String sName)
	throws ReportMartException
    {
	QueryVector qry = getBuiltinFunctions(s);
	// Linear scan using case-sensitive equals; with duplicate names the first one in list order
	// wins.
	for (int i = 0; i < qry.size(); i++)
	{
	    FunctionDescriptor fd = (FunctionDescriptor) qry.elementAt(i);
	    if (fd.getName().equals(sName))
	    {
		return fd;
	    }
	}
	// Also thrown when the list is empty.
	throw new ReportMartException("BIF_001");
    }


    public void
    clearBuiltinFunctions()
    {
	s_biFunctions = null;
    }


    FunctionDescriptorImpl(ValidationRoutine vr)
    {
	m_vr = vr;
    }


    public String
    getName()
    {
	return m_vr.getScriptName();
    }


    public String
    getDescription()
    {
	return m_vr.getDescription();
    }


    public int
    getArgumentCount()
    {
	return m_vr.getNoOfParams();
    }


    public boolean
    getHasEditMasks()
    {
	return m_vr.hasMask();
    }


    public String[] 
    getSampleEditMasks()
    {
	Vector sSuggestions = m_vr.getMaskSuggestions();
	// Callers get an empty array, not null, when the routine has no suggestions.
	String sa[] = new String[0];
	if (sSuggestions != null)
	{
	    sa = new String[sSuggestions.size()];
	    for (int i = 0; i < sSuggestions.size(); i++)
	    {
		sa[i] = (String) sSuggestions.elementAt(i);
	    }
	}
	return sa;
    }


    public String
    toString()
    {
	StringBuffer buf = new StringBuffer();
	String sNewLine = System.getProperty("line.separator", "\n");
	buf.append("bifunc ==== " + getName() + " ====" + sNewLine);
	buf.append("description: " + getDescription() + sNewLine);
	buf.append("args: " + getArgumentCount() + sNewLine);
	buf.append("editMasks: " + getHasEditMasks() + sNewLine);
	// Masks are printed only when hasMask reports true.
	if (getHasEditMasks())
	{
	    String sa[] = getSampleEditMasks();
	    for (int i = 0; i < sa.length; i++)
	    {
		buf.append("mask[" + i + "]: " + sa[i] + sNewLine);
	    }
	}
	return buf.toString();
    }


    public static void
    main(String argv[])
    {
	try {
	    // Four command-line arguments are passed through; the fourth is parsed as an int and
	    // throws NumberFormatException if it is not numeric.
	    Session s = SessionFactory.getInstance(
		argv[0], argv[1], argv[2], (new Integer(argv[3])).intValue());

	    Object o = null;

	    QueryVector qry = getBuiltinFunctions(s);

	    for (int i = 0; i < qry.size(); i++)
	    {
		FunctionDescriptor fd = (FunctionDescriptor) qry.elementAt(i);
		System.out.println(fd.toString());
		System.out.println("");
	    }

	    FunctionDescriptor fd = getFunctionDescriptor(s, "isDate");
	    System.out.println("explicit search function");
	    System.out.println(fd.toString());

	    // The second name is meant to be absent, so an exception here counts as the expected
	    // outcome.
	    try {
		fd = getFunctionDescriptor(s, "isDateX");
		System.out.println("bad search value");
		System.out.println(fd.toString());
	    }
	    catch (Throwable t)
	    {
		System.out.println("exception correctly thrown on bad value");
	    }
	}
	catch (Throwable t)
	{
	    t.printStackTrace();
	}
    }

}
