/*
 * Each output format has one on/off flag, and there is one command-line string; the getters and
 * setters each touch a single field, while setAllOutputs and setNoOutputs both go through setFlags
 * to switch all ten flags at once, HTML included.
 */
package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SPFOutputOptions,
 * which is not shipped with this project: which output formats a report run writes (HTML,
 * PDF, CSV, BQD, HP, LP, PostScript, Word, Excel, PowerPoint) and its command-line options. A new
 * set asks for HTML only.
 */
public class SPFOutputOptions
    implements com.garsaza.transformer.Transferable
{
    private boolean m_bqdFlag;
    private boolean m_csvFlag;
    private String m_cmdLineOptions;
    private boolean m_excelFlag;
    private boolean m_hpFlag;
    private boolean m_htmlFlag = true;
    private boolean m_lpFlag;
    private boolean m_pdfFlag;
    private boolean m_pptFlag;
    private boolean m_psFlag;
    private boolean m_wordFlag;

    public boolean getBQDFlag()
    {
        return m_bqdFlag;
    }

    public boolean getCSVFlag()
    {
        return m_csvFlag;
    }

    public String getCmdLineOptions()
    {
        return m_cmdLineOptions;
    }

    public boolean getExcelFlag()
    {
        return m_excelFlag;
    }

    public boolean getHPFlag()
    {
        return m_hpFlag;
    }

    public boolean getHTMLFlag()
    {
        return m_htmlFlag;
    }

    public boolean getLPFlag()
    {
        return m_lpFlag;
    }

    public boolean getPDFFlag()
    {
        return m_pdfFlag;
    }

    public boolean getPPTFlag()
    {
        return m_pptFlag;
    }

    public boolean getPSFlag()
    {
        return m_psFlag;
    }

    public boolean getWordFlag()
    {
        return m_wordFlag;
    }

    public void setAllOutputs()
    {
        setFlags(true);
    }

    public void setBQDFlag(boolean value)
    {
        m_bqdFlag = value;
    }

    public void setCSVFlag(boolean value)
    {
        m_csvFlag = value;
    }

    public void setCmdLineOptions(String value)
    {
        m_cmdLineOptions = value;
    }

    public void setExcelFlag(boolean value)
    {
        m_excelFlag = value;
    }

    public void setHPFlag(boolean value)
    {
        m_hpFlag = value;
    }

    public void setHTMLFlag(boolean value)
    {
        m_htmlFlag = value;
    }

    public void setLPFlag(boolean value)
    {
        m_lpFlag = value;
    }

    public void setNoOutputs()
    {
        setFlags(false);
    }

    private void setFlags(boolean on)
    {
        m_bqdFlag = m_csvFlag = m_excelFlag = m_hpFlag = m_htmlFlag = m_lpFlag = on;
        m_pdfFlag = m_pptFlag = m_psFlag = m_wordFlag = on;
    }

    public void setPDFFlag(boolean value)
    {
        m_pdfFlag = value;
    }

    public void setPPTFlag(boolean value)
    {
        m_pptFlag = value;
    }

    public void setPSFlag(boolean value)
    {
        m_psFlag = value;
    }

    public void setWordFlag(boolean value)
    {
        m_wordFlag = value;
    }
}
