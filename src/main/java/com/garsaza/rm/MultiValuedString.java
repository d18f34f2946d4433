package com.garsaza.rm;

import java.util.StringTokenizer;

/**
 * <p>
 * <h1>MultiValuedString</h1>
 * The <code>MultiValuedString</code> class provides a mechanism
 * for encoding and decoding a string consisting of name/value pairs
 * (i.e. multi-valued strings). It provides two modes:
 * encoding and decoding.
 * <br>
 * <h2>Encoding Mode</h2>
 * In this mode, a multi-valued string can be encoded and built
 * with the "addNameValuePair()" method.
 * Example: A multi-valued string may have 2 name/value pairs
 * with the name "a" and value "b" and name "c" and value "d".
 * The encoded String would be <code>a=b;c=d</code>
 * <br>
 * To encode name/value pairs, instantiate this class with no string given
 * and invoke "addNameValuePair()" for each name/value pair.
 * Then, call "getEncodedString()" or "toString()" to get the
 * encoded string.
 * <br>
 * <h2>Decoding Mode</h2>
 * In this mode, a multi-valued string can be decoded.
 * <br>
 * First, instantiate this class with a multi-valued string and
 * then call the "initDecode()" method. Then, one should iterate
 * through each name value pair by first calling the
 * "hasMoreNameValuePairs" method to see if there are more
 * name/value pairs to parse and then calling the "nextName()"
 * and "nextValue()" methods until there is no more name/value
 * pairs to iterate through. These methods must be called in the
 * exact order of "hasMoreNameValuePairs", "nextName", and
 * "nextValue" for each iteration. DO NOT add more or less calls
 * to the "nextName()" or "nextValue()" methods.
 * Example of iterating through the name/value pairs:
 * <pre>
 *
 *   MultiValuedString mvs = new MultiValuedString("a=b;c=d");
 *   mvs.initDecode();
 *   while (mvs.hasMoreNameValuePairs()) {
 *     String name = mvs.nextName();
 *     String value = mvs.nextValue();
 *   }
 *
 * </pre>
 *
 * <br>
 * <h2>Format where special characters are used</h2>
 * The <code>=</code> is used as the delimiter between a name and value
 * and <code>;</code> is used as a delimiter between name/value pairs.
 * The <code>\</code> is used as an escape character.
 * <br>
 * The escape syntax is <code>
 * \= encode to a literal =
 * \; encode to a literal ;
 * \\ encode to a literal \
 * \\\= encode to a \=
 * </code>
 */
public class MultiValuedString {

    /* The name/value pair delimiters */
    private static final char NAME_DELIM_CHAR = '=';
    /**
     * ';' separates pairs and '=' separates a name from its value. Decoding switches the tokenizer
     * between these two, so they must differ from each other and from the escape character.
     */
    private static final char VALUE_DELIM_CHAR = ';';
    /**
     * Only '=', ';' or this character may follow an escape; unescape rejects anything else.
     */
    private static final char ESCAPE_CHAR = '\\';

    /* The name/value pair delimiters */
    private static final String NAME_DELIM =
            new Character(NAME_DELIM_CHAR).toString();
    private static final String VALUE_DELIM =
            new Character(VALUE_DELIM_CHAR).toString();
    private static final String ESCAPE_DELIM =
            new Character(ESCAPE_CHAR).toString();

    /* A reusable delimiter token */
    private static final String ESCAPED_ESCAPE_DELIM = ESCAPE_DELIM + ESCAPE_DELIM;

    /* The multi-valued string */
    private String encodedString;

    /* Used when decoding */
    private StringTokenizer st = null;
    /**
     * One-token lookahead. It holds a token read past an escaped delimiter so the recursive
     * nextToken call can resume with it. It is null when nothing is pending.
     */
    private String nextToken = null;

    /**
     * Constructor for encoding.
     * Start by calling addNameValuePair to add all
     * name/value pairs.
     */
    public MultiValuedString() {
        // null means no pairs yet. getEncodedString returns null until the first addNameValuePair,
        // which then starts a fresh buffer.
        encodedString = null;
    }

    /**
     * Constructor used for decoding a multi-valued string
     * that is already encoded.
     */
    public MultiValuedString(String encodedString) {
        // The string is not checked until it is decoded. Calling addNameValuePair afterwards
        // appends to it, with a ';' first if it is non-empty.
        this.encodedString = encodedString;
    }

    /**
     * Used for encoding and decoding. Since the same
     * object can be used for decoding and encoding,
     * one must understand that the "encodedString"
     * may be changing while being decoded!
     *
     * @return the encoded/decoded String
     */
    public String getEncodedString() {
        return encodedString;
    }

