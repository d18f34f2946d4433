package com.garsaza.RMScript;

/**
 * Thrown by the RMScript parser when the tokens do not fit the grammar. The message names the
 * token found, its line and column, and what was expected there.
 */
public class ParseException extends Exception
{
    /**
     * Last token read successfully; the offending one is currentToken.next.
     */
    public Token currentToken;

    /**
     * Token kind sequences that would have been accepted.
     */
    public int[][] expectedTokenSequences;

    /**
     * Printable images of the token kinds, RMScriptConstants.tokenImage.
     */
    public String[] tokenImage;

    /**
     * Gives a message such as
     * Encountered ";" at line 2, column 9. Was expecting one of: "(" ...
     */
    public ParseException(Token currentTokenVal, int[][] expectedTokenSequencesVal,
        String[] tokenImageVal)
    {
        super(message(currentTokenVal, expectedTokenSequencesVal, tokenImageVal));
        currentToken = currentTokenVal;
        expectedTokenSequences = expectedTokenSequencesVal;
        tokenImage = tokenImageVal;
    }

    public ParseException(String message)
    {
        super(message);
    }

    private static String message(Token current, int[][] expected, String[] images)
    {
        Token tok = current.next;
        StringBuffer sb = new StringBuffer("Encountered ");
        sb.append(tok.kind == 0 ? images[0]
            : "\"" + TokenMgrError.addEscapes(tok.image) + "\"");
        sb.append(" at line " + tok.beginLine + ", column " + tok.beginColumn + ".");
        sb.append(expected.length == 1 ? " Was expecting:" : " Was expecting one of:");
        for (int i = 0; i < expected.length; i++)
        {
            sb.append(i == 0 ? " " : ", ");
            for (int j = 0; j < expected[i].length; j++)
            {
                sb.append((j == 0 ? "" : " ") + images[expected[i][j]]);
            }
        }
        return sb.toString();
    }
}
