/*
 * Unit of work that a queue worker runs with its session and argument.
 */
package com.garsaza.rm;

public interface WQCommand
{
	public void process(Session session, Object arg);
	public String toString();
	public int processTime();
}
