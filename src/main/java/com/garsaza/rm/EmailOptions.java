package com.garsaza.rm;

import com.brio.one.services.publisher.BQYJobSaveActionEnum;

/**
 * Wraps a transformer EmailOptions object and reads and writes straight through to it, without
 * keeping a separate copy.
 */
public class EmailOptions extends RMBaseImpl {
    private com.garsaza.transformer.EmailOptions m_options;

    public EmailOptions() {
        this( new com.garsaza.transformer.EmailOptions() );
    }

    protected EmailOptions(com.garsaza.transformer.EmailOptions options) {
        m_options = options;
    }

    protected com.garsaza.transformer.EmailOptions __getTAPIEmailOptions() {
        return m_options;
    }

    /** The additional message to be in the body of the e-mail.
     *
     * @return Optional additional message for the e-mail.
     */    
    public String getAdditionalMessage() {
        return __getTAPIEmailOptions().getAdditionalMessage();
    }

    /**
     * Null is stored as an empty string. The Bcc, Cc, subject and To setters do the same.
     */
    public void setAdditionalMessage(String additionalMessage) {
        if (additionalMessage == null) {
            additionalMessage = "";
        }

        __getTAPIEmailOptions().setAdditionalMessage(additionalMessage);
    }

    /** The blind carbon copy e-mail recipients.
     *
     * @return List of e-mail addresses that will be blind carbon copied.
     */
    public String getBcc() {
        return __getTAPIEmailOptions().getBcc();
    }

    public void setBcc(String bcc) {
        if (bcc == null) {
            bcc = "";
        }

        __getTAPIEmailOptions().setBcc(bcc);
    }

    /** Flag that indicates whether the e-mail will be compressed or not.
     *
     * @return True if the e-mail will be compressed, false if not.
     */
    public boolean getSendCompressed() {
        return __getTAPIEmailOptions().getSendCompressed();
    }

    public void setSendCompressed(boolean sendCompressed) {
        __getTAPIEmailOptions().setSendCompressed(sendCompressed);
    }

    /** Flag that indicates whether computed values will be included in the file sent.
     *
     * @return True if computed values will be included in the file sent, false
     * if not.
     */
    public boolean getSendComputedValues() {
        // True only for RESULT_N_COMPUTEDITEM. RESULT, NO_RESULT and INHERIT_BQY all give false.
        return __getTAPIEmailOptions().getSaveResultsNComputedValue().equals(
            BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM);
    }

    /**
     * Only switches between RESULT and RESULT_N_COMPUTEDITEM. Any other state is left as it is, so
     * turning computed values on has no effect while results are off.
     */
    public void setSendComputedValues(boolean sendComputedValues) {
        BQYJobSaveActionEnum action = __getTAPIEmailOptions().getSaveResultsNComputedValue();

        if (sendComputedValues) {
            if (action.equals(BQYJobSaveActionEnum.RESULT)) {
                action = BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM;
            }
        }
        else {
            if (action.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM)) {
                action = BQYJobSaveActionEnum.RESULT;
            }
        }

        __getTAPIEmailOptions().setSaveResultsNComputedValue(action);
    }

    /** Flag that indicates whether the results will be sent.
     *
     * @return True if the results are to be sent, otherwise false.
     */
    public boolean getSendResults() {
        BQYJobSaveActionEnum action = __getTAPIEmailOptions().getSaveResultsNComputedValue();

        // Both result states count as sending results.
        return action.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM) ||
               action.equals(BQYJobSaveActionEnum.RESULT);
    }

    /**
     * Turning results on keeps RESULT_N_COMPUTEDITEM and sets RESULT otherwise. Turning them off
     * sets NO_RESULT unless the state is INHERIT_BQY, which is kept.
     */
    public void setSendResults(boolean sendResults) {
        BQYJobSaveActionEnum action = __getTAPIEmailOptions().getSaveResultsNComputedValue();

        if (sendResults) {
            if (!action.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM)) {
                action = BQYJobSaveActionEnum.RESULT;
            }
        }
        else {
            if (!action.equals(BQYJobSaveActionEnum.INHERIT_BQY)) {
                action = BQYJobSaveActionEnum.NO_RESULT;
            }
        }
        
        __getTAPIEmailOptions().setSaveResultsNComputedValue(action);
    }

    /** The carbon copy e-mail recipients.
     *
     * @return List of e-mail addresses that will be carbon copied.
     */
    public String getCc() {
        return __getTAPIEmailOptions().getCc();
    }

    public void setCc(String cc) {
        if (cc == null) {
            cc = "";
        }

        __getTAPIEmailOptions().setCc(cc);
    }

    /** Flag that indicates whether the file should be sent.
     *
     * @return True if the file is to be sent, otherwise false.
     */
    public boolean getSendFile() {
        return __getTAPIEmailOptions().getSendFile();
    }

    public void setSendFile(boolean sendFile) {
        __getTAPIEmailOptions().setSendFile(sendFile);
    }

    /** The e-mail message subject.
     *
     * @return Optional e-mail message subject.
     */
    public String getSubject() {
        return __getTAPIEmailOptions().getSubject();
    }
    
    public void setSubject(String subject) {
        if (subject == null) {
            subject = "";
        }

        __getTAPIEmailOptions().setSubject(subject);
    }

    /** The e-mail recipients.
     *
     * @return List of e-mail addresses that will receive the e-mail.
     */
    public String getTo() {
        return __getTAPIEmailOptions().getTo();
    }

    public void setTo(String to) {
        if (to == null) {
            to = "";
        }

        __getTAPIEmailOptions().setTo(to);
    }

    /**
     * Returns the same wrapped object as __getTAPIEmailOptions, not a copy.
     */
    protected com.garsaza.transformer.EmailOptions convert() {
        return m_options;
    }
}
