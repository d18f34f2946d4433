package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunSQRSPFCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class RunSQRSPFCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public RunSQRSPFCommand(com.garsaza.transformer.SPFFileCollectionVersion arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
