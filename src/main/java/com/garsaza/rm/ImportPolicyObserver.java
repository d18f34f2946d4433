package com.garsaza.rm;

/**
 * Told of each object before it is imported; any exception it throws vetoes that object.
 */
public interface ImportPolicyObserver extends PolicyObserver
{
    public abstract void willImport(RMBase object) throws XMLImportException;
}