    /**
     * Should be called when the MultiValuedString was
     * created for decoding a multi-valued String.
     * After calling this method, the
     * "hasMoreNameValuePairs()" should be called
     * while it returns true. Then, the "nextName()"
     * and "nextValue()" should be called. These
     * must be called in the exact order. DO NOT add
     * more or less calls to nextName() or nextValue().
     */
    public void initDecode() {
        // Requires a non-null encodedString, since StringTokenizer cannot take null. Delimiters
        // come back as tokens, so nextToken can tell an empty name or value, or an escaped
        // delimiter, from a normal one. The starting set "=" suits the first call, nextName. Each
        // st.nextToken(delim) call switches the set for all later calls as well.
        st = new StringTokenizer(encodedString,
                NAME_DELIM,
                true);    // return the delims!
    }

    /**
     * Should be called when the MultiValuedString was
     * created for encoding.
     */
    public void reset() {
        // Clears only the encoded string; the tokenizer of a decode in progress is kept.
        encodedString = null;
    }

    /**
     * Returns true if more name/value tokens exist.
     */
    public boolean hasMoreNameValuePairs() {
        // initDecode must have run first; before that st is null.
        return st.hasMoreTokens();
    }

    /**
     * Returns the next name.
     */
    public String nextName()
            throws IllegalFormatException {
        // Reads up to the next unescaped '='. It must strictly alternate with nextValue, because
        // each call leaves the tokenizer on its own delimiter.
        return nextToken(NAME_DELIM, true);
    }

    /**
     * Returns the next value.
     */
    public String nextValue()
            throws IllegalFormatException {
        // Reads up to the next unescaped ';', or to the end of the string for the last pair.
        return nextToken(VALUE_DELIM, false);
    }

    /**
     * Private method to return next token
     * used to fetch either the name or value.
     */
    private String nextToken(String delim, boolean isName)
            throws IllegalFormatException {

        /**
         * Init variables
         */
        String nextToken = this.nextToken;
        // Take the pending lookahead token and clear it so it is used exactly once.
        this.nextToken = null;
        String token = null;

        /**
         * Get next token if it was not already taken
         * from the string tokenizer
         */
        if (nextToken == null) {
            assertMoreTokensExist();
            nextToken = st.nextToken(delim);
        }

        /**
         * The first nextToken() call will take the delimiter
         * following the previous value's delimiter. So if
         * this is the case, then the result would be a
         * delimiter. We are only interested in non-delimiters
         * at this point in time.
         */
        if (nextToken.equals(delim)) {
            // A delimiter here means an empty name or value, as in "=b" or "a=;c=d".
            // addNameValuePair never writes such pairs.
            throw new IllegalFormatException("A non-null token was"
                    + " expected. The delimiter: " + delim
                    + " was found in MultiValuedString with value: "
                    + encodedString);
        }

        /**
         * For values, if there are no more tokens, then
         * this must be the value.
         */
        if (!isName && !st.hasMoreTokens()) {
            return unescape(nextToken);
        }

        /**
         * Invariant: delim string tokens should exist
         * since there must have been a delim string
         * after the first token
         */
        assertMoreTokensExist();

        /**
         * Verify that the next token is the
         * same as the delimiter since one must
         * have been added when encoding
         */
        if (!st.nextToken(delim).equals(delim)) {
            throw new IllegalFormatException("A delimiter was expected but"
                    + " not found in MultiValuedString with value: "
                    + encodedString);
        }

        // A delimiter right after an escape character may belong to the token. In "a\=b=v" the
        // name is "a=b" and the value "v".
        if (nextToken.endsWith(ESCAPE_DELIM)) {

            /**
             * Count the consecutive escape characters at the
             * end of the token. An odd count means the
             * delimiter that followed is itself escaped and
             * belongs to the token.
             */
            int escapeCount = 1;
            // Starts one before the end because the last character is already known to be an
            // escape. "a\\\" has three, an odd count, so the following delimiter is literal. "a\\"
            // has two, so the delimiter is real.
            for (int i = nextToken.length() - 2; i >= 0
                    && nextToken.charAt(i)
                    == ESCAPE_CHAR; i--) {
                escapeCount++;
            }
            if ((escapeCount % 2) == 0) {

                /**
                 * The trailing escape characters only escape
                 * each other, so the token is complete.
                 */
                return unescape(nextToken);
            } else {
                token = nextToken + delim;
            }
        } else {
            return unescape(nextToken);
        }

        /**
         * For values, if there are no more tokens,
         * the escaped delimiter ended the string.
         */
        if (!isName && !st.hasMoreTokens()) {
            return unescape(token);
        }

        assertMoreTokensExist();

        /**
         * Get next token and check if it is a
         * delimiter. If it is, return the
         * current value; otherwise keep it for the
         * recursive call that continues the token.
         */
        this.nextToken = st.nextToken(delim);
        // Covers a real delimiter straight after an escaped one, as in "a\==v": the escaped '='
        // belongs to the name "a=" and this one ends it.
        if (this.nextToken.equals(delim)) {
            this.nextToken = null;
            return (unescape(token));
        } else {
            // The text continues past the escaped delimiter. The token just read stays in
            // this.nextToken, and the recursive call reads on to the next real delimiter.
            return unescape(token) + nextToken(delim, isName);
        }
    }

