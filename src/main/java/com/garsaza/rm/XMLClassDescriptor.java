/*
 * Describes how domain and proxy classes map to XML element names, attribute-group names and
 * per-object attribute lists, for writing objects as XML and rebuilding them from it. A static
 * initializer fills two shared tables once, when the class is initialized: one keyed by exact
 * runtime class, used by getInstance when writing, and one keyed by element name, used by
 * getInstanceByName when reading. The same descriptor may sit under several keys. Each descriptor
 * looks up its accessor methods by reflection when constructed, and getAttribText later calls them
 * on an object to build the attribute text of its start tag, adding a version and an id or idref.
 * For an unregistered class, getInstance builds and caches a descriptor from an XMLDescription
 * object, or returns the shared Object descriptor.
 */
package com.garsaza.rm;

import java.lang.reflect.Method;
import java.util.Hashtable;

//
//  Package
//
class XMLClassDescriptor {
    //
    // Defines
    //
    private static String VIRT_QUOTE = XMLOutputStream.VIRT_QUOTE;

    //
    // Static data members
    //
    private static Hashtable s_attribTypeTable;
    /**
     * Maps element name to descriptor for getInstanceByName. Matches are exact and case-sensitive,
     * so each spelling of one element, such as "Job" and "job", is put separately below.
     */
    private static Hashtable s_attribTagTable;


