package com.garsaza.RMScript;

/**
 * One token read by RMScriptTokenManager. Comments read before it hang off specialToken, and the
 * parser chains the tokens it has looked ahead at through next.
 */
public class Token
{
    /**
     * Kind of the token, one of the RMScriptConstants values.
     */
    public int kind;

    /**
     * Source position of the first and last character, 1-based.
     */
    public int beginLine, beginColumn, endLine, endColumn;

    /**
     * Text of the token as it stands in the script.
     */
    public String image;

    /**
     * Next token read, or null when it has not been read yet.
     */
    public Token next;

    /**
     * Latest comment read before this token, or null.
     */
    public Token specialToken;

    /**
     * Returns the image, so a flag token prints as its text.
     */
    public String toString()
    {
        return image;
    }

    /**
     * Every kind uses this plain class.
     */
    public static final Token newToken(int ofKind)
    {
        return new Token();
    }
}