    /**
     * Private methods used to assert
     * that tokens exist when they should
     */
    private void assertMoreTokensExist()
            throws IllegalFormatException {
        if (!st.hasMoreTokens()) {
            throw new IllegalFormatException("No more tokens were found, "
                    + " but one was expected for"
                    + " MultiValuedString with value: "
                    + encodedString);
        }
    }

    /**
     * Builds the multi-valued string name value pairs.
     * Call this method multiple times to add
     * multiple name/value pairs.
     */
    public void addNameValuePair(String name, String value) {

        /**
         * Check for valid name or value
         */
        if (name == null
                || value == null
                || name.length() == 0
                || value.length() == 0) {
            // Empty names and values are refused because the decoder rejects an empty token, so
            // such a pair could not be read back.
            throw new IllegalArgumentException("The name and value must be a"
                    + " non-null String");
        }

        /**
         * Get name/value pairs StringBuffer
         */
        StringBuffer pairString = null;
        if (encodedString == null) {
            pairString = new StringBuffer();
        } else {
            pairString = new StringBuffer(encodedString);
        }

        /**
         * Add delim between name/value pairs
         */
        if (pairString.length() != 0) {
            // ';' is written only between pairs, so the string never starts or ends with one.
            // Adding ("a","b") and then ("c","d") gives "a=b;c=d".
            pairString.append(VALUE_DELIM_CHAR);
        }

        /**
         * Add name/value pair with escapted
         * name/value
         */
        pairString.append(escape(name));
        // Both parts are escaped before the '=' is written. ("a=b","value=2") becomes
        // "a\=b=value\=2", so only the unescaped '=' splits them.
        pairString.append(NAME_DELIM_CHAR);
        pairString.append(escape(value));

        /**
         * Set new name/value pairs
         */
        encodedString = pairString.toString();
    }

    /**
     * Private method to unescape a value. Note,
     * if escapting does not follow the specified
     * format where only, =, ;, or \ can follow
     * escaped character, then an exception is thrown.
     */
    private String unescape(String value) {

        /**
         * Check if escapting exists
         */
        int iEscape = value.indexOf(ESCAPE_DELIM);
        // Inverse of escape: "a\=b\\c" becomes "a=b\c". It throws IllegalArgumentException, not
        // IllegalFormatException, so callers of nextName and nextValue can get either.
        if (iEscape == -1) {
            return value;
        }

        /**
         * Optimization variables
         */
        StringBuffer unescapted = new StringBuffer();
        int lastSearchIndex = 0;
        // Index of the last character; an escape found there has nothing to escape.
        int lastPos = (value.length() - 1);

        /**
         * For each escapted delim or escaped escape
         * replace with potential =, ;, or \ found.
         */
        do {

            /**
             * Copy the unescaped text before the escape character.
             */
            if (lastSearchIndex != iEscape) {
                unescapted.append(value.substring(lastSearchIndex, iEscape));
            }

            /**
             * Do not allow a single \ at the end of a name or value,
             * such as --value\;
             */
            if (iEscape == lastPos) {
                throw new IllegalArgumentException("The value was not"
                        + " properly escaped for"
                        + " MultiValuedString with value: "
                        + encodedString);
            } else {

                /**
                 * The character to add to the string buffer
                 */
                char escappedChar = value.charAt(iEscape + 1);

                /**
                 * Only =, ; or \ may follow an escape character.
                 */
                if (escappedChar != NAME_DELIM_CHAR
                        && escappedChar != VALUE_DELIM_CHAR
                        && escappedChar != ESCAPE_CHAR) {
                    throw new IllegalArgumentException("The value was not"
                            + " properly escaped for"
                            + " MultiValuedString with value: "
                            + encodedString);
                }

                /**
                 * Append the escapted char that was
                 * previously escapted since it
                 * is properly escapted
                 */
                unescapted.append(escappedChar);

                /**
                 * Begin the next search for escapted char
                 * after the current escapted char.
                 */
                lastSearchIndex = iEscape + 2;

                /**
                 * Stop when the escaped pair ends the string.
                 */
                if (lastSearchIndex > lastPos) {
                    break;
                }

                /**
                 * Begin the next search
                 */
                iEscape = value.indexOf(ESCAPE_DELIM,
                        lastSearchIndex);
            }
        } while (iEscape != -1);

        /**
         * Append the rest of the string after the last
         * escaped character; this is empty when the string
         * ends with an escaped pair.
         */
        unescapted.append(value.substring(lastSearchIndex));

        /**
         * Return the unescaped string
         */
        return unescapted.toString();
    }

