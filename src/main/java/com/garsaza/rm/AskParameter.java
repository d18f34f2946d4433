/*
 * A JobParameter subtype that adds no state of its own. Each constructor passes its arguments
 * unchanged to the matching superclass constructor.
 */
package com.garsaza.rm;

import com.garsaza.transformer.Param;

public class AskParameter extends JobParameter
{
	public AskParameter( Session session, String parameterName )
	{
		super( session, parameterName );
	}

	public AskParameter( Session session, String parameterName, String value )
	{
		super( session, parameterName, value );
	}

	public AskParameter( Session session, com.garsaza.transformer.Param param )
	{
		super( session, param );
	}

	public AskParameter( Session session, com.garsaza.transformer.Param param, String value )
	{
		super( session, param, value );
	}

	/**
	 * Runs the superclass extraction first, then asks the context to extract from
	 * AskParameter.class as well.
	 */
	@Override
	public void extractMethods( XMLContext context )
	{
		super.extractMethods( context );
		context.extractMethods( AskParameter.class );
	}
	
}
