package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListSQRExecutableCommand,
 * which is not shipped with this project: answers with the installed job engines: one
 * executable for each engine, on the platform of each host.
 */
public class ListSQRExecutableCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListSQRExecutableCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        java.util.Vector engines = store.list(SQREngine.class);
        java.util.Vector hosts = StandInRepository.sorted(store, Host.class);
        ResultVector rc = new ResultVector();
        for (int h = 0; h < hosts.size(); h++)
        {
            for (int e = 0; e < engines.size(); e++)
                rc.addElement(new SQRExecutable(new SQRProduct(((Host) hosts.elementAt(h)).getPlatform(),
                    (SQREngine) engines.elementAt(e))));
        }
        return rc;
    }
}
