package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ContainerType,
 * which is not shipped with this project: only the members the project calls.
 */
public class ContainerType
    implements com.garsaza.transformer.Transferable
{
    public static com.garsaza.transformer.ContainerType getBrioQueryDocumentType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getBrioQueryJobType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getBrioQueryOutputCollectionType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getFolderType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getJobCycleType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getOCEType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getOutputCollectionType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getPhysicalResourceType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getProgramType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getSQRProgramOutputType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.ContainerType getSQRProgramType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isBrioQueryJobLink(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isFolder(com.garsaza.transformer.MiniContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isSQRProgramLink(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isVersionedProgramCollectionLink(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
