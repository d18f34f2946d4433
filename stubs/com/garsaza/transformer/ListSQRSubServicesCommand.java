package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListSQRSubServicesCommand,
 * which is not shipped with this project: answers with the job-engine subservices the server knows,
 * ordered by name.
 */
public class ListSQRSubServicesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListSQRSubServicesCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.sorted(session.getStore(), SQRSubService.class));
    }
}
