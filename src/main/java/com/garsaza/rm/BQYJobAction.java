package com.garsaza.rm;

import com.brio.one.services.publisher.BQYJobSaveActionEnum;

/**
 * A job action for BQY jobs. The results and computed-values save settings are kept as a single
 * BQYJobSaveActionEnum value.
 */
public class BQYJobAction extends JobAction 
{

    public BQYJobAction()
    {
    }

    protected BQYJobAction(com.garsaza.transformer.JobAction action)
    {
        super(action);
    }

    /**
     * Sets where configurable output files will get stored when the job 
     * runs.
     *
     * @param  resource The directory of the location to store the
     * output files.
     */
    public void setOutputFileLocation(OutputDirPhysicalResource resource)
    throws ReportMartException
    {
        try
        {
            setOutputFileFolderPath(resource);
        }
        catch (Exception racex)
        {
            throw new ReportMartException(racex);
        }
    }

    /**
     * Returns where configurable output files will get stored when the job 
     * runs.
     */
    public OutputDirPhysicalResource getOutputFileLocation()
    throws ReportMartException
    {
        try
        {
            return getOutputFileFolderPath();
        }
        catch (Exception racex)
        {
            throw new ReportMartException(racex);
        }
    }

    /**
     * Sets where the section in which the output for the JobAction
     * is stored.
     */
    public void setSection(String section) throws ReportMartException
    {
        try
        {
            // Null becomes an empty string and surrounding whitespace is trimmed, so "  " is
            // stored as "".
            if (section == null) section = "";
            section = section.trim();
			__getTAPIJobAction().setSection(section);
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Returns the section in which the output for the JobAction is stored.
     */
    public String getSection() throws ReportMartException
    {
        try
        {
            return __getTAPIJobAction().getSection();
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }


    /**
	 * Set a flag that indicates if the results should be saved along with the
	 * document.
	 */
	public void setSaveResultsWithDocument(boolean savetodocument) throws ReportMartException
	{
		try
		{
            BQYJobSaveActionEnum saveval = __getTAPIJobAction().getSaveResultsNComputedValue();
            if (savetodocument) {
                // Turning saving on keeps RESULT_N_COMPUTEDITEM so computed values stay saved. Any
                // other value, INHERIT_BQY included, becomes RESULT.
                if (!saveval.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM))
                    saveval = BQYJobSaveActionEnum.RESULT;
            }
            else {
                // Turning saving off keeps INHERIT_BQY, and the getter then reads false. Any other
                // value becomes NO_RESULT.
                if (!saveval.equals(BQYJobSaveActionEnum.INHERIT_BQY))
                    saveval = BQYJobSaveActionEnum.NO_RESULT;
            }
			__getTAPIJobAction().setSaveResultsNComputedValue(saveval);
		}
		catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
	}

	/**
	 * Get a flag that indicates if the results should be saved along with the
	 * document.
	 */
	public boolean getSaveResultsWithDocument() throws ReportMartException
	{
		try
		{
            BQYJobSaveActionEnum saveval = __getTAPIJobAction().getSaveResultsNComputedValue();
			// INHERIT_BQY and NO_RESULT both read as false.
			return (saveval.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM) ||
					saveval.equals(BQYJobSaveActionEnum.RESULT));
		}
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
	}

    /**
	 * Get a flag that indicates if the ComputedItems values should be saved along with the
	 * document or not.
     * Returns true if saveComputedValuesWithDocument is set True and Results are to be stored in the document
     * otherwise returns False;
	 */
    public boolean getSaveComputedValuesWithDocument() throws ReportMartException
    {
        return (__getTAPIJobAction().getSaveResultsNComputedValue().equals (BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM));
    }

    /**
	 * Set a flag that indicates if the ComputedItems values should be saved along with the document or not.
     * If saveComputedValuesWithDocument is set true, ComputedItems values and Results are stored in the document
	 */
    public void setSaveComputedValuesWithDocument(boolean saveComputedValuesWithDocument) throws ReportMartException
    {
        BQYJobSaveActionEnum saveval = __getTAPIJobAction().getSaveResultsNComputedValue();
        // Only moves between RESULT and RESULT_N_COMPUTEDITEM. From NO_RESULT or INHERIT_BQY, true
        // has no effect, so results must be saved before computed values can be.
        if (saveComputedValuesWithDocument)
        {
            if (saveval.equals(BQYJobSaveActionEnum.RESULT))
                saveval = BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM;
        }
        else
        {
            if (saveval.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM))
                saveval = BQYJobSaveActionEnum.RESULT;
        }
        __getTAPIJobAction().setSaveResultsNComputedValue(saveval);
    }

    public Object clone()
    {
        // The new action wraps a clone of the underlying action rather than the same instance.
        com.garsaza.transformer.JobAction jobaction = (com.garsaza.transformer.JobAction) __getTAPIJobAction().clone();
        return new BQYJobAction(jobaction);
    }

   }
