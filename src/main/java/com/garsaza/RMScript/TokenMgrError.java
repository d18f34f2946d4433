package com.garsaza.RMScript;

/**
 * Thrown by RMScriptTokenManager when no token matches the input, or when the static lexer is
 * misused. It is an Error, so no throws clause is needed.
 */
public class TokenMgrError extends Error
{
    /**
     * No token kind matches at the current character.
     */
    static final int LEXICAL_ERROR = 0;

    /**
     * The static lexer was constructed a second time.
     */
    static final int STATIC_LEXER_ERROR = 1;

    /**
     * A lexical state other than DEFAULT was asked for.
     */
    static final int INVALID_LEXICAL_STATE = 2;

    /**
     * One of the reason codes above.
     */
    int errorCode;

    public TokenMgrError(String message, int reason)
    {
        super(message);
        errorCode = reason;
    }

    /**
     * Builds the message of a lexical error, for example
     * Lexical error at line 3, column 7.  Encountered: "." (46), after : "".
     */
    public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn,
        String errorAfter, char curChar, int reason)
    {
        this("Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: "
            + (EOFSeen ? "<EOF> " : ("\"" + addEscapes(String.valueOf(curChar)) + "\"") + " ("
            + (int)curChar + "), ") + "after : \"" + addEscapes(errorAfter) + "\"", reason);
    }

    /**
     * Writes control and non-ASCII characters as escapes, so the message stays on one line.
     */
    protected static final String addEscapes(String str)
    {
        StringBuffer retval = new StringBuffer();
        for (int i = 0; i < str.length(); i++)
        {
            char ch = str.charAt(i);
            switch (ch)
            {
                case '\b': retval.append("\\b"); break;
                case '\t': retval.append("\\t"); break;
                case '\n': retval.append("\\n"); break;
                case '\f': retval.append("\\f"); break;
                case '\r': retval.append("\\r"); break;
                case '\"': retval.append("\\\""); break;
                case '\\': retval.append("\\\\"); break;
                default:
                    if (ch < 0x20 || ch > 0x7e)
                    {
                        String s = "0000" + Integer.toString(ch, 16);
                        retval.append("\\u" + s.substring(s.length() - 4));
                    }
                    else
                    {
                        retval.append(ch);
                    }
            }
        }
        return retval.toString();
    }
}
