package com.garsaza.rm;

import java.util.Vector;

/**
 * ValidationRoutine Represents a Javascript validation routine, defined by the
 * structure detailed in ValidationRoutineVector. It should not be instantiated
 * directly, ValidationRoutineVector should be used instead.
 */
public class ValidationRoutine
{

    /**
     * Never null after construction, because the constructor rejects a null name.
     */
    private String scriptName = null;

    /**
     * Starts at 1 because the first parameter is always the user's input value. Any further
     * parameters are mask inputs; see hasMask.
     */
    private int noOfParams = 1; // we always have at least one param

    private String description = null;

    private Vector maskSuggestions = null;

    /**
     * constructor for ValidationRoutine
     * 
     * @param name name of the javascript validation routine.
     * @exception IllegalArgumentException if name is null.
     */
    protected ValidationRoutine(String name)
    {
        if (name == null)
        {
            throw new IllegalArgumentException(
                "A javascript validation routine must have a name");
        }
        scriptName = name;
    }

    /** get the num of params that this javascript validation routine takes */
    public int getNoOfParams()
    {
        return noOfParams;
    }

    /** Does this javascript validation routine have a mask? */
    public boolean hasMask()
    {
        // Any parameter past the input value counts as a mask. For example, check(value, mask)
        // gives 2 and therefore true.
        return noOfParams > 1;
    }

    /**
     * set the no of params.
     * 
     * @param num must be >= 1, since the first param is assumed to be the input
     *            value entered by the user.
     */
    protected void setNoOfParams(int num)
    {
        // Counts below 1 are rejected so that the input-first rule and hasMask stay consistent.
        if (num < 1)
        {
            throw new IllegalArgumentException(
                "noOfParams must be >= 1 since the first param is assumed to be the input value entered by the user");
        }
        noOfParams = num;
    }

    /**
     * get the name of the script (from the comments in the file, not
     * neccessarily the function name, but it should be.) ...
     */
    public String getScriptName()
    {
        return scriptName;
    }

    /**
     * optional description attached to this script. May be null.
     */
    public String getDescription()
    {
        return description;
    }

    protected void setDescription(String desc)
    {
        description = desc;
    }

    /**
     * Optional mask suggestion(s) attached to this script. May be null
     */
    public Vector getMaskSuggestions()
    {
        return maskSuggestions;
    }

    protected void addMaskSuggestion(String mask)
    {
        // Suggestions need at least one mask parameter, so setNoOfParams must be given 2 or more
        // before any mask is added.
        if (getNoOfParams() < 2)
        {
            throw new IllegalArgumentException("You cannot have maskSuggestion "
                + "when you have no mask inputs defined");
        }

        // Created on the first add. Until then getMaskSuggestions returns null rather than an
        // empty Vector.
        if (maskSuggestions == null)
        {
            maskSuggestions = new Vector();
        }

        maskSuggestions.addElement(mask);
    }

}