    static {
        // Runs once at class initialization. A Throwable from any step, such as a listed class
        // that cannot be loaded, goes to the catch at the end and stops the JVM rather than
        // leaving the tables partly filled.
        try {
            //
            // Create the hashtables
            //
            s_attribTypeTable = new Hashtable();
            // The type table on the previous line is keyed by Class objects, this one by element
            // names. Both are Hashtables, so a second put under an existing key replaces the
            // first, and neither accepts null keys or values.
            s_attribTagTable = new Hashtable();

            //
            // AskParameter
            //
            s_attribTypeTable.put(AskParameter.class,
                                  new XMLClassDescriptor(AskParameter.class, true,
                                                         "Askparm",
                                                         null, new String[] { }));

            //
            // Domain objects
            //
            s_attribTypeTable.put(DomainDescriptorImpl.class,
                                  new XMLClassDescriptor(DomainDescriptorImpl.class, false,
                                                         "Domain",
                                                         "domattribs", new String[] { "getName", "$uuid", "$version" }));
            
            // Proxy descriptors are built into d so the same instance can be put under its class
            // and under its element name. d is reused for every later group, so each put must
            // follow its own assignment.
            XMLClassDescriptor d = new XMLClassDescriptor(XMLProxyDomain.class, false,
                                                          "Domain",
                                                          "domattribs", new String[] { "getName", "$uuid", "$version" });
            // Putting the proxy class in the type table as well means an XMLProxyDomain read from
            // XML is written back through getInstance with the same tag and attribute list as
            // DomainDescriptorImpl.
            s_attribTypeTable.put(XMLProxyDomain.class, d);
            s_attribTagTable.put("Domain", d);
            

            //
            // Host objects
            //
            s_attribTypeTable.put(HostImpl.class,
                                  new XMLClassDescriptor(HostImpl.class, false,
                                                         "Host",
                                                         "hostattribs",
                                                         new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            
            // Host follows the Domain pattern: implementation and proxy share tag "Host", group
            // "hostattribs" and the name, uuid and version entries.
            d = new XMLClassDescriptor(XMLProxyHost.class, false,
                                       "Host",                                         
                                       "hostattribs",
                                       new String[] { 
                                           "getName", "$uuid", "$version"
                                           });
            s_attribTypeTable.put(XMLProxyHost.class, d);
            s_attribTagTable.put("Host", d);
            
            //
            // RMArray objects
            //
            d = new XMLClassDescriptor(XMLProxyArray.class, true,
                                       "Array",
                                       null,
                                       new String[] { });
            // Array and Properties are only in the tag table, so they are found by name when
            // reading. getInstance on these classes gets no type-table hit and uses its fallback.
            s_attribTagTable.put("Array", d);

            //
            // RMProperties objects
            //
            d = new XMLClassDescriptor(XMLProxyProperties.class, true,
                                       "Properties",
                                       null,
                                       new String[] { });
            s_attribTagTable.put("Properties", d);

            //
            // VersionData
            //
            s_attribTypeTable.put(VersionDataImpl.class,
                                  new XMLClassDescriptor(VersionDataImpl.class, true,
                                                         "VersionData",
                                                         null, new String[] { }));
            // The implementation and proxy get separate descriptors with the same settings: the
            // implementation is found only by class, the proxy only by name.
            d = new XMLClassDescriptor(XMLProxyVersionData.class, true,
                                       "VersionData",
                                       null, new String[] { });
            s_attribTagTable.put("VersionData", d);

            //
            // Rating
            //
            s_attribTypeTable.put(RatingImpl.class,
                                  new XMLClassDescriptor(RatingImpl.class, true,
                                                         "Rating",
                                                         null, new String[] { }));
            d = new XMLClassDescriptor(XMLProxyRating.class, true,
                                       "Rating",
                                       null, new String[] { });
            s_attribTagTable.put("Rating", d);

            //
            // Schedule
            //
            d = new XMLClassDescriptor(XMLProxySchedule.class, true,
                                       "Schedule",
                                       null, new String[] { });
            s_attribTagTable.put("Schedule", d);
            // The two tables are independent, so the order of this put and the tag put above does
            // not matter.
            s_attribTypeTable.put(ScheduleImpl.class,
                                  new XMLClassDescriptor(ScheduleImpl.class, true, "Schedule",
                                                         null, new String[] { }));

            //
            // Category Subscription
            //
            d = new XMLClassDescriptor(XMLProxySubscription.class, false,
                                       "Subscription",
                                       "subscrattrs", new String[] { 
                                           "getName", "$uuid", "$version" });
            s_attribTagTable.put("Subscription", d);

            // Each subscription implementation class needs its own entry because getInstance looks
            // up the exact runtime class and never searches superclasses or interfaces. All three
            // write the tag "Subscription".
            s_attribTypeTable.put(CategorySubscriptionImpl.class,
                                  new XMLClassDescriptor(CategorySubscriptionImpl.class, false,
                                                         "Subscription",
                                                         "subscrattrs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            s_attribTypeTable.put(JobOutputSubscriptionImpl.class,
                                  new XMLClassDescriptor(JobOutputSubscriptionImpl.class, false,
                                                         "Subscription",
                                                         "subscrattrs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            s_attribTypeTable.put(DataSubscriptionImpl.class,
                                  new XMLClassDescriptor(DataSubscriptionImpl.class, false,
                                                         "Subscription",
                                                         "subscrattrs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            
            //
            // ParameterList
            //
            d = new XMLClassDescriptor(XMLProxyParameterList.class, false,
                                       "ParameterList",
                                       "plistattrs", new String[] { 
                                           "getName", "$uuid", "$version" });
            s_attribTagTable.put("ParameterList", d);
            // A lower-case alias for the same descriptor, because tag lookups are exact string
            // matches.
            s_attribTagTable.put("parameterList", d);

            s_attribTypeTable.put(ParameterListImpl.class,
                                  new XMLClassDescriptor(ParameterListImpl.class, false,
                                                         "ParameterList",
                                                         "plistattrs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            //
            // Distribution Parameter
            //
            d = new XMLClassDescriptor(XMLProxyDistributionParameter.class, true,
                                       "DistParameter",
                                       null, new String[] { });
            // Distribution parameters are inline and carry no attributes, so getAttribText adds at
            // most an id for them.
            s_attribTagTable.put("DistParameter", d);

            s_attribTypeTable.put(DistributionParameterImpl.class,
                                  new XMLClassDescriptor(DistributionParameterImpl.class, true,
                                                         "DistParameter",
                                                         null, new String[] { }));

            //
            // Scheduled Task
            //
            d = new XMLClassDescriptor(XMLProxyScheduledTask.class, false,
                                       "ScheduledTask", 
                                       "staskattrs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // Scheduled tasks follow the proxy-by-name and implementation-by-class pattern, with
            // group "staskattrs".
            s_attribTagTable.put("ScheduledTask", d);

            s_attribTypeTable.put(ScheduledTaskImpl.class,
                                  new XMLClassDescriptor(ScheduledTaskImpl.class, false,
                                                         "ScheduledTask",
                                                         "staskattrs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            
            //
            // Distribution Info
            //
            d = new XMLClassDescriptor(XMLProxyDistributionInfo.class, true,
                                       "DistributionInfo",
                                       null, new String[] { });
            s_attribTagTable.put("DistributionInfo", d);
            s_attribTypeTable.put(DistributionInfoImpl.class,
                                  new XMLClassDescriptor(DistributionInfoImpl.class, true,
                                                         "DistributionInfo",
                                                         null, new String[] { }));

            //
            // Subscriber
            //
            d = new XMLClassDescriptor(XMLProxySubscriber.class, true,
                                       "Subscriber",
                                       null, new String[] { });
            s_attribTagTable.put("Subscriber", d);
            s_attribTypeTable.put(SubscriberImpl.class,
                                  new XMLClassDescriptor(SubscriberImpl.class, true,
                                                         "Subscriber",
                                                         null, new String[] { }));

            //
            // RecurringTimeEvent
            //
            s_attribTypeTable.put(RecurringTimeEventImpl.class,
                                  new XMLClassDescriptor(RecurringTimeEventImpl.class, false,
                                                         "RecurringEvent",
                                                         "reventattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            // RecurringEvent follows the same pattern: the implementation is found by class, the
            // proxy by name.
            d = new XMLClassDescriptor(XMLProxyRecurringEvent.class, false,
                                       "RecurringEvent", 
                                       "reventattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            s_attribTagTable.put("RecurringEvent", d);


            //
            // AbsoluteTimeEvent
            //
            s_attribTypeTable.put(AbsoluteTimeEventImpl.class,
                                  new XMLClassDescriptor(AbsoluteTimeEventImpl.class, false,
                                                         "AbsoluteEvent",
                                                         "abseventattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            // AbsoluteEvent mirrors RecurringEvent, with its own group name "abseventattribs".
            d = new XMLClassDescriptor(XMLProxyAbsoluteEvent.class, false,
                                       "AbsoluteEvent", 
                                       "abseventattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            s_attribTagTable.put("AbsoluteEvent", d);

            //
            // Category
            //
            s_attribTypeTable.put(CategoryImpl.class,
                                  new XMLClassDescriptor(CategoryImpl.class, false,
                                                         "Category",
                                                         "cattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            d = new XMLClassDescriptor(XMLProxyCategory.class, false,
                                       "Category",
                                       "cattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // The Category proxy is also in the type table, so a category read from XML writes
            // back with tag "Category".
            s_attribTypeTable.put(XMLProxyCategory.class, d);
            s_attribTagTable.put("Category", d);
            // Each element name below reads with this same Category descriptor, so getXMLTag still
            // returns "Category" for all of them.
            s_attribTagTable.put("defaultcategory", d);
            s_attribTagTable.put("category", d);
            s_attribTagTable.put("parentcategory", d);
            s_attribTagTable.put("motdcategory", d);

            //
            // Referenced object
            //
            d = new XMLClassDescriptor(XMLLinkReference.class, false,
                                       null,
                                       null, new String[] {
                                           "getName",
                                           "$uuid"
                                       });
            // The tag is null and there is no "$version" entry, so this descriptor only serves
            // reading "referencedobject" elements, and getAttribText never adds a version for it.
            s_attribTagTable.put("referencedobject", d);

            //
            // Collection
            //
            d = new XMLClassDescriptor(CollectionImpl.class, false,
                                       "Collection",
                                       "colattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // VersionedCollectionImpl shares the CollectionImpl descriptor, so getXMLClass returns
            // CollectionImpl.class for it, and its accessor methods were looked up on
            // CollectionImpl.
            s_attribTypeTable.put(VersionedCollectionImpl.class, d);
            s_attribTypeTable.put(CollectionImpl.class, d);
            d = new XMLClassDescriptor(XMLProxyCollection.class, false,
                                       "Collection",
                                       "colattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            s_attribTypeTable.put(XMLProxyCollection.class, d);
            // A later put under "Collection", in the top-level section, replaces this entry in the
            // tag table. This descriptor stays reachable only through the XMLProxyCollection type
            // entry.
            s_attribTagTable.put("Collection", d);

            //
            // Data
            //
            s_attribTypeTable.put(DataObjectImpl.class,
                                  new XMLClassDescriptor(DataObjectImpl.class, false,
                                                         "Data",
                                                         "dattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            d = new XMLClassDescriptor(XMLProxyData.class, false,
                                       "Data",
                                       "dattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // Every element name from here to the end of the group reads into the same Data proxy
            // descriptor, whose own tag stays "Data".
            s_attribTypeTable.put(XMLProxyData.class, d);
            s_attribTagTable.put("Data", d);
            s_attribTagTable.put("data", d);
            s_attribTagTable.put("securityfile", d);
            s_attribTagTable.put("icon", d);
            s_attribTagTable.put("bqd", d);
            s_attribTagTable.put("hp", d);
            s_attribTagTable.put("csv", d);
            s_attribTagTable.put("pdf", d);
            s_attribTagTable.put("htmlframe", d);
            s_attribTagTable.put("spf", d);
            s_attribTagTable.put("listing", d);
            s_attribTagTable.put("postscript", d);

            //
            // Group
            //
            s_attribTypeTable.put(GroupImpl.class,
                                  new XMLClassDescriptor(GroupImpl.class, false,
                                                         "Group",
                                                         "gattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            d = new XMLClassDescriptor(XMLProxyGroup.class, false,
                                       "Group",
                                       "gattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // Besides "Group", the names "defaultgroup" and "group" read as the Group proxy.
            s_attribTypeTable.put(XMLProxyGroup.class, d);
            s_attribTagTable.put("defaultgroup", d);
            s_attribTagTable.put("group", d);
            s_attribTagTable.put("Group", d);

            //
            // Versioned SPF Set
            //
            d = new XMLClassDescriptor(XMLProxyVersionedSPFSet.class, false,
                                       "VersionedSPFSet",
                                       "spfattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // Four spellings of the versioned SPF set element share this proxy descriptor.
            s_attribTypeTable.put(XMLProxyVersionedSPFSet.class, d);
            s_attribTagTable.put("VersionedSPFSet", d);
            s_attribTagTable.put("versionedspfset", d);
            s_attribTagTable.put("versionedspf", d);
            s_attribTagTable.put("spfset", d);

            s_attribTypeTable.put(VersionedSPFSetImpl.class,
                                  new XMLClassDescriptor(VersionedSPFSetImpl.class, false,
                                                         "VersionedSPFSet",
                                                         "spfattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));

            //
            // SPF Set
            //
            d = new XMLClassDescriptor(XMLProxySQROutputSPF.class, false,
                                       "SQROutputSPF",
                                       "sqolattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // The SQROutputSPF proxy is written and read under the same tag. On the next lines
            // SPFSetImpl is also written under "SQROutputSPF".
            s_attribTypeTable.put(XMLProxySQROutputSPF.class, d);
            s_attribTagTable.put("SQROutputSPF", d);
            s_attribTagTable.put("sqroutputspf", d);

            s_attribTypeTable.put(SPFSetImpl.class,
                                  new XMLClassDescriptor(SPFSetImpl.class, false,
                                                         "SQROutputSPF",
                                                         "sqolattribs", new String[] { 
                                                             "getName", "$uuid", "$version"
                                                         }));

            //
            // Jobparm
            //
            d = new XMLClassDescriptor(XMLProxyJobParm.class, false,
                                       "Jobparm",
                                       null, new String[] {
                                           "getName", "$uuid", "$version" });
            // Both "Jobparm" and "Askparm" elements read as XMLProxyJobParm with name, uuid and
            // version entries.
            s_attribTagTable.put("Jobparm", d);
            // AskParameter objects, registered at the top, are written inline as "Askparm" with no
            // attributes, but reading that name uses this non-inline proxy.
            s_attribTagTable.put("Askparm", d);

            //
            // Job
            //
            d = new XMLClassDescriptor(JobImpl.class, false,
                                       "Job",
                                       "jattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // Only JobImpl goes into the type table. The XMLProxyJob descriptor built next is put
            // only under names, so getInstance does not find it by class.
            s_attribTypeTable.put(JobImpl.class, d);
            d = new XMLClassDescriptor(XMLProxyJob.class, false,
                                       "Job",
                                       "jattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            s_attribTagTable.put("Job", d);
            s_attribTagTable.put("job", d);


            //
            // Joboutput
            //
            d = new XMLClassDescriptor(JobOutputImpl.class, false,
                                       "Joboutput",
                                       "jolattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // Joboutput follows the Job pattern: the implementation is found by class, the proxy
            // only by name.
            s_attribTypeTable.put(JobOutputImpl.class, d);
            d = new XMLClassDescriptor(XMLProxyJobOutput.class, false,
                                       "Joboutput",
                                       "jolattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            s_attribTagTable.put("Joboutput", d);

            // JobParameter is written inline as "Jobparm" with no attributes, unlike the proxy
            // that reading "Jobparm" returns.
            s_attribTypeTable.put(JobParameter.class,
                                  new XMLClassDescriptor(JobParameter.class, true,
                                                         "Jobparm",
                                                         null, new String[] { }));
            //
            // Link
            //
            s_attribTypeTable.put(LinkImpl.class,
                                  new XMLClassDescriptor(LinkImpl.class, false,
                                                         "Link",
                                                         "lattribs", new String[] { "$version" }));
            
            //
            // Object
            //
            s_attribTypeTable.put(Object.class,
                                  new XMLClassDescriptor(Object.class, true,
                                                         "Object",
                                                         "attribs", new String[] { }));
         
            // The only entry is getMimeType. The list has no "$version" entry, so no version
            // attribute is written for ObjectType.
            s_attribTypeTable.put(ObjectType.class,
                                  new XMLClassDescriptor(ObjectType.class, false,
                                                         "Objecttype",
                                                         "oattribs", new String[] { "getMimeType" }));

            //
            // External Link
            //
            s_attribTypeTable.put(ExternalLinkImpl.class,
                                  new XMLClassDescriptor(ExternalLinkImpl.class, false,
                                                         "ExternalLink",
                                                         "elattribs",
                                                         new String[] { "getName",
                                                                        "$uuid", "$version" }));
            // ExternalLink proxy, read under two spellings with the same group "elattribs".
            d = new XMLClassDescriptor(XMLProxyExternalLink.class, false,
                                       "ExternalLink",
                                       "elattribs",
                                       new String[] { "getName",
                                                      "$uuid", "$version" });
            s_attribTagTable.put("ExternalLink", d);
            s_attribTagTable.put("externallink", d);

            //
            // Login object
            //
            s_attribTypeTable.put(LoginImpl.class,
                                  new XMLClassDescriptor(LoginImpl.class, true,
                                                         "Login",
                                                         null, new String[] { }));
            // Login objects are inline with no attribute entries in both directions.
            d = new XMLClassDescriptor(XMLProxyLogin.class, true,
                                       "Login",
                                       null, new String[] { } );
            s_attribTagTable.put("Login", d);

            //
            // QueryVectors
            //
            s_attribTypeTable.put(QueryVectorImpl.class,
                                  new XMLClassDescriptor(QueryVectorImpl.class, true,
                                                         null, null, new String[] { }));

                

            //
            // SQRJob
            //
            s_attribTypeTable.put(SQRJobImpl.class,
                                  new XMLClassDescriptor(SQRJobImpl.class, false,
                                                         "SQR",
                                                         "sattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            // The SQR proxy is in both tables, so an SQR read from XML is written back with tag
            // "SQR" and group "sattribs".
            d = new XMLClassDescriptor(XMLProxySQR.class, false,
                                       "SQR",
                                       "sattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });

            s_attribTypeTable.put(XMLProxySQR.class, d);
            s_attribTagTable.put("SQR", d);
            s_attribTagTable.put("sqr", d);

            //
            // SQRJobOutputImpl
            //
            s_attribTypeTable.put(SQRJobOutputImpl.class,
                                  new XMLClassDescriptor(SQRJobOutputImpl.class, false,
                                                         "SQRJobOutput",
                                                         "solattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            // SQRJobOutput follows the same split as Job: the implementation is found by class,
            // the proxy only by name.
            d = new XMLClassDescriptor(XMLProxySQRJobOutput.class, false,
                                       "SQRJobOutput",
                                       "solattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });

            s_attribTagTable.put("SQRJobOutput", d);
            s_attribTagTable.put("sqrjoboutput", d);

            //
            // User
            //
            s_attribTypeTable.put(UserImpl.class,
                                  new XMLClassDescriptor(UserImpl.class, false,
                                                         "User",
                                                         "uattribs", new String[] {
                                                             "getName", "$uuid", "$version"
                                                         }));
            d = new XMLClassDescriptor(XMLProxyUser.class, false,
                                       "User",
                                       "uattribs", new String[] {
                                           "getName", "$uuid", "$version"
                                       });
            // The names "owner" and "groupowner" also read as the User proxy, so getXMLTag on what
            // they return is "User".
            s_attribTypeTable.put(XMLProxyUser.class, d);
            s_attribTagTable.put("User", d);
            s_attribTagTable.put("user", d);
            s_attribTagTable.put("owner", d);
            s_attribTagTable.put("groupowner", d);

            //
            // Reference
            //
            d = new XMLClassDescriptor(XMLProxyReference.class, false,
                                       "reference", null, new String[] { });
            // The reference proxy is reachable only as "subscribedobject". Its own tag "reference"
            // is not a key in either table.
            s_attribTagTable.put("subscribedobject", d);

            //
            // Simple Types
            //

            //
            // Integer objects
            //
            d = new XMLClassDescriptor(XMLProxyInteger.class, false,
                                       "Integer", null, new String[] { });        
            // Simple wrapper types from here on are registered by name only: not inline, no
            // attribute group and no attribute entries.
            s_attribTagTable.put("Integer", d);
        
            //
            // Float objects
            //
            d = new XMLClassDescriptor(XMLProxyFloat.class, false,
                                       "Float", null, new String[] { });        
            s_attribTagTable.put("Float", d);
        
            //
            // Short objects
            //
            d = new XMLClassDescriptor(XMLProxyShort.class, false,
                                       "Short", null, new String[] { });        
            s_attribTagTable.put("Short", d);
        
            //
            // Double objects
            //
            d = new XMLClassDescriptor(XMLProxyDouble.class, false,
                                       "Double", null, new String[] { });        
            s_attribTagTable.put("Double", d);
        
            //
            // Byte objects
            //
            d = new XMLClassDescriptor(XMLProxyByte.class, false,
                                       "Byte", null, new String[] { });        
            s_attribTagTable.put("Byte", d);
        
            //
            // Character objects
            //
            d = new XMLClassDescriptor(XMLProxyCharacter.class, false,
                                       "Character", null, new String[] { });        
            s_attribTagTable.put("Character", d);
        
            //
            // Objecttype object
            //
            d = new XMLClassDescriptor(XMLProxyObjectType.class, false,
                                       "Objecttype", "oattribs", new String[] { });        
            // This Objecttype proxy lists no attributes, unlike the ObjectType class entry, which
            // lists getMimeType.
            s_attribTagTable.put("objecttype", d);
            s_attribTagTable.put("Objecttype", d);

            //
            // Top-level entities
            //
        
            //
            // Link Class
            //
            d  = new XMLClassDescriptor(XMLProxyLink.class, false, "Link", "lattribs",
                                        new String[] { "getName", "$uuid", "$version" });
            // The Link proxy lists name, uuid and version, while the LinkImpl class entry lists
            // only "$version".
            s_attribTagTable.put("Link", d);
        
            //
            // Topmost class (<Collection>)
            //
            d = new XMLClassDescriptor(XMLProxyCollection.class, false, "Collection", null,
                                       new String[] { "getName", "$uuid", "$version" });
            // Replaces the earlier "Collection" tag entry, so getInstanceByName("Collection") now
            // returns a descriptor whose attribute group is null.
            s_attribTagTable.put("Collection", d);

            //
            // Controller classes
            //
            d = new XMLClassDescriptor(XMLProxyController.class, true, "onexml", null,
                                       new String[] { });        
            // One inline controller descriptor answers for every root element name below, and
            // getXMLTag on it returns "onexml" whichever of them was read.
            s_attribTagTable.put("rmdata" , d);
            s_attribTagTable.put("rmxml" , d);
            s_attribTagTable.put("onexml" , d);
            s_attribTagTable.put("onedata" , d);
            s_attribTagTable.put("groupdat" , d);
            s_attribTagTable.put("userdat" , d);
            s_attribTagTable.put("catdat" , d);
            s_attribTagTable.put("objdat" , d);
        
        } catch (Throwable t) {
            // Only the message is printed, not the stack trace. Exit status 1 stops the whole JVM,
            // because the class cannot work without its tables.
            System.err.println("XMLClassDescriptor#init error: " + t.getMessage());
            System.exit(1);
        }
    }
    
    //
    // Private data members
    //
    private Class m_class;
    /**
     * Element name written for instances of m_class. It is null for the referencedobject and
     * QueryVectorImpl entries.
     */
    private String m_xmlTag;
    /**
     * Attribute-group name returned by getAttribTag. It is null where an entry has no group.
     */
    private String m_attribText;
    /**
     * Reported by canInline. The constructor never changes it after assignment.
     */
    private boolean m_canInline;
    /**
     * Attribute entries in output order: names of public no-argument accessors, or "$"-prefixed
     * markers ("$uuid", "$version") that have no accessor.
     */
    private String[] m_attribs;
    /**
     * Parallel to m_attribs. A slot stays null for a "$" marker or for a name getMethod could not
     * find, and getAttribText relies on that null.
     */
    private Method[] m_attrMeths;

    //
    // Constructors
    //
    XMLClassDescriptor(Class clazz, boolean canInline, String xmlTag,
                       String attribText, String[] attribs)
    {
        // Any Throwable here, such as one from a null attribs array, is printed to the debug
        // stream and not rethrown, so a bad entry never reaches the static initializer's catch.
        try {
            m_class = clazz;
            m_xmlTag = xmlTag;
            m_canInline = canInline;
            m_attribText = attribText;
            // The array is stored as passed, not copied.
            m_attribs = attribs;

            //
            // Look up the accessor methods; "$" attributes have none
            //
            m_attrMeths = new Method[m_attribs.length];
            // Index i of m_attrMeths always belongs to index i of m_attribs. getAttribText walks
            // both arrays together.
            for (int i = 0; i < m_attrMeths.length; i++) {
                // "$" markers are resolved in getAttribText, so their slot is left null.
                if (m_attribs[i].startsWith("$"))
                    continue;
        
                try {
                    // getMethod with no parameter types finds only a public method taking no
                    // arguments, declared or inherited.
                    m_attrMeths[i] = clazz.getMethod(m_attribs[i]);
                } catch (NoSuchMethodException ignore) {
                    // A missing accessor is only reported. Its slot stays null, and getAttribText
                    // later skips that attribute without output.
                    System.err.println("XMLClassDescriptor(" +
                                       clazz.getName() + "): Unable to locate method '" +
                                       m_attribs[i] + "'");
                }
            }
        } catch (Throwable t) {
            // Construction still returns an object, with the fields that were assigned before the
            // failure.
            t.printStackTrace(XMLProxyRoot.s_debugStream);
        }
    }

    //
    // API
    //
    String getXMLTag() {
        return m_xmlTag;
    }

    String getAttribTag() {
        // Returns the attribute-group name, not the text built by getAttribText.
        return m_attribText;
    }

    Class getXMLClass() {
        // For a shared descriptor this is the class given at construction, such as CollectionImpl
        // for a VersionedCollectionImpl.
        return m_class;
    }

    boolean canInline() {
        return m_canInline;
    }

    /**
     * Appends each attribute as a space, name, "=" and value between VIRT_QUOTE marks, in
     * m_attribs order, then the id. Example with entries {getName, $uuid, $version}, name N and
     * UUID U: for a non-reference it writes the name attribute, nothing for $uuid, version from
     * RM.VERSION, then id=U. For a reference the version is dropped and idref=U is written. It
     * returns an empty string when nothing applies.
     */
    String getAttribText(Object obj, boolean isReference) {
        //
        // Builds the attribute text, e.g.
        //      <object attrs... id="...">
        // or
        //      <object attrs... idref="...">
        //
        StringBuffer sbuf = new StringBuffer();
    
        for (int i = 0; i < m_attrMeths.length; i++) {
            // Exceptions thrown inside an accessor come wrapped in InvocationTargetException and
            // fall to the last handler, which drops only that attribute; the loop goes on with the
            // next one.
            try {
                Object res;
                // A null result omits the attribute. Calling invoke on a null slot throws
                // NullPointerException, which the handler below treats as a "$" marker or, for a
                // method not found at construction, ignores.
                if ((res = m_attrMeths[i].invoke(obj)) != null) {
                    //
                    // Check for prepending 'get'
                    //
                    int idx = XMLContext.checkMethodName(m_attribs[i]);
                    String meth;
                    if (idx == -1) {
                        meth = m_attribs[i];
                    } else {
                        meth = m_attribs[i].substring(idx, m_attribs[i].length()).toLowerCase();
                    }
            
                    // The value is res.toString(), so with name N this appends " name=", a quote
                    // mark, N and a quote mark.
                    sbuf.append(" " + meth + "=" + VIRT_QUOTE + res.toString() + VIRT_QUOTE);
                }
            } catch (NullPointerException npe) {
                //
                // Attributes starting with "$" have no accessor method;
                // use the appropriate value instead.
                //
                if (m_attribs[i].startsWith("$")) {
                    //
                    // References carry no version
                    //
                    if (!isReference) {
                        //
                        // Output the version
                        //
                        if (m_attribs[i].equals("$version"))
                            sbuf.append(" version=" + VIRT_QUOTE + RM.VERSION + VIRT_QUOTE);
                    }
                }
            } catch (Exception e) {
                // Skip attributes that cannot be read
            }
        }
    
        //
        // Check out the internal UUID
        //
        if (obj instanceof RMBaseImpl) {
            // The id comes from internalGetUUID, not from a "$uuid" entry. So any RMBaseImpl gets
            // an id even if its list lacks "$uuid", and an object of any other class never gets
            // one.
            RMBaseImpl base = (RMBaseImpl) obj;
            String uuid = base.internalGetUUID();
            // A null UUID adds nothing. Otherwise isReference chooses "idref" over "id" as the
            // attribute name.
            if (uuid != null) {
                sbuf.append((isReference ? " idref=" : " id=") +
                            VIRT_QUOTE + uuid + VIRT_QUOTE);
            }
        }
    
        return sbuf.toString();
    }

    /**
     * Looks up the exact runtime class, so a subclass is not matched by its parent's entry. An
     * unregistered XMLDescription gets a descriptor built from its own answers and cached.
     * Anything else gets the shared Object descriptor: tag "Object", group "attribs", inline and
     * with no entries, so getAttribText yields at most an id. A null obj throws
     * NullPointerException at getClass.
     */
    static XMLClassDescriptor getInstance(Object obj) {
        //
        // Look up in the hashtable
        //
        XMLClassDescriptor desc;
        if ((desc = (XMLClassDescriptor) s_attribTypeTable.get(obj.getClass())) == null) {
            if (obj instanceof XMLDescription) {
                // Once the cache holds an entry for a class, later instances of that class reuse
                // it, so their descriptor reflects the answers of an earlier instance, not their
                // own.
                desc = createGenericDescriptor((XMLDescription) obj);
            } else {
                //
                // Just return the generic type
                //
                desc = (XMLClassDescriptor) s_attribTypeTable.get(Object.class);
            }
        }
    
        return desc;
    }

    /**
     * Synchronization covers only this method, not the lookup in getInstance. Two threads that
     * miss at the same time may each build a descriptor, and the later put replaces the earlier
     * one.
     */
    synchronized static XMLClassDescriptor createGenericDescriptor(XMLDescription xml) {
        Class clazz = xml.getClass();
        // returnXMLAttributes entries follow the same rules as the table entries: accessor names
        // or "$" markers. A name with no public no-argument method is reported and skipped.
        XMLClassDescriptor desc =
            new XMLClassDescriptor(clazz, xml.canBeInlined(),
                                   xml.returnTagName(), xml.returnAttribText(),
                                   xml.returnXMLAttributes());
        // Keyed by the exact class, so getInstance finds this entry before reaching the
        // XMLDescription branch for later objects of the class.
        s_attribTypeTable.put(clazz, desc);
    
        return desc;
    }

    static XMLClassDescriptor getInstanceByName(String name) {
        // An exact, case-sensitive match on the element name. Unknown names return null, with no
        // fallback as in getInstance.
        return (XMLClassDescriptor) s_attribTagTable.get(name);
    }
}
