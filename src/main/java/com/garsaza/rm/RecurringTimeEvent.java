package com.garsaza.rm;

/**
 * This interface is subinterface of com.garsaza.rm.Event. It represents a recurring
 * schedule placed on an object.
 *
 * Recurring events define an ongoing schedule for a report to be
 * published repeatedly for a certain period of time.
 *
 */
public interface RecurringTimeEvent extends RecurringEvent{

}
