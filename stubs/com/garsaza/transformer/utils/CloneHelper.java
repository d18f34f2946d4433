package com.garsaza.transformer.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stand-in for the outside library type com.garsaza.transformer.utils.CloneHelper,
 * which is not shipped with this project: deep copies of transferable objects, made by writing
 * them to a byte stream and reading them back.
 */
public class CloneHelper
    implements com.garsaza.transformer.Transferable
{
    public static Object cloneObject(com.garsaza.transformer.JobAction action)
    {
        return copy(action);
    }

    public static Object cloneObject(com.garsaza.transformer.Persistent object)
    {
        return copy(object);
    }

    /**
     * @return a deep copy of the object, or null for null
     */
    private static Object copy(Serializable object)
    {
        if (object == null)
            return null;
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot copy " + object.getClass().getName() + ": " + e, e);
        }
    }
}
