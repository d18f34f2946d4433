/*
 * Import proxy for an SQR output SPF set. The setters store references to a versioned SPF set and
 * a security file as idref or UUID strings. createObject then resolves the versioned set to its
 * real repository object and picks a group from the import data or the session. It collects the
 * real data object for each output format present and passes everything to the repository's
 * loadSPFSet. The static method table routes XML element names to the package-private setters, and
 * subclasses merge their own tables onto it through the protected constructor.
 */
package com.garsaza.rm;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

public class XMLProxySQROutputSPF extends XMLProxySpfSet
{
    /**
     * Pairs each XML element name with the name of the setter called for it.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxySQROutputSPF.class,
        new String[][] {
            { "securityfile", "setSecurityFile" },
            { "versionedspf", "setVersionedSPF" }
        });

    /**
     * Shared by every instance and post-incremented by the public constructor, so sets with the
     * same name get distinct identifiers, e.g. "$sqrspfset:daily:0" and then "$sqrspfset:daily:1".
     */
    private static int s_sequence = 0;
    /**
     * Either the referenced element's idref or the proxy's own UUID string, resolved only when
     * getVersionedSPF is called.
     */
    private String m_versionedspfset = null;
    private String m_securityfile = null;

    protected XMLProxySQROutputSPF( String pType ) { super( pType ); }

    protected XMLProxySQROutputSPF(
            String pClassName,
            String pAttributeName,
            Attributes pAttributes,
            ImportPolicy policy,
            Hashtable pChildMethods ) {
        super( pClassName,
               pAttributeName,
               pAttributes,
               policy,
               mergeTables( s_methodTable, pChildMethods ));
    }

    public XMLProxySQROutputSPF(
            String pAttributeName,
            Attributes pAttributes,
            ImportPolicy policy ) {
        // A missing name attribute gives null from the SAX Attributes lookup, and string
        // concatenation then embeds the text "null" in the identifier.
        super( "$sqrspfset:" + pAttributes.getValue( "name" ) + ":" + (s_sequence++),
               pAttributeName,
               pAttributes,
               policy,
               s_methodTable );
    }

    public XMLProxySQROutputSPF( String pType, String pName, Category pParent ) {
        super( pType, pName, pParent );
    }

    /**
     * Prefers the idref, which points at an element defined elsewhere, and falls back to the
     * proxy's UUID when the set was written inline; a null argument clears the reference.
     */
    void setVersionedSPF( XMLProxyRoot pVersionedSPF )
    {
        if (pVersionedSPF != null) {
            m_versionedspfset = pVersionedSPF.m_idref;
            if( m_versionedspfset == null ) {
                m_versionedspfset = pVersionedSPF.getUUID().toString();
            }
        } else {
            m_versionedspfset = null;
        }
    }

    public DataObject getSPF()
    {
        return null;
     }

     public VersionedSPFSet getVersionedSPF() throws ReportMartException
     {
        // Resolves the stored string through the shared resolver on every call; the cast assumes
        // the resolver hands back a VersionedSPFSet.
        return (VersionedSPFSet) s_resolver.resolveSPFSet( m_versionedspfset );
     }

     void setSecurityFile( XMLProxyRoot pSecurityFile )
     {
        // Same idref-then-UUID rule as setVersionedSPF.
        if (pSecurityFile != null) {
            m_securityfile = pSecurityFile.m_idref;
            if( m_securityfile == null ) {
                m_securityfile = pSecurityFile.getUUID().toString();
            }
        } else {
            m_securityfile = null;
        }
    }

    protected String getType()
    {
        return "SQROutputSPFSet";
    }

     protected String getHandle()
     {
        return getPath();
     }

     protected RMBase createObject( Session pSession )
        throws ReportMartException
    {
        Repository    repository    = pSession.getRepository();
        Authentication authentication = pSession.getAuthentication();

        VersionedSPFSet vspfset = getVersionedSPF();
        if( vspfset != null ) {
            // The resolved object is a proxy, so it is swapped for the real repository object
            // before use; the cast requires an XMLProxyVersionedSPFSet.
            vspfset = (VersionedSPFSet) ((XMLProxyVersionedSPFSet) vspfset).getRealObject( pSession );
        }
        // Fails before any repository call when no versioned set was given or resolved, reporting
        // the parameter as "versionedspf".
        if( vspfset == null ) {
            throw new ReportMartException( "PARM_NULL", new String [] { "versionedspf" } );
        }
        User owner = null;
        Group group = null;
        if (getOwner() == null) {
            owner = pSession.getUser();
        }

        // An explicit group is looked up by name through authentication; otherwise the session's
        // active group is used.
        if (getGroup() != null ) {
            group = authentication.getGroup( getGroup().getName() );
        } else {
            group = pSession.getActiveGroup();
        }

        // resolve the parent Category
        Category parent = resolveParent( pSession );

        // resolve the objects
        BaseObject objects[] = resolveObjects( pSession );

        // The stored publisher rating is mapped through the domain descriptor before it is passed
        // on.
        return repository.loadSPFSet(
                vspfset,
                getName(),
                parent.getPath(),
                objects,
                getBrowsable(),
                getDescription(),
                getAutoDelete(),
                getExpiration(),
                getCustomProperties(),
                pSession.getDomainDescriptor().getPublisherRating( getPublisherRating() )
            );
    }

    /**
     * Collects real objects in a fixed order: the HTML frame, every HTML object row by row, then
     * HP, PDF, BQD, CSV, listing and PostScript. Absent formats are skipped, so a frame, a 2x3
     * HTML grid and a PDF give 1 + 6 + 1 = 8 entries.
     */
    private BaseObject[] resolveObjects( Session pSession )
        throws ReportMartException
    {
        Vector objects = new Vector();
        DataObject data = null;

        if( (data = getHTMLFrame()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        DataObject htmlObjects[][] = getHTMLObjects();
        if( htmlObjects != null ) {
            for( int n = 0; n < htmlObjects.length; n++ ) {
                for( int i = 0; i < htmlObjects[n].length; i++ ) {
                    objects.addElement(
                            ((XMLProxyData) htmlObjects[n][i]).getRealObject( pSession ));
                }
            }
        }

        if( (data = getHP()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        if( (data = getPDF()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        if( (data = getBQD()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        if( (data = getCSV()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        if( (data = getListing()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        if( (data = getPostScript()) != null ) {
            objects.addElement( ((XMLProxyData) data).getRealObject( pSession ));
        }

        // The array is sized to exactly the collected count, as copyInto requires; a DataObject
        // array is returned where BaseObject[] is declared, through array covariance.
        DataObject result[] = new DataObject[ objects.size() ];
        objects.copyInto( result );
        return result;
    }

    public void extractMethods( XMLContext pMethods )
    {
        // The superclass extraction runs first, then this class's methods are added to the
        // context.
        super.extractMethods( pMethods );
        pMethods.extractMethods( XMLProxySQROutputSPF.class );
    }
}
