package com.garsaza.rm;

import java.util.Date;

/**
 * Domain-level settings: mail, publishing, ratings, log lifetimes, web client and server listings.
 * Most accessors throw ReportMartException.
 */
public interface DomainDescriptor extends RMBase 
{
	/**
	 * The only values setMailProtocol documents. Others are not named by this interface.
	 */
	public static final int SMTP = 1;
	public static final int POP3 = 2;
	
	/**
	* sets the name of this domain
	* @param name the name of the domain
	* @exception ReportMartException on error
	*/
	public void setName(String name) throws ReportMartException; 
	
	/**
	* returns the name of this domain
	* @return the name of the domain
	* @exception ReportMartException on error
	*/
	public String getName() throws ReportMartException;
	/**
	* Click to Subscribe Enabled.
	* determines if the click-to-subscribe capability is enabled at the domain level
	*@param subscriptionsEnabled if true sets click-to-subscribe enabled
	*@exception ReportMartException on error
	*/	
	public void setSubscriptionsEnabled(boolean subscriptionsEnabled) throws ReportMartException;
	
	/**
	* Click to Subscribe Enabled.
	* Returns true if click-to-subscribe is enabled at the domain level.
	* @return true if click-to-subscribe enabled
	* @exception ReportMartException on error
	*/
	public boolean getSubscriptionsEnabled() throws ReportMartException;

	/**
	* determines if publishing events are enabled at the domain level
	*@param publishEventsEnabled true if publishing events are to be enabled
	*@exception ReportMartException on error
	*/	
	public void setPublishEventsEnabled(boolean publishEventsEnabled) throws ReportMartException;
	/**
	*  Returns true if publishing is enabled at the domain level.
	* @return true if publishing events are enabled
	* @exception ReportMartException on error
	*/
	public boolean getPublishEventsEnabled() throws ReportMartException;

	/**
	* Sets the date when publishing events option goes into effect
	* @param date date when publishing events take effect
	* @exception ReportMartException on error
	*/
	public void setPublishingEffectiveDate(Date date) throws ReportMartException;
	
	/**
	* Returns the date when publishing is in effect
	* @return date publishing is in effect
	* @exception ReportMartException on error
	*/
	public Date getPublishingEffectiveDate() throws ReportMartException;
	
	/**
	* sets the name of the SMTP mail server used for outgoing mail
	* @param server the name of the SMTP server
	* @exception ReportMartException on error
	*/
	public void setMailServer(String server) throws ReportMartException;
	
	/**
	* returns the name of the SMTP mail server used for outgoing mail
	* @return the name of the SMTP server
	* @exception ReportMartException on error
	*/
	public String getMailServer() throws ReportMartException;

	/**
	* sets the name of the sender of all report produced by this instance
	* @param sender the name of the sender
	* @exception ReportMartException on error
	*/
	public void setMailSender(String sender) throws ReportMartException;

	/**
	* returns the name of the sender of all report produced by this instance
	* @return the name of the sender
	* @exception ReportMartException on error
	*/
	public String getMailSender() throws ReportMartException;	
	
	/**
	* Publish Attachments checkbox.
	* sets the Publish Attachments flag at the domain level
	* @param enabled - sets the Attachments enable flag
	* @exception ReportMartException on error
	*/
	public void setAttachmentsEnabled(boolean enabled) throws ReportMartException;
	
	/**
	* Publish Attachments checkbox.
	* returns true if the Publish Attachments flag is on at the domain level
	* @return true if Publish Attachments flag is on
	* @exception ReportMartException on error
	*/
	
	public boolean getAttachmentsEnabled() throws ReportMartException;

	/**
	* Publish Ratings checkbox.
	* sets the Publish Ratings flag at the domain level
	* @param enabled - sets the Publish Ratings enable flag
	* @exception ReportMartException on error
	*/
	public void setPublishRatingsEnabled(boolean enabled) throws ReportMartException;
	
	/**
	* Publish Ratings checkbox.
	* returns true if the Publish Ratings flag is on at the domain level
	* @return true if Publish Ratings flag is on
	* @exception ReportMartException on error
	*/
	public boolean getPublishRatingsEnabled() throws ReportMartException;
	
	/**
	* Returns the rating levels which can be published
	* @return  array of rating levels
	* @exception ReportMartException  on error
	*/
	public int [] getPublishRatings() throws ReportMartException;
		
