/*
 * Wraps a transformer scheduling event as an externally triggered event. The event is either
 * adopted from an existing internal event or created by submitting a create command through
 * createEvent. The internal event is kept as EventImpl's persistent object: getters read it,
 * setTriggeredDate writes to it and then calls setPropsChanged, and triggerETE replaces it with
 * the trigger command's result.
 */
package com.garsaza.rm;

import com.garsaza.transformer.scheduling.CreateExternallyTriggeredEventCommand;
import com.garsaza.transformer.scheduling.TriggerExternallyTriggeredEventCommand;

import java.util.Date;

public class ExternallyTriggeredEventImpl extends EventImpl implements
		ExternallyTriggeredEvent {
	ExternallyTriggeredEventImpl(SessionImpl session,
			com.garsaza.transformer.scheduling.ExternallyTriggeredEvent etEvent) {
		super(session, etEvent);
	}

	ExternallyTriggeredEventImpl(SessionImpl session, String name,
			String description, boolean autoTriggerActions)
			throws ReportMartException {
		// A static helper is used because Java requires the super call first, so the event must be
		// created inside the argument list.
		super(session, createExternallyTriggeredEvent(session, name,
				description, autoTriggerActions));
	}

	private static com.garsaza.transformer.Event createExternallyTriggeredEvent(
			SessionImpl session, String name, String description,
			boolean autoTriggerActions) throws ReportMartException {
		return createEvent(session,
				new CreateExternallyTriggeredEventCommand(name, description,
						autoTriggerActions));
	}

	@Override
	public String getName() throws ReportMartException {
		return getInternalEvent().getName();
	}

	@Override
	public Date getTriggeredDate() throws ReportMartException {
		return getInternalEvent().getTriggerDate();
	}

	@Override
	public void setTriggeredDate(Date triggeredDate) throws ReportMartException {
		getInternalEvent().setTriggerDate(triggeredDate);
		setPropsChanged();
	}

	@Override
	public void triggerETE() throws ReportMartException {
		try {
			TriggerExternallyTriggeredEventCommand command = new TriggerExternallyTriggeredEventCommand(
					getInternalEvent());
			// The command runs synchronously, and its result, cast to the internal event type,
			// replaces the persistent event so that later reads see it.
			command.setSynchronous(true);
			setInternalEvent((com.garsaza.transformer.scheduling.ExternallyTriggeredEvent) m_session
					.submit(command));
		} catch (Exception e) {
			// Any failure, including a ClassCastException from a result of another type, is
			// wrapped in ReportMartException.
			throw new ReportMartException(e);
		}
	}

	@Override
	public com.garsaza.transformer.scheduling.ExternallyTriggeredEvent getInternalEvent()
			throws ReportMartException {
		// A persistent object of any other type raises ClassCastException here.
		return (com.garsaza.transformer.scheduling.ExternallyTriggeredEvent) getPersistent();
	}

	public void setInternalEvent(
			com.garsaza.transformer.scheduling.ExternallyTriggeredEvent event) {
		setPersistent(event);
	}

	public void print() throws ReportMartException {
		getInternalEvent().print();
	}
}
