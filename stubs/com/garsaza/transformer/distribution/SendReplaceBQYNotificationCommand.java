package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SendReplaceBQYNotificationCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class SendReplaceBQYNotificationCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    public SendReplaceBQYNotificationCommand(String arg0, String arg1, String[] arg2, String arg3, int arg4) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
