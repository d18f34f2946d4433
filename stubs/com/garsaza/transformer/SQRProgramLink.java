package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgramLink,
 * which is not shipped with this project: a stored link to a report program.
 */
public class SQRProgramLink
    extends com.garsaza.transformer.Link
{
    SQRProgramLink(SQRProgram program)
    {
        super(program);
    }
}
