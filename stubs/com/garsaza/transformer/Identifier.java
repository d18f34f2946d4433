package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Identifier,
 * which is not shipped with this project: the identifier of a stored object.
 */
public class Identifier
    extends com.brio.one.common.Uuid
    implements com.garsaza.transformer.Transferable
{
    public Identifier(String value)
    {
        super(value);
    }

    public static com.garsaza.transformer.Identifier createIdentifier(com.brio.one.common.Uuid uuid)
    {
        return uuid == null ? null : new Identifier(uuid.toString());
    }
}