    /**
     * Private method to escape a value
     */
    private String escape(String value) {

        /**
         * Check if escapting is even needed
         */
        int stringLength = value.length();
        // Puts '\' before every '=', ';' and '\': "a;b" becomes "a\;b" and "\" becomes "\\".
        // Without such characters, the same String instance is returned and no buffer is built.
        char nextChar;

        /**
         * Optimization variables
         */
        int lastStringTokensPos = 0;
        StringBuffer escapted = null;

        /**
         * Perform actual escapting
         */
        for (int i = 0; i < stringLength; i++) {
            nextChar = value.charAt(i);

            /**
             * Create buffer if no special chars yet found
             */
            if (escapted == null
                    && (nextChar == ESCAPE_CHAR
                    || nextChar == NAME_DELIM_CHAR
                    || nextChar == VALUE_DELIM_CHAR)) {
                escapted = new StringBuffer();
            }

            /**
             * Perform escapting
             */
            if (escapted != null
                    && (nextChar == NAME_DELIM_CHAR
                    || nextChar == VALUE_DELIM_CHAR
                    || nextChar == ESCAPE_CHAR)) {
                // Copy the plain run since the previous special character, then the escaped pair.
                escapted.append(value.substring(lastStringTokensPos, i));
                escapted.append(ESCAPE_CHAR);
                escapted.append(nextChar);

                /**
                 * Mark location of last special char
                 */
                lastStringTokensPos = i + 1;
            }
        }

        /**
         * Return the value unchanged if there were no special
         * characters to escape.
         */
        if (escapted == null) {
            return value;
        }

        /**
         * Append the rest of the original string
         * after the last special char.
         */
        if (lastStringTokensPos < stringLength) {
            // Skipped when the value ends with a special character, since nothing follows it.
            escapted.append(value.substring(lastStringTokensPos));
        }

        /**
         * Return the String with an appended
         * name value pair encoded value.
         */
        return escapted.toString();
    }

    /*
     * Method for debuging only
     */
    @Override
    public String toString() {

        /**
         * Set decode mode
         */
        initDecode();

        /**
         * Now iterate through the string
         */
        StringBuffer sb = new StringBuffer();
        // initDecode above restarts decoding, so calling toString inside a decode loop loses that
        // loop's position. It needs a non-null encodedString. A format error ends the listing
        // early without being reported.
        sb.append("The encoded value is: " + encodedString);
        sb.append("\n");
        sb.append("The name/value pairs are: \n");
        try {
            /**
             * If special characters to parse
             */
            while (hasMoreNameValuePairs()) {
                // nextName and nextValue are each called once per pass, the order the decoder
                // requires.
                String name = nextName();
                String value = nextValue();
                sb.append("  name: " + name
                        + " value: " + value);
                sb.append("\n");
            }

        } catch (Exception ex) {

        }

        /**
         * Return a String representation
         * of these parsed tokens
         */
        return sb.toString();
    }

    /**
     * Used for testing
     */
    public static void main(String[] args) {

        // Each toString call decodes everything added so far, and reset starts a new string. The
        // cases put delimiters and escapes at the start, at the end and alone in names and values.
        MultiValuedString mvs = new MultiValuedString();
        mvs.addNameValuePair("abc", "value1");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("a=b", "value=2");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("a\\b", "value\\3");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("a;b", "value;4");
        System.out.println(mvs.toString());
        mvs.reset();
        mvs.addNameValuePair("=ab=", "=value5=");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("\\ab\\", "\\value6\\");
        System.out.println(mvs.toString());
        mvs.addNameValuePair(";ab;", ";value7;");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("name", "value");
        System.out.println(mvs.toString());
        mvs.reset();
        mvs.addNameValuePair("=", "=");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("==", "==");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("\\", "\\");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("\\\\", "\\\\");
        System.out.println(mvs.toString());
        mvs.addNameValuePair(";", ";");
        System.out.println(mvs.toString());
        mvs.addNameValuePair(";;", ";;");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("good", "value");
        System.out.println(mvs.toString());
        mvs.reset();
        // Blanks and newlines are not special and pass through unescaped.
        mvs.addNameValuePair("a b", "this value has blanks\n");
        System.out.println(mvs.toString());
        mvs.addNameValuePair(" but that ", " is ok ");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("=", ";");
        System.out.println(mvs.toString());
        mvs.addNameValuePair("name", "value");
        System.out.println(mvs.toString());

    }

}
