/*
 * Writer that forwards every call to a FileWriter opened on a given file name, and drops all
 * output when no file is open.
 */
package com.garsaza.rm;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

// a writer class used to generate log files
class LogfileWriter
	extends Writer
{
	FileWriter m_writer;
	
	/**
	 * Leaves m_writer null, so every write, flush and close does nothing.
	 */
	public LogfileWriter()
	{
	}	
	
	/**
	 * If opening fails, the stack trace is printed and m_writer stays null, making this a no-op
	 * writer instead of a failed construction.
	 */
	public LogfileWriter(String fileName)
	{
		try
		{
			m_writer = new FileWriter(fileName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void write(int c)
		throws IOException
	{
		if(m_writer != null)
		{
			m_writer.write(c);
		}
	}
	
	public void write(String str)
		throws IOException
	{
		if(m_writer != null)
		{
			m_writer.write(str, 0, str.length());
		}
	}	
	
	public void write(char cbuf[], int off, int len)
		throws IOException
	{
		if(m_writer != null)
		{
			m_writer.write(cbuf, off, len);
		}
	}
	
	public void write(String str, int off, int len)
		throws IOException
	{
		if(m_writer != null)
		{
			m_writer.write(str, off, len);
		}
	}
	
	public void flush()
		throws IOException
	{
		if(m_writer != null)
		{
			m_writer.flush();
		}
	}
	
	/**
	 * Closes m_writer, writing any buffered output to the file.
	 */
	public void close()
	{
		// An IOException from closing is printed instead of propagated, which is why close
		// declares no exception.
		if(m_writer != null)
		{
			try
			{
				m_writer.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
