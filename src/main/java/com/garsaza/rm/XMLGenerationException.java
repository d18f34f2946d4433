package com.garsaza.rm;

/**
 * Unchecked, so export code can throw it without declaring it.
 */
public class XMLGenerationException extends RuntimeException 
{
	/**
	 * constructor for generic exception
	 */
	public XMLGenerationException()
	{
		super();
	}

	/**
	 * constructor for generic exception using a message
	 * @param message the error message
	 */
	public XMLGenerationException(String message)
	{
		super(message);
	}
	
	/**
	 * constructor for exception based on locale resource
	 * @param fmtId locale resource key
	 */
	public XMLGenerationException(int fmtId)
	{	
		this(fmtId, new Object[0]);
	}
	
	/**
	 * constructor for exception based on locale resource and locale arguments
	 * @param fmtId locale resource key
	 * @param args localization arguments corresponding to format of locale resource
	 */
	public XMLGenerationException(int fmtId,Object[] args)
	{	
		// Looks up the numeric resource key and formats it with the arguments.
		super(ResourceManager.formatString(RM.getResourceManager().getString(fmtId),args));
	}

}
