package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniLink,
 * which is not shipped with this project: the summary of a link to a stored object.
 */
public class MiniLink
    extends com.garsaza.transformer.MiniContainer
{
    MiniLink(Link link)
    {
        super(link);
    }
}
