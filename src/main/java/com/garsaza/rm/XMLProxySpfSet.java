/*
 * Builds an SPF set in the repository from an XML import entry. While the XML is read, each setter
 * stores a referenced data object only as an id string: the reference's idref, or else its UUID.
 * Each getter passes that id to the shared s_resolver only when it is called. createObject checks
 * the data URL against the import policy and renames the local file to "<name>.spf" beside itself.
 * It then hands the file to the repository's loadSPFSet and renames it back. processSecond then
 * copies the publisher rating onto the created object. The save and execute methods throw
 * XMLGenerationException.
 */
package com.garsaza.rm;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxySpfSet
			extends XMLProxyBase
			implements SPFSet
{
	/**
	 * Pairs each lowercase key with the name of a setter in this class. The table is passed to the
	 * superclass constructor, and the protected constructor merges it with a subclass's own table.
	 */
	private static final Hashtable s_methodTable=checkMethodTable(XMLProxySpfSet.class, new String[][]
	{
		{ "listing",			"setListing"		},
		{ "hp",					"setHP" 			},
		{ "bqd",				"setBQD"			},
		{ "csv",				"setCSV"			},
		{ "htmlframe",			"setHtmlFrame"		},
		{ "htmlobjects",		"setHtmlObjects"	},
		{ "postscript",			"setPostScript"		},
		{ "spf",				"setSPF"			},
		{ "securityfile", 		"setSecurityFile"	},
		{ "secure", 			"setSecure"			},
		{ "pdf", 				"setPDF"			},
		{ "publisherrating",	"setPublisherRating" }
	});


	/// Fields
	private String				m_owner;
				/**
				 * Stays 0 until a rating is set; processSecond copies it onto the created object.
				 */
				int				m_rating=0;
	/**
	 * Each holds a referenced data object's id: its idref if present, otherwise its UUID string. A
	 * null reference sets it back to null. The non-null flags are also what createObject passes to
	 * loadSPFSet.
	 */
	private String				m_hp,
								m_pdf,
								m_bqd,
								m_csv,
								m_frame;
	/**
	 * Stays null until setHtmlObjects receives a non-null array; its rows then mirror the nested
	 * XML arrays.
	 */
	private String[][]			m_htmlObjs=(String[][])null;
	private String				m_listing,
								m_security,
								m_postscript;
	private String				m_spfset = null;

	/**
	 * False unless setSecure reads the text "true".
	 */
	boolean						m_secure;


	/// Constructor
	public XMLProxySpfSet(String group, Attributes atts, ImportPolicy policy)
	{
		// The counter makes ids distinct even when names repeat: two spfset elements named Sales
		// get "$spfset:Sales:0" and then "$spfset:Sales:1".
		super("$spfset:" + atts.getValue("name") + ":" + s_sequence++, group, atts, policy, s_methodTable);
	}
	
	/// Constructor
	public XMLProxySpfSet(String name, String description, Category cat)
	{
		// This id has no counter, and any exception from the three setters is printed to
		// s_debugStream and swallowed, so construction still completes.
		super("$data:" + name);

		try
		{
			setName(name);
			setDescription(description);
			setParentCategory(cat);
		}
		catch (Exception e) {e.printStackTrace(s_debugStream); }		
	}	
	
	/// Constructor
	protected XMLProxySpfSet(String objID, String group, Attributes atts, ImportPolicy policy, Hashtable methodTable)
	{
		// The subclass's table is merged with this class's table, so subclass entries are added to
		// the spfset keys.
		super(objID, group, atts, policy, mergeTables(s_methodTable, methodTable));
	}
	
	/// Constructor
	protected XMLProxySpfSet(String objID)
	{
		super(objID);
	}


	/// Accessor
	protected boolean		isReferenceable()
	{
		// Returns true, unlike the string, subscriber and subscription proxies in this package,
		// which return false.
		return true;
	}

	public void
	saveContentsIntoFile(String dirPath)
	{
		// All four save overloads throw XMLGenerationException and write nothing.
		throw new XMLGenerationException();
	}
	public void
	saveContentsIntoFile(String dirPath, boolean subdirectory)
	{
		throw new XMLGenerationException();
	}
	public void
	saveContentsIntoFile(String dirPath, boolean subdirectory, boolean compress)
	{
		throw new XMLGenerationException();
	}
	public void
	saveContentsIntoFile()
	{
		throw new XMLGenerationException();
	}


	/// Accessor
	public void
	setOwner(User user) throws ReportMartException
	{
		// A null user leaves the previous owner in place. Only the name is kept, and getOwner
		// looks the user up again by that name.
		if (user != null)
			m_owner=user.getName();
	}
				//
				void
				setOwner(XMLProxyRoot ref) throws ReportMartException
				{
					// The reference must also implement User, or this cast throws
					// ClassCastException.
					setOwner((User) ref);
				}

	/// Accessor
	public User
	getOwner() throws ReportMartException
	{
		// Fails while inXML() is true; the owner can only be looked up through the session
		// afterwards.
		if (inXML())
			throw new XMLGenerationException();

		return (m_owner==null)?null:s_resolver.getSession().getAuthentication().getUser(m_owner);
	}


	/// Accessor
	public int
	getPublisherRating()
	{
		return m_rating;
	}
				//
				void
				setPublisherRating(XMLProxyRoot ref)
				{
					// The text is read as a decimal integer, so "3" sets 3. A non-numeric value or
					// a null reference throws inside the try, which is swallowed, and the rating
					// keeps its old value.
					try { setPublisherRating(new Integer(ref.toString()).intValue()); }
					catch(Throwable t){}
				}

	/// Accessor
	public void
	setPublisherRating(int pr)
	{
		m_rating=pr;
	}


	/// Accessor
				void
				setHP(XMLProxyRoot data)
				{
					// A null reference clears the field. The setters below for PDF, BQD, CSV,
					// frame, listing, security file, PostScript and SPF follow the same pattern.
					if (data != null)
						m_hp=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_hp=null;
				}

	/// Accessor
	public DataObject
	getHP()
	{
		// Resolution happens on each call, so the result reflects whatever the resolver holds at
		// that moment.
		return s_resolver.resolveData(m_hp);
	}


	/// Accessor
				void
				setPDF(XMLProxyRoot data)
				{
					if (data != null)
						m_pdf=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_pdf=null;
				}

	/// Accessor
	public DataObject
	getPDF()
	{
		return s_resolver.resolveData(m_pdf);
	}


	/// Accessor
				void
				setBQD(XMLProxyRoot data)
				{
					if (data != null)
						m_bqd=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_bqd=null;
				}

	/// Accessor
	public DataObject
	getBQD()
	{
		return s_resolver.resolveData(m_bqd);
	}


	/// Accessor
				void
				setCSV(XMLProxyRoot data)
				{
					if (data != null)
						m_csv=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_csv=null;
				}

	/// Accessor
	public DataObject
	getCSV()
	{
		return s_resolver.resolveData(m_csv);
	}


	/// Accessor
	public DataObject
	getMSWord() throws ReportMartException
	{
		// Word, Excel and PowerPoint outputs are not available from this proxy; all three getters
		// throw UnimplementedMethodException.
		throw new UnimplementedMethodException("getMSWord");
	}


	/// Accessor
	public DataObject
	getMSExcel() throws ReportMartException
	{
		throw new UnimplementedMethodException("getMSExcel");
	}


	/// Accessor
	public DataObject
	getMSPPT() throws ReportMartException
	{
		throw new UnimplementedMethodException("getMSPPT");
	}


	/// Accessor
				void
				setHtmlFrame(XMLProxyRoot data)
				{
					if (data != null)
						m_frame=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_frame=null;
				}

	/// Accessor
	public DataObject
	getHTMLFrame()
	{
		return s_resolver.resolveData(m_frame);
	}


	/// Accessor
				void
				setHtmlObjects(XMLProxyRoot arr)
				{
					if (arr != null)
					{
						// The outer value must be an XMLProxyArray of XMLProxyArrays of
						// XMLProxyData, or a cast throws ClassCastException. A null argument
						// leaves m_htmlObjs unchanged.
						XMLProxyArray array=(XMLProxyArray) arr;
						m_htmlObjs=new String[array.size()][];
						
						for (int i=0; i < array.size(); i++)
						{
							XMLProxyArray subArray=(XMLProxyArray) array.elementAt(i);
							// Rows can differ in length: nested arrays [[a,b],[c]] give rows of 2
							// and 1 ids.
							m_htmlObjs[i]=new String[subArray.size()];
							
							for (int j=0; j < subArray.size(); j++)
							{
								XMLProxyData data=(XMLProxyData) subArray.elementAt(j);
								m_htmlObjs[i][j]=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
							}
						}
					}
				}

	/// Accessor
	public DataObject[][]
	getHTMLObjects()
	{
		// The whole two-dimensional id array is resolved in a single call.
		return s_resolver.resolveData(m_htmlObjs);
	}


	/// Accessor
				void
				setListing(XMLProxyRoot data)
				{
					if (data != null)
						m_listing=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_listing=null;
				}

	/// Accessor
	public DataObject
	getListing()
	{
		return s_resolver.resolveData(m_listing);
	}

	
	/// Accessor
				void
				setSecurityFile(XMLProxyRoot data)
				{
					if (data != null)
						m_security=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_security=null;
				}

	/// Accessor
	public DataObject
	getSecurityFile() throws ReportMartException
	{
		return s_resolver.resolveData(m_security);
	}
	
	
	/// Accessor
				void
				setPostScript(XMLProxyRoot data)
				{
					if (data != null)
						m_postscript=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_postscript=null;
				}

	/// Accessor
	public DataObject
	getPostScript()
	{
		return s_resolver.resolveData(m_postscript);
	}


	/// Accessor
				void
				setSPF(XMLProxyRoot data)
				{
					if (data != null)
						m_spfset=(data.m_idref == null) ? data.getUUID().toString() : data.m_idref;
					else
						m_spfset=null;
				}

	/// Accessor
	public DataObject
	getSPF()
	{
		return s_resolver.resolveData(m_spfset);
	}


	/// Accessor
	public VersionedSPFSet
	getVersionedSPF() throws ReportMartException
	{
		// Returns null; this proxy keeps no versioned counterpart.
		return null;
	}


	public SPFSet
	execute(SQRJob job, boolean sync, boolean dummy, boolean link, boolean bill)
	{
		// Both execute overloads throw XMLGenerationException.
		throw new XMLGenerationException();
	}


	public SPFSet
	execute(SQRJob job, String dest, boolean sync, boolean dummy, boolean link, boolean bill)
	{
		throw new XMLGenerationException();
	}


	/// Accessor
	public boolean
	isSecure()
	{
		return m_secure;
	}
				//
				void
				setSecure(XMLProxyRoot value)
				{
					// Boolean's parse is case-insensitive, so "TRUE" and "true" give true, and any
					// other text gives false. A null reference also gives false.
					m_secure = (value==null)?false:new Boolean(value.toString()).booleanValue();
				}

	/// Accessor
	public Object[][]
	getSecurityAttributes() throws ReportMartException
	{
		throw new UnimplementedMethodException("SPFSet#getSecurityAttributes");
	}


	protected RMBase
	createObject(Session session) throws ReportMartException
	{
		String dataURLString=getDataSource();
		URL dataURL;
		File f;
		Category parent;
		
		// first test the import URL
		try
	    {
			// A malformed URL and a policy rejection both surface as XMLImportException carrying
			// the original message.
			dataURL = new URL(dataURLString);
			m_policy.testDataURL(dataURL);
		}
		catch (Throwable t)
		{
			throw new XMLImportException(t.getMessage());
		}

		String fileName = null;
		// set up for the data file
		if (dataURL.getProtocol().startsWith("file"))
		{
			RepositoryImpl sess = (RepositoryImpl) session.getRepository();

			fileName = dataURL.getFile();
			Group g = session.getAuthentication().getGroup(this.getGroup().getName());
			parent=resolveParent(session);

			f = new File(fileName);
			// For data file /imp/x.dat and name "Q1 Sales", the target is /imp/Q1_Sales.spf. The
			// replace runs over the whole path string.
			String name = f.getParent() + File.separator + getName() + ".spf";
			name = name.replace(' ','_');
			File dest = new File(name);
			try
			{
				// Comparing canonical parents rejects a name that would move the file elsewhere.
				// For example, "../x" yields /imp/../x.spf, whose canonical parent "/" is not
				// /imp.
				File dir = f.getAbsoluteFile().getParentFile();
				if (dir == null || !dir.getCanonicalFile().equals(dest.getCanonicalFile().getParentFile()))
					throw new XMLImportException("invalid name: " + getName());
			}
			catch (IOException e)
			{
				throw new XMLImportException(e.getMessage());
			}
			// The file is moved rather than copied, so a failed rename stops the import before
			// anything is loaded.
			if (!f.renameTo(dest))
				throw new XMLImportException("cannot rename data file to: " + name);
			fileName = name;
		}
		else
		{
			throw new XMLImportException("unsupported protocol: " + dataURL.getProtocol());
		}
		// start saving the data

		VersionedSPFSetImpl result = null;
		try	{
				// The six booleans tell loadSPFSet which of PDF, CSV, BQD, PostScript, listing and
				// HP were referenced, in that order.
				result=(VersionedSPFSetImpl) ((RepositoryImpl) session.getRepository()).loadSPFSet(getName(), getDescription(), parent, fileName,
					60, "", (m_pdf != null), (m_csv != null), (m_bqd != null), (m_postscript != null),
					(m_listing != null), (m_hp != null));
			}
		finally 
			{
				// rename the file back	
				f = new File(fileName);			
				// This runs in finally, so the file goes back to its URL path whether loadSPFSet
				// returns or throws.
				f.renameTo(new File(dataURL.getFile()));
			}			
		return result;
	}
	
	protected String
	getType()
	{
		return "Spfset";
	}
	
	protected String
	getHandle()
	{
		// The handle is the object's path, not its bare name.
		return getPath();
	}	
	
	protected void
	processSecond(Session session) throws ReportMartException
	{
	    // The created object is either an SPFSetImpl or a VersionedSPFSetImpl; any other type
	    // fails the cast in the else branch. The rating is applied before the superclass's second
	    // pass runs.
	    if (m_realObject instanceof SPFSetImpl)
		((SPFSetImpl) m_realObject).setPublisherRating(getPublisherRating());
	    else {
		((VersionedSPFSetImpl) m_realObject).setPublisherRating(getPublisherRating());
	    }
	    super.processSecond(session);
	}

	/**
	 * Shared by all instances and advanced only by the XML constructor.
	 */
	private static int s_sequence = 0;

	@Override
	public void extractMethods (XMLContext ctx) {
		super.extractMethods(ctx);
		// The superclass's methods are registered first, then this class's.
		ctx.extractMethods(XMLProxySpfSet.class);
	}
}
