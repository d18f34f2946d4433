package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetSQRDynamicParametersCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetSQRDynamicParametersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public GetSQRDynamicParametersCommand(com.garsaza.transformer.SQRProgramVersion arg0, String arg1, String arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
