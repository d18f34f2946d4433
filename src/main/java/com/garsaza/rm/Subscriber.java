package com.garsaza.rm;

/**
 * A Subscriber describes how the output of a subscription is distributed.
 */
public  interface Subscriber extends RMBase
{
/**
 * Value identifying Asynchronous Type of Distribution
 */
public static final int ASYNC_TYPE =0 ;
/**
 * Value identifying E-Mail Type of Distribution
 */
public static final int EMAIL_TYPE =1 ;

/**
 * Value identifying Scheduled Type of Distribution
 */
public static final int SCHED_TYPE =2 ;

/**
 * Value identifying FTP Type of Distribution
 */
public static final int FTP_TYPE =3 ;

/**
 * Value identifying Output Directory Type of Distribution
 */
public static final int OUTPUT_DIR_TYPE =4 ;
/**
 * Returns the name of this Subscriber
 * @return name Name of the Subscriber
 */
	 public String getName() ;

/**
 * Returns the description of this Subscriber
 * @return description Description of the Subscriber
 */
	 public String getDescription() ;

/** 
 * Set the description of the Subscriber
 * @param desc Specifies the new desription 
 */
    public void setDescription(String desc) ;

/**
 * Returns the type of this delivery type
 * @return int Type of this delivery type, possible type values are
 * <UL>
 * <LI> ASYNC_TYPE: Asynchronous Type of Distribution
 * <LI> EMAIL_TYPE: E-Mail Type of Distribution
 * <LI> SCHED_TYPE: Scheduled Type of Distribution
 * <LI> FTP_TYPE: FTP Type of Distribution
 * <LI> OUTPUT_DIR_TYPE:Output Directory Type of Distribution
 * </UL>
 */
   public int getDistributionType() ;

/**
 * Sets a new type for this delivery type
 * @param type New type for this delivery type, possible type values are
 * <UL>
 * <LI> ASYNC_TYPE: Asynchronous Type of Distribution
 * <LI> EMAIL_TYPE: E-Mail Type of Distribution
 * <LI> SCHED_TYPE: Scheduled Type of Distribution
 * <LI> FTP_TYPE: FTP Type of Distribution
 * <LI> OUTPUT_DIR_TYPE:Output Directory Type of Distribution
 * </UL>
 * @exception ReportMartException Thrown when type is invalid
 */
	 public void setDistributionType(int type) throws ReportMartException ;

/**
 * Returns the type-name of this delivery type
 * @return String name of the type of this delivery type
 */
	 public String getTypeName() throws ReportMartException ;

/**
 * Returns the value of this delivery type
 * @return Object Value of this delivery type
 */
	 public Object getValue() ;

/**
 * Sets the new value for this destination delivery type
 * @param val New value for the destination delivery type
 */
	 public void setValue(Object val) ;

}
