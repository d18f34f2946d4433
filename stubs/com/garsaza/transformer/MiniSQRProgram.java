package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniSQRProgram,
 * which is not shipped with this project: the summary of a report program and of its versions
 * (MiniSQRProgramVersion).
 */
public class MiniSQRProgram
    extends com.garsaza.transformer.MiniVersionedContainer
{
    MiniSQRProgram(SQRProgram program, ContainerVersion[] versions)
    {
        super(program, versions);
    }
}
