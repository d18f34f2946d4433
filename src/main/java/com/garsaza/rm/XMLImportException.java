package com.garsaza.rm;

/**
 * Unchecked, so import code need not declare it.
 */
public class XMLImportException extends RuntimeException
{
	/**
	 * constructor for generic exception
	 */
	public XMLImportException()
	{
		super();
	}

	/**
	 * constructor for generic exception using a message
	 * @param message the error message
	 */
	public XMLImportException(String message)
	{
		super(message);
	}
}