	/**
	* sets the type of mail protocol preferred on this server. this value can be
	* DomainDescriptor.POP3 or DomainDescriptor.SMTP.
	* @param mailProtocol the mail protocol to use (SMTP or POP)
	* @exception ReportMartException on error
	*/
	public void setMailProtocol(int mailProtocol) throws ReportMartException;
	
	/**
	* returns the type of mail protocol preferred on this server. this value can be
	* DomainDescriptor.POP3 or DomainDescriptor.SMTP.
	* @return the mail protocol to use (SMTP or POP)
	* @exception ReportMartException on error
	*/
	public int getMailProtocol() throws ReportMartException;	

	/**
	* Max Attachment Size.
	* Sets the maximum size of attached output which is to be published to this server
	* @param size the maximum size of attached output
	* @exception ReportMartException on error 
	*/
	public void setMaxAttachmentSize(long size) throws ReportMartException;
	/**
	* Max Attachment Size.
	* @return the maximum size of attached output
	* @exception ReportMartException on error 
	*/
	public long getMaxAttachmentSize() throws ReportMartException;
	
	
	
	/**
	* Sets the category from which Messages of the Day will be drawn
	* @param category of Messages of the Day entries
	* @exception ReportMartException on error 
	*/ 
	public void setMOTDCategory(Category category) throws ReportMartException;
	/**
	* MOTD Category.
	* @return the category of Messages of the Day entries
	* @exception ReportMartException on error 
	*/
	public Category getMOTDCategory() throws ReportMartException;
	
	/**
 	* Sets the time to live for an asynchronous log entry
 	*@param asyncInterestLogTTL  time a log entry lives in the log before it is deleted
 	*@exception ReportMartException on error 
 	*/
	public void setAsyncInterestLogTTL(long asyncInterestLogTTL) throws ReportMartException;
	/**
 	* Returns the time to live for an asynchronous log entry
 	*@return  time a log entry lives in the log before it is deleted
 	*@exception ReportMartException on error 
 	*/
	public long getAsyncInterestLogTTL() throws ReportMartException;
	
	/**
 	* Sets the time to live for a subscription log entry
 	*@param subscriptionLogTTL  time a log entry lives in the log before it is deleted
 	*@exception ReportMartException on error 
 	*/
	public void setSubscriptionLogTTL(long subscriptionLogTTL) throws ReportMartException;

	/**
 	* Returns the time to live for subscription log entry
 	*@return  time a log entry lives in the log before it is deleted
 	*@exception ReportMartException on error 
 	*/
	public long getSubscriptionLogTTL() throws ReportMartException;
	
	/**
 	* Sets the time to live for a scheduler log entry
 	*@param schedLogTTL  time a log entry lives in the log before it is deleted
 	*@exception ReportMartException on error 
 	*/
	public void setSchedulerLogTTL(long schedLogTTL) throws ReportMartException;
	/**
 	* Returns the time to live for scheduler log entry
 	*@return  time a log entry lives in the log before it is deleted
 	*@exception ReportMartException on error 
 	*/
	public long getSchedulerLogTTL() throws ReportMartException;

	
	/**
 	* Sets the time delay for checking a schedule
 	*@param schedRepeat  time between schedule checks
 	*@exception ReportMartException on error 
 	*/
	public void setSchedulerRepeat(long schedRepeat) throws ReportMartException;
	/**
 	* Returns the time delay for checking a schedule
 	*@return  time between schedule checks
 	*@exception ReportMartException on error 
 	*/
	public long getSchedulerRepeat() throws ReportMartException;

	/**
	* returns the http client name
	* @return the http client name
	* @exception ReportMartException
	*/
	public String getWebClientName() throws ReportMartException;
	
	/**
	* sets the http client name
	* @param name to set
	* @exception ReportMartException
	*/
	public void setWebClientName(String name) throws ReportMartException;
	
	/**
	* returns the http client description
	* @return the http client description
	* @exception ReportMartException
	*/
	public String getWebClientDescription() throws ReportMartException;
	
	/**
	* sets the http client description
	* @param description to set
	* @exception ReportMartException
	*/
	public void setWebClientDescription(String description) throws ReportMartException;
	/**
	* returns the http client host name
	* @return the http client host name
	* @exception ReportMartException
	*/
	public String getWebClientHostname() throws ReportMartException;
	
	/**
	* sets the http client hostname
	* @param hostname to set
	* @exception ReportMartException
	*/
	public void setWebClientHostname(String hostname) throws ReportMartException;
	
