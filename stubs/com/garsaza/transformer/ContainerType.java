package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ContainerType,
 * which is not shipped with this project: a kind of stored object, named by the stand-in class
 * that holds it; an object is of a type when it is an instance of that class. Queries filter by
 * type, and container summaries carry the most specific type of their container.
 */
public class ContainerType
    implements com.garsaza.transformer.Transferable
{
    private static final ContainerType FOLDER = new ContainerType(Folder.class);
    private static final ContainerType BRIO_QUERY_DOCUMENT = new ContainerType(BrioQueryDocument.class);
    private static final ContainerType BRIO_QUERY_JOB = new ContainerType(BrioQueryJob.class);
    private static final ContainerType BRIO_QUERY_OUTPUT = new ContainerType(BrioQueryOutputCollection.class);
    private static final ContainerType JOB_CYCLE = new ContainerType(JobCycle.class);
    private static final ContainerType OCE_TYPE = new ContainerType(OCE.class);
    private static final ContainerType OUTPUT_COLLECTION = new ContainerType(OutputCollection.class);
    private static final ContainerType PHYSICAL_RESOURCE = new ContainerType(PhysicalResource.class);
    private static final ContainerType PROGRAM = new ContainerType(Program.class);
    private static final ContainerType SQR_PROGRAM_OUTPUT = new ContainerType(SQRProgramOutput.class);
    private static final ContainerType SQR_PROGRAM = new ContainerType(SQRProgram.class);
    private static final ContainerType VERSIONED_PROGRAM_COLLECTION = new ContainerType(VersionedProgramCollection.class);
    private static final ContainerType DATA = new ContainerType(DataContainer.class);
    private static final ContainerType LINK = new ContainerType(Link.class);
    private static final ContainerType EXTERNAL_LINK = new ContainerType(ExternalLink.class);
    private static final ContainerType COLLECTION = new ContainerType(VersionedCollection.class);
    private static final ContainerType CONTAINER = new ContainerType(ControlledContainer.class);

    private static final ContainerType[] ALL = { FOLDER, BRIO_QUERY_DOCUMENT, BRIO_QUERY_JOB,
        BRIO_QUERY_OUTPUT, JOB_CYCLE, OCE_TYPE, OUTPUT_COLLECTION, PHYSICAL_RESOURCE, PROGRAM,
        SQR_PROGRAM_OUTPUT, SQR_PROGRAM, VERSIONED_PROGRAM_COLLECTION, DATA, LINK, EXTERNAL_LINK,
        COLLECTION, CONTAINER };

    private final Class m_class;

    private ContainerType(Class type)
    {
        m_class = type;
    }

    /**
     * @return the most specific type the object is of
     */
    static ContainerType of(Persistent object)
    {
        ContainerType rc = null;
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].m_class.isInstance(object) && (rc == null || rc.m_class.isAssignableFrom(ALL[i].m_class)))
                rc = ALL[i];
        }
        return rc;
    }

    /**
     * True when objects of the given type are of this type too.
     */
    boolean includes(ContainerType type)
    {
        return type != null && m_class.isAssignableFrom(type.m_class);
    }

    public boolean equals(Object other)
    {
        return other instanceof ContainerType && ((ContainerType) other).m_class.equals(m_class);
    }

    public int hashCode()
    {
        return m_class.hashCode();
    }

    public String toString()
    {
        return m_class.getSimpleName();
    }

    public static com.garsaza.transformer.ContainerType getBrioQueryDocumentType()
    {
        return BRIO_QUERY_DOCUMENT;
    }

    public static com.garsaza.transformer.ContainerType getBrioQueryJobType()
    {
        return BRIO_QUERY_JOB;
    }

    public static com.garsaza.transformer.ContainerType getBrioQueryOutputCollectionType()
    {
        return BRIO_QUERY_OUTPUT;
    }

    public static com.garsaza.transformer.ContainerType getFolderType()
    {
        return FOLDER;
    }

    public static com.garsaza.transformer.ContainerType getJobCycleType()
    {
        return JOB_CYCLE;
    }

    public static com.garsaza.transformer.ContainerType getOCEType()
    {
        return OCE_TYPE;
    }

    public static com.garsaza.transformer.ContainerType getOutputCollectionType()
    {
        return OUTPUT_COLLECTION;
    }

    public static com.garsaza.transformer.ContainerType getPhysicalResourceType()
    {
        return PHYSICAL_RESOURCE;
    }

    public static com.garsaza.transformer.ContainerType getProgramType()
    {
        return PROGRAM;
    }

    public static com.garsaza.transformer.ContainerType getSQRProgramOutputType()
    {
        return SQR_PROGRAM_OUTPUT;
    }

    public static com.garsaza.transformer.ContainerType getSQRProgramType()
    {
        return SQR_PROGRAM;
    }

    /**
     * True when the container is a link to a job of the query tool.
     */
    public static boolean isBrioQueryJobLink(com.garsaza.transformer.ControlledContainer container)
    {
        return container instanceof Link && BRIO_QUERY_JOB.includes(((Link) container).getReferencedType());
    }

    public static boolean isFolder(com.garsaza.transformer.MiniContainer summary)
    {
        return FOLDER.includes(summary.m_type);
    }

    public static boolean isSQRProgramLink(com.garsaza.transformer.ControlledContainer container)
    {
        return container instanceof Link && SQR_PROGRAM.includes(((Link) container).getReferencedType());
    }

    public static boolean isVersionedProgramCollectionLink(com.garsaza.transformer.ControlledContainer container)
    {
        return container instanceof Link
            && VERSIONED_PROGRAM_COLLECTION.includes(((Link) container).getReferencedType());
    }
}