	/**
	* returns the http client port
	* @return the http client port
	* @exception ReportMartException
	*/
	public int getWebClientPort() throws ReportMartException;
	
	/**
	* sets the http client port
	* @param port to set
	* @exception ReportMartException
	*/
	public void setWebClientPort(int port) throws ReportMartException;

	/**
	* returns the http client http root
	* @return the http client http root
	* @exception ReportMartException
	*/
	public String getWebClientRoot() throws ReportMartException;
	
	/**
	* sets the http client http root
	* @param root to set
	* @exception ReportMartException
	*/
	public void setWebClientRoot(String root) throws ReportMartException;
	
	
	/**
	* returns the hosts of this domain
	* @return the host names
	*/
	public String [] getHosts();
	
	/**
	* returns the platforms of this domain
	* @return the platforms
	*/
	public Platform [] getPlatforms();
	
	/**
	* sets the http client protocol
	* @param toSet the protocol to set
	* @exception ReportMartException
	*/
	public void setWebClientProtocol(String toSet) throws ReportMartException;
	
	/**
	* returns the http client protocol
	* @return the http client protocol
	* @exception ReportMartException
	*/
	public String getWebClientProtocol() throws ReportMartException;
	
	/**
 	*  returns the list of publisher ratings available on this server
 	*  @return the list of publisher ratings available on this server
 	*/
	public Rating [] getPublisherRatings();
	
	/**
 	  * find the rating with the specified ratingLevel
 	  * @param ratingLevel the rating level number to find
 	  * @exception ReportMartException if the rating cannot be found
 	  * @return the Rating associated with the specified ratingLevel
 	  */
	public Rating getPublisherRating(int ratingLevel) throws ReportMartException;
	
	/**
	* Gets the unrated rating level
	* @return Rating object containing unrated rating information
	* @exception ReportMartException on error
	*/
	public Rating getUnratedRating() throws ReportMartException;

	/**
	* Gets normal running report rating 
	* @return Rating object containing normal rating information
	* @exception ReportMartException on error
	*/
	public Rating getNormalRating() throws ReportMartException;
	
	/**
	* Gets high rating priority level 
	* @return Rating object containing high rating priority information
	* @exception ReportMartException on error 
	*/
	public Rating getHighRating() throws ReportMartException;
	
	
	/**
	* returns a list of names of all the builtin functions
	* @return a list of built in functions	
	* @exception ReportMartException on error
	*/
	public String [] getBuiltinFunctions() throws ReportMartException;	

	/**
	* returns the descriptor of the named builtin function
	* @param functionName the name of the function
	* @return the function descriptor
	* @exception ReportMartException on error
	*/
	public FunctionDescriptor getFunctionDesriptor(String functionName) throws ReportMartException;	

	/**
	* enumerate all the SQRSubservices available on the specified domain server
	* @return an array of all the SQRSubservices available
	* @exception ReportMartException on error
	*/
	public SQRSubservice [] getSQRSubservices() throws ReportMartException;
	
	/**
	* enumerate all the SQREngines available on the specified domain server
	* @return an array of all the SQREngines available
	* @exception ReportMartException on error
	*/
	public SQREngine [] getSQREngines() throws ReportMartException;
	
	/**
	* enumerate all the data sources available on the specified domain server
	* @return an array of datasources
	* @exception ReportMartException on error
	*/
	public DataSource [] getDataSources() throws ReportMartException;
	
	/**
	* enumerate all the database servers available on the specified domain server
	* @return an array of database servers
	* @exception ReportMartException on error
	*/
	public DatabaseServer [] getDatabaseServers() throws ReportMartException;

	/**
 	 * Sets the UTF-8 encoding flag
 	 * @param encodingFlag true if encoding flag is to be set
 	 */
	public void setUTF8Encoding(boolean encodingFlag);
	/**
 	 * Returns the UTF-8 encoding flag
 	 * @return true if encoding flag is set
 	 */
	public boolean isUTF8Encoding( );
	
	/**
	* Returns a list of names of all the subservices available in the application server.
	* @return a list of names of subservices
	* @exception ReportMartException on error
	*/
	public String [] listSQRSubservices() throws ReportMartException;
	
	/**
 	* Flushes the target Domain Server 
 	* @exception ReportMartException on error
 	*/
	public void update()  throws ReportMartException;
}
