/*
 * Reads an RMScript file into a list of statement objects with a hand-written recursive-descent
 * parser, then either runs them in order or prints them as Python. run handles the options and the
 * file, parse restarts the static lexer and collects statements, statement handles blocks, if and
 * while, and simple reads a keyword's allowed flags and then its positional values. Lookahead is a
 * chain of Tokens hanging off s_token: la reads from the lexer only when the chain runs out, while
 * take and opt move s_token forward. All parser state is static, so only one script can be parsed
 * at a time, and m_command_args must be set before parse runs.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * Runs an RMScript file: java com.garsaza.RMScript.RMScript [-trace | -translate] SCRIPT [ARG...]
 *
 * The whole script is parsed first, by a recursive-descent parser over the static
 * RMScriptTokenManager, so a syntax error stops it before any statement runs. The statements then
 * run in order. With -trace each one is printed before it runs; with -translate the script is
 * written to stdout as Python instead of being run.
 */
public class RMScript implements RMScriptConstants
{
    /**
     * $0 is the script path and $1 ... the arguments after it, as sys.argv in the translation.
     * Set before parsing, because set_separator and set_enclosure run at parse time. Never null;
     * shift replaces it with a shorter array.
     */
    static String[] m_command_args = new String[0];

    /**
     * Set by -trace: every statement is printed before it runs.
     */
    static boolean m_trace = false;

    // Token kinds the lexer has no names for.
    private static final int COMMA = 123, MINUS = 124, LBRACE = 125, RBRACE = 126, STAR = 127,
        LPAREN = 128, RPAREN = 129, OR = 130, AND = 131, NOT = 132, PLUS = 133;

    /**
     * The lexer is static and may be constructed once per JVM; later scripts use ReInit.
     */
    private static ASCII_CharStream s_stream = null;

    /**
     * Last token consumed; tokens looked ahead at hang off its next chain.
     */
    private static Token s_token;

    /**
     * The code run returns becomes the process exit status.
     */
    public static void main(String[] args)
    {
        System.exit(run(args));
    }

    /**
     * Parses and runs (or translates) a script as main does, and returns the exit code: 0 at the
     * end of the script, 1 when a statement fails, 2 for a usage, syntax or lexical error. The
     * exit statement ends the JVM itself.
     */
    public static int run(String[] args)
    {
        boolean translate = false;
        int a = 0;
        // Reset on each call because the flag is static and run may be called more than once in
        // one JVM.
        m_trace = false;
        // Stops at the first argument without a leading dash. An unknown dash option breaks out
        // early and is then rejected below; for example, ["-x", "s.rm"] leaves a at 0, and args[0]
        // starts with "-", so the result is 2.
        for (; a < args.length && args[a].startsWith("-"); a++)
        {
            if (args[a].equals("-trace"))
                m_trace = true;
            else if (args[a].equals("-translate"))
                translate = true;
            else
                break;
        }
        if (a >= args.length || args[a].startsWith("-"))
        {
            System.err.println("usage: RMScript [-trace | -translate] SCRIPT [ARG...]");
            return 2;
        }
        // Copies from the script path onward, so $0 is the path. For example, ["-trace", "s.rm",
        // "a"] gives a = 1 and m_command_args = ["s.rm", "a"].
        m_command_args = new String[args.length - a];
        System.arraycopy(args, a, m_command_args, 0, m_command_args.length);

        Vector statements;
        try
        {
            Reader in = new FileReader(args[a]);
            try
            {
                statements = parse(in);
            }
            finally
            {
                // Closing in finally releases the file even when parsing throws. An IOException
                // from close is reported like a read failure.
                in.close();
            }
        }
        catch (ParseException e)
        {
            // Each of the three failures is reported with the script path as a prefix, and nothing
            // has run yet.
            System.err.println(args[a] + ": " + e.getMessage());
            return 2;
        }
        catch (TokenMgrError e)
        {
            System.err.println(args[a] + ": " + e.getMessage());
            return 2;
        }
        catch (IOException e)
        {
            System.err.println(args[a] + ": " + e.getMessage());
            return 2;
        }

        if (translate)
        {
            // Every statement's declarations are written before any statement body, so the
            // declarations come before their first use in the output.
            for (int i = 0; i < statements.size(); i++)
                ((RMLStatement)statements.elementAt(i)).emitDeclarations(System.out);
            for (int i = 0; i < statements.size(); i++)
            {
                ((RMLStatement)statements.elementAt(i)).translate(System.out);
                // Each translated statement is followed by a newline, so each one ends on its own
                // line.
                System.out.println();
            }
            System.out.flush();
            return 0;
        }
        int rc = 0;
        try
        {
            // The first ReportMartException skips all remaining statements and sets the exit code
            // to 1.
            for (int i = 0; i < statements.size(); i++)
                execute((RMLStatement)statements.elementAt(i));
        }
        catch (ReportMartException e)
        {
            // Flushing stdout first keeps the script's earlier output ahead of the error message
            // when both streams go to the same place.
            System.out.flush();
            System.err.println(e.getMessage());
            rc = 1;
        }
        // As the exit statement does, a session the script opened is closed at its end.
        try
        {
            // This runs after success and after failure alike. A failure to close only prints a
            // warning and does not change rc.
            if (RMLLoginStatement.isActive())
                RMLLoginStatement.getSession(0).close();
        }
        catch (ReportMartException e)
        {
            System.err.println("Warning: " + e.getMessage());
        }
        return rc;
    }

    /**
     * Runs one statement, printing it first when tracing. Blocks call this for each child.
     */
    static void execute(RMLStatement s) throws ReportMartException
    {
        // Printing before executing means the trace shows the statement that failed.
        if (m_trace)
            s.print();
        s.execute();
    }

    /**
     * Reads the whole script into a Vector of statements.
     */
    static Vector parse(Reader in) throws ParseException
    {
        // The token manager is constructed only on the first parse; after that both the stream and
        // the lexer are reinitialised, since building the static lexer again would raise a
        // TokenMgrError.
        if (s_stream == null)
        {
            s_stream = new ASCII_CharStream(in, 1, 1);
            new RMScriptTokenManager(s_stream);
        }
        else
        {
            ASCII_CharStream.ReInit(in, 1, 1);
            RMScriptTokenManager.ReInit(s_stream);
        }
        // A fresh anchor token with an empty next chain, so no lookahead left over from an earlier
        // script is reused.
        s_token = new Token();
        Vector statements = new Vector();
        while (kind(1) != EOF)
            statements.addElement(statement());
        return statements;
    }

    /**
     * The i-th token not yet consumed, read from the lexer on first sight.
     */
    private static Token la(int i)
    {
        // Walks i steps along the next chain and reads from the lexer only where the chain ends.
        // Tokens read this way stay buffered, so looking ahead never consumes them; for example,
        // la(2) on an empty chain reads two tokens, and a later la(1) reads none.
        Token t = s_token;
        for (; i > 0; i--)
        {
            if (t.next == null)
                t.next = RMScriptTokenManager.getNextToken();
            t = t.next;
        }
        return t;
    }

    private static int kind(int i)
    {
        return la(i).kind;
    }

    /**
     * Consumes the next token, which must be of one of the kinds.
     */
    private static Token take(int... kinds) throws ParseException
    {
        // Only a matching kind advances s_token. On a mismatch s_token stays put, so the
        // exception's currentToken.next is the offending token.
        Token t = la(1);
        for (int i = 0; i < kinds.length; i++)
        {
            if (t.kind == kinds[i])
            {
                s_token = t;
                return t;
            }
        }
        // Each accepted kind becomes its own one-token sequence, which the message lists as
        // alternatives.
        int[][] expected = new int[kinds.length][];
        for (int i = 0; i < kinds.length; i++)
            expected[i] = new int[] { kinds[i] };
        throw new ParseException(s_token, expected, tokenImage);
    }

    /**
     * Consumes the next token if it is of the kind, otherwise returns null.
     */
    private static Token opt(int k)
    {
        // Never throws: a mismatch leaves the input untouched for the caller to try something
        // else.
        if (kind(1) != k)
            return null;
        s_token = la(1);
        return s_token;
    }

    /**
     * The Term after a value flag such as -d, which is then already consumed.
     */
    private static Term flagTerm() throws ParseException
    {
        // Moves s_token directly onto the flag token to skip it, whatever its kind, before reading
        // the value.
        s_token = la(1);
        return term();
    }

    /**
     * A value: IDENT, string, INTEGER, $N, $#, $DATE, $PWD, substring(s,b,e), indexof(s,t) or
     * length(s).
     */
    private static Term term() throws ParseException
    {
        // Every token that can start a term is listed, so a failure names all of them as expected.
        Token t = take(IDENT, STR_VAL, INTEGER, COMMAND_LINEVAR, NUM_CMD_LINE_ARGS, CURRENT_DATE,
            PWD, KW_SUBSTRING, KW_INDEXOF, KW_LENGTH);
        switch (t.kind)
        {
            case IDENT:
                return new Term(Term.IDENTIFIER, t.image, t.beginLine, t.beginColumn);
            case STR_VAL:
                // Drops the first and last characters of the image, the quotes; for example, "ab"
                // written with quotes becomes ab.
                return new Term(Term.LITERAL, t.image.substring(1, t.image.length() - 1),
                    t.beginLine, t.beginColumn);
            case INTEGER:
                return new Term(Term.INTEGER, t.image, t.beginLine, t.beginColumn);
            case COMMAND_LINEVAR:
                return new Term(Term.ARGV, t.image, t.beginLine, t.beginColumn);
            case NUM_CMD_LINE_ARGS:
                return new Term(Term.ARGC, t.image, t.beginLine, t.beginColumn);
            case CURRENT_DATE:
                return new Term(Term.CDATE, t.image, t.beginLine, t.beginColumn);
            case PWD:
                return new Term(Term.CWD, t.image, t.beginLine, t.beginColumn);
            default:
                break;
        }
        // Only the three function keywords reach this point: length takes one argument, indexof
        // takes two and substring takes three, separated by commas.
        take(LPAREN);
        Term s = term();
        Term r;
        if (t.kind == KW_LENGTH)
        {
            r = new Term(Term.LENGTH, t, s);
        }
        else
        {
            take(COMMA);
            Term s2 = term();
            if (t.kind == KW_INDEXOF)
            {
                r = new Term(Term.INDEXOF, t, s, s2);
            }
            else
            {
                take(COMMA);
                r = new Term(Term.SUBSTRING, t, s, s2, term());
            }
        }
        take(RPAREN);
        return r;
    }

    /**
     * T ("sep" T)*, for example the values of echo or set_keywords.
     */
    private static Vector terms(int sep) throws ParseException
    {
        Vector v = new Vector();
        v.addElement(term());
        // Loops for as long as the separator follows; for example, echo a + b + c gives three
        // Terms with sep PLUS.
        while (opt(sep) != null)
            v.addElement(term());
        return v;
    }

    /**
     * IDENT ("," IDENT)* as Tokens, or an empty Vector when no IDENT follows.
     */
    private static Vector idents()
    {
        Vector v = new Vector();
        // Returns an empty Vector without consuming anything when no IDENT comes next, and never
        // throws.
        if (kind(1) == IDENT)
        {
            v.addElement(opt(IDENT));
            // Checks both tokens before consuming the comma, so a comma not followed by an IDENT
            // is left for the caller.
            while (kind(1) == COMMA && kind(2) == IDENT)
            {
                opt(COMMA);
                v.addElement(opt(IDENT));
            }
        }
        return v;
    }

    /**
     * "||" binds loosest, then "&&", then "!", as in the Python translation.
     */
    private static RMLboolExp boolExp() throws ParseException
    {
        RMLboolExp e = andExp();
        // Builds the tree leaning to the left: a || b || c becomes (a || b) || c. The code passed
        // to RMLboolExp tells the operators apart.
        while (opt(OR) != null)
            e = new RMLboolExp(10, e, andExp());
        return e;
    }

    private static RMLboolExp andExp() throws ParseException
    {
        RMLboolExp e = notExp();
        while (opt(AND) != null)
            e = new RMLboolExp(9, e, notExp());
        return e;
    }

    private static RMLboolExp notExp() throws ParseException
    {
        Token t;
        // Dispatches on the first token without consuming it. Anything that is not one of the
        // listed starts is parsed as a comparison of terms.
        switch (kind(1))
        {
            case NOT:
                opt(NOT);
                return new RMLboolExp(8, notExp());
            case LPAREN:
                opt(LPAREN);
                RMLboolExp e = boolExp();
                take(RPAREN);
                return e;
            case BOOLEAN:
                // Only the image "true" gives true; any other BOOLEAN image gives false.
                return new RMLboolExp(opt(BOOLEAN).image.equals("true"));
            case KW_EXISTS:
                opt(KW_EXISTS);
                take(LPAREN);
                Term c = term();
                take(RPAREN);
                return new RMLboolExp(11, c);
            case KW_READ:
                opt(KW_READ);
                take(LPAREN);
                t = take(IDENT);
                take(RPAREN);
                // Checks read(x) and takes any IDENT list that follows the closing parenthesis.
                return new RMLboolExp(new Term(Term.IDENTIFIER, t.image, t.beginLine,
                    t.beginColumn), idents());
            default:
                Term t1 = term();
                t = take(GT, LT, GE, LE, EQ, NEQ);
                // Only == followed by null takes this one-operand form; x != null goes on to parse
                // null as an ordinary term.
                if (t.kind == EQ && opt(KW_NULL) != null)
                    return new RMLboolExp(7, t1);
                // The operator is passed as its kind's offset from GT, so GT itself gives 0.
                return new RMLboolExp(t.kind - GT, t1, term());
        }
    }

    /**
     * One statement; every simple statement ends in ";".
     */
    private static RMLStatement statement() throws ParseException
    {
        // Only looked at here. Blocks, if and while consume it themselves, and the default branch
        // consumes it through take.
        Token kw = la(1);
        RMLStatement s;
        switch (kw.kind)
        {
            case LBRACE:
            {
                opt(LBRACE);
                Vector v = new Vector();
                while (opt(RBRACE) == null)
                {
                    // Reaching EOF inside a block always fails here, with a message that names the
                    // missing "}".
                    if (kind(1) == EOF)
                        take(RBRACE);
                    v.addElement(statement());
                }
                return new RMLblockStatement(v);
            }
            case KW_IF:
            case KW_IF2:
            {
                // The two if keywords parse the same way.
                opt(kw.kind);
                take(LPAREN);
                RMLboolExp e = boolExp();
                take(RPAREN);
                RMLStatement s1 = statement();
                // A nested if inside s1 already tried to take else, so an else belongs to the
                // nearest if.
                return new RMLifStatement(e, s1, opt(KW_ELSE) != null ? statement() : null);
            }
            case KW_WHILE:
            {
                opt(KW_WHILE);
                take(LPAREN);
                RMLboolExp e = boolExp();
                take(RPAREN);
                return new RMLwhileStatement(e, statement());
            }
            default:
                // LBRACE, KW_IF and KW_WHILE never reach this branch; listing them only makes the
                // error message name every token that can start a statement.
                take(IDENT, LBRACE, KW_IF, KW_WHILE, KW_CHANGE_CATEGORY, KW_CLOSE,
                    KW_CREATE_GROUP, KW_CREATE_MIMETYPE, KW_CREATE_USER, KW_DELETE_GROUP,
                    KW_DELETE_USER, KW_ECHO, KW_EXIT, KW_EXPORT, KW_GET, KW_HELP, KW_IMPORT,
                    KW_JOIN_GROUP, KW_LS, KW_LIST_GROUPS, KW_LIST_METATYPES, KW_LIST_USERS,
                    KW_LOGIN, KW_CREATE_CATEGORY, KW_PUT, KW_PUT_SPF, KW_READ, KW_REMOVE,
                    KW_DELETE_CATEGORY, KW_SET_ENCLOSURE, KW_SET_GROUP, KW_KEYWORD, KW_SEPARATOR,
                    KW_SHIFT, KW_SET_PERMS, KW_UNSET_KEYWORDS, KW_VERSION_COUNT, KW_WRITE);
                s = simple(kw);
                take(TERMINATOR);
                return s;
        }
    }

    /**
     * The statement begun by kw, which is already consumed, up to its ";".
     */
    private static RMLStatement simple(Token kw) throws ParseException
    {
        // Each flag variable stays null unless its flag appears, and null tells the statement that
        // the flag was absent.
        Token i = null, f = null, n = null, p = null, hide = null, unique = null, delete = null;
        Token burst = null, v = null, noExec = null, priv = null, err = null;
        Term u = null, d = null, group = null, umask = null, type = null, cat = null;
        Term expire = null, attrs = null, icon = null, host = null, port = null, dir = null;
        Term version = null, work = null, t1, t2;
        // Flags come before the positional values, in any order. A flag the statement does not
        // take ends the list, so the positional value then fails to parse.
        int[] allowed = flags(kw.kind);
        // Runs for as long as the next token is a flag this keyword accepts. A repeated flag
        // overwrites its earlier value.
        for (int k = kind(1); contains(allowed, k); k = kind(1))
        {
            switch (k)
            {
                case IGNORE_ERROR: i = opt(k); break;
                case FORCE_FLAG: f = opt(k); break;
                case FLAG_NUM: n = opt(k); break;
                case NO_NEWLINE_FLAG:
                    // With export this flag carries a value, which goes into cat; with echo and
                    // write it stands alone.
                    if (kw.kind == KW_EXPORT)
                        cat = flagTerm();
                    else
                        n = opt(k);
                    break;
                case RECURSE_MKDIR_FLAG: case FLAG_RECURSE: p = opt(k); break;
                case HIDE_FLAG: hide = opt(k); break;
                case UNIQUE_FLAG: unique = opt(k); break;
                case DELETE_FLAG: delete = opt(k); break;
                case BURST_FLAG: burst = opt(k); break;
                case VERSION_FLAG:
                    // With get, the version flag takes a value; with put it is a bare switch.
                    if (kw.kind == KW_GET)
                        version = flagTerm();
                    else
                        v = opt(k);
                    break;
                case NOEXEC_FLAG: noExec = opt(k); break;
                case PRIV_FLAG: priv = opt(k); break;
                case ERROR_FLAG: err = opt(k); break;
                case USER_FLAG: u = flagTerm(); break;
                case DESC_FLAG: case DTD_NAME: d = flagTerm(); break;
                case GROUP_FLAG: group = flagTerm(); break;
                case UMASK_FLAG: umask = flagTerm(); break;
                case MIMETYPE_FLAG: case EXPORT_TYPE: type = flagTerm(); break;
                case CATEGORY_FLAG: cat = flagTerm(); break;
                case EXPIRE_FLAG: expire = flagTerm(); break;
                case ATTR_FLAG: attrs = flagTerm(); break;
                case ICON_FLAG: icon = flagTerm(); break;
                case HOST_FLAG: host = flagTerm(); break;
                case PORT_FLAG: port = flagTerm(); break;
                case LOCAL_FLAG: dir = flagTerm(); break;
                // Of the allowed flags, only export's WRITE_FLAG and WORK_NAME have no case of
                // their own, so they are the only ones that land here.
                default: work = flagTerm(); // -w or -work of export
            }
        }
        switch (kw.kind)
        {
            case IDENT:
                return assignment(kw);
            case KW_CHANGE_CATEGORY:
                // Three forms: a slash, the parent-category token, or any term. The first two pass
                // 0 and 1.
                if (opt(FORWARD_SLASH) != null)
                    return new RMLCCStatement(kw, 0);
                if (opt(PARENT_CATEGORY) != null)
                    return new RMLCCStatement(kw, 1);
                return new RMLCCStatement(kw, term());
            case KW_CLOSE:
                return new RMLcloseStatement(take(IDENT), i);
            case KW_CREATE_GROUP:
                return new RMLCreateGroupStatement(term());
            case KW_CREATE_MIMETYPE:
                t1 = term();
                Vector exts = new Vector();
                // The list may be empty: only the first term is required.
                while (opt(COMMA) != null)
                    exts.addElement(term());
                return new RMLmetatypeStatement(t1, exts, icon, i, d);
            case KW_CREATE_USER:
                t1 = term();
                take(COMMA);
                t2 = term();
                take(COMMA);
                return new RMLCreateUserStatement(t1, t2, term(), d, group, noExec, priv, i);
            case KW_DELETE_GROUP:
                return new RMLDeleteGroupStatement(term(), i);
            case KW_DELETE_USER:
                return new RMLDeleteUserStatement(term(), i);
            case KW_ECHO:
                return new RMLechoStatement(terms(PLUS), err, n);
            case KW_EXIT:
                // With no integer after the keyword the exit code is "0". The image is passed on
                // as text.
                return new RMLExitStatement(kind(1) == INTEGER ? opt(INTEGER).image : "0");
            case KW_EXPORT:
                // A comma between the flags and the value is optional.
                opt(COMMA);
                return new RMLExportStatement(term(), d, cat, type, work, i);
            case KW_IMPORT:
                opt(COMMA);
                return new RMLImportStatement(term(), type, d, i);
            case KW_GET:
                t1 = term();
                return new RMLgetStatement(t1, opt(COMMA) != null ? term() : null, f, type,
                    version, i);
            case KW_HELP:
            {
                Token w = la(1);
                // The kind range check accepts any kind numerically from KW_CHANGE_CATEGORY to
                // KW_WRITE, so help also accepts a statement keyword as its topic.
                boolean word = w.kind == IDENT
                    || (w.kind >= KW_CHANGE_CATEGORY && w.kind <= KW_WRITE);
                return new RMLhelpStatement(word ? opt(w.kind).image : null);
            }
            case KW_JOIN_GROUP:
                return new RMLJoinGroupStatement(term(), u);
            case KW_LS:
                // Only whether the flag was present matters: 1 with it and 0 without.
                return new RMLlsStatement(n != null ? 1 : 0, kw);
            case KW_LIST_GROUPS:
                return new RMLlistGroupsStatement(kw);
            case KW_LIST_METATYPES:
                return new RMLListMimeStatement(kw);
            case KW_LIST_USERS:
                return new RMLlistUsersStatement(kw);
            case KW_LOGIN:
                t1 = term();
                take(COMMA);
                return new RMLLoginStatement(kw, t1, term(), host, port, dir);
            case KW_CREATE_CATEGORY:
                return new RMLCreateCategoryStatement(term(), u, p, i, group, umask, d, hide);
            case KW_PUT:
            case KW_PUT_SPF:
                t1 = term();
                take(COMMA);
                // The same arguments serve put and put_spf, and the final boolean tells them
                // apart.
                return new RMLputStatement(t1, term(), type, d, i, cat, group, hide, u, umask, f,
                    expire, unique, delete, attrs, burst, kw.kind == KW_PUT_SPF, v);
            case KW_READ:
                return new RMLreadStatement(idents());
            case KW_REMOVE:
                return new RMLrmStatement(term(), type, i);
            case KW_DELETE_CATEGORY:
                // The recursive flag is passed as a boolean.
                return new RMLDeleteCategoryStatement(p != null, term());
            case KW_SET_ENCLOSURE:
                return new RMLsetEnclosureStatement(term());
            case KW_SET_GROUP:
                return new RMLSetGroupStatement(term(), i);
            case KW_KEYWORD:
                return new RMLkeywordStatement(terms(COMMA));
            case KW_SEPARATOR:
                return new RMLseparatorStatement(term());
            case KW_SHIFT:
                // With no integer after shift the count is "1".
                return new RMLshiftStatement(kind(1) == INTEGER ? opt(INTEGER).image : "1");
            case KW_SET_PERMS:
                return new RMLSetPermissionsStatement(term(), kw);
            case KW_UNSET_KEYWORDS:
                // Unsetting is expressed as a keyword statement with no values.
                return new RMLkeywordStatement(new Vector());
            case KW_VERSION_COUNT:
                return new RMLVersionCountStatement(term(), type, i);
            default: // KW_WRITE
            {
                Token fd = take(IDENT);
                // write fd; is valid, with no values, because the ";" is checked before values are
                // parsed.
                Vector values = kind(1) == TERMINATOR ? new Vector() : terms(COMMA);
                return new RMLwriteStatement(fd, values, n);
            }
        }
    }

    /**
     * The flags each statement takes.
     */
    private static int[] flags(int statement)
    {
        // Keywords not listed get an empty array, so the flag loop in simple ends at once and a
        // leading dash token then fails as a positional value.
        switch (statement)
        {
            case KW_CLOSE: case KW_DELETE_GROUP: case KW_DELETE_USER: case KW_SET_GROUP:
                return new int[] { IGNORE_ERROR };
            case KW_CREATE_MIMETYPE:
                return new int[] { IGNORE_ERROR, DESC_FLAG, ICON_FLAG };
            case KW_CREATE_USER:
                return new int[] { IGNORE_ERROR, DESC_FLAG, GROUP_FLAG, NOEXEC_FLAG, PRIV_FLAG };
            case KW_ECHO:
                return new int[] { ERROR_FLAG, NO_NEWLINE_FLAG };
            case KW_EXPORT:
                return new int[] { EXPORT_TYPE, DESC_FLAG, NO_NEWLINE_FLAG, CATEGORY_FLAG,
                    WRITE_FLAG, WORK_NAME, IGNORE_ERROR };
            case KW_IMPORT:
                return new int[] { EXPORT_TYPE, DESC_FLAG, DTD_NAME, IGNORE_ERROR };
            case KW_GET:
                return new int[] { IGNORE_ERROR, FORCE_FLAG, MIMETYPE_FLAG, VERSION_FLAG };
            case KW_JOIN_GROUP:
                return new int[] { USER_FLAG };
            case KW_LS: case KW_WRITE:
                return new int[] { FLAG_NUM };
            case KW_LOGIN:
                return new int[] { HOST_FLAG, PORT_FLAG, LOCAL_FLAG };
            case KW_CREATE_CATEGORY:
                return new int[] { IGNORE_ERROR, USER_FLAG, RECURSE_MKDIR_FLAG, GROUP_FLAG,
                    UMASK_FLAG, DESC_FLAG, HIDE_FLAG };
            case KW_PUT: case KW_PUT_SPF:
                return new int[] { IGNORE_ERROR, CATEGORY_FLAG, MIMETYPE_FLAG, GROUP_FLAG,
                    DESC_FLAG, USER_FLAG, EXPIRE_FLAG, FORCE_FLAG, UMASK_FLAG, DELETE_FLAG,
                    HIDE_FLAG, BURST_FLAG, VERSION_FLAG, UNIQUE_FLAG, ATTR_FLAG };
            case KW_REMOVE: case KW_VERSION_COUNT:
                return new int[] { IGNORE_ERROR, MIMETYPE_FLAG };
            case KW_DELETE_CATEGORY:
                return new int[] { FLAG_RECURSE };
            default:
                return new int[0];
        }
    }

    /**
     * A linear scan.
     */
    private static boolean contains(int[] kinds, int k)
    {
        for (int x = 0; x < kinds.length; x++)
        {
            if (kinds[x] == k)
                return true;
        }
        return false;
    }

    /**
     * After IDENT: "= open [-w|-wa] [-f] T", "= T (+ T)*" or "= T (-|*|/) T".
     */
    private static RMLStatement assignment(Token id) throws ParseException
    {
        take(ASSIGN_OP);
        if (opt(KW_OPEN) != null)
        {
            Token w = null, wa = null, f = null;
            // The open flags may come in any order, and a repeated one overwrites the earlier
            // token.
            for (boolean more = true; more; )
            {
                switch (kind(1))
                {
                    case WRITE_FLAG: w = opt(WRITE_FLAG); break;
                    case WRITE_APPEND_FLAG: wa = opt(WRITE_APPEND_FLAG); break;
                    case FORCE_FLAG: f = opt(FORCE_FLAG); break;
                    default: more = false;
                }
            }
            return new RMLopenStatement(id.image, term(), w, f, wa);
        }
        Term t1 = term();
        int k = kind(1);
        // Only a single binary -, * or / operation is allowed, coded 1, 2 or 3; for example, x = a
        // * b passes 2.
        if (k == MINUS || k == STAR || k == FORWARD_SLASH)
        {
            opt(k);
            return new RMLassignStatement(k == MINUS ? 1 : k == STAR ? 2 : 3, id.image, t1,
                term());
        }
        Vector v = new Vector();
        v.addElement(t1);
        // Otherwise the terms are joined with +; for example, x = a + b + c gives a Vector of
        // three Terms.
        while (opt(PLUS) != null)
            v.addElement(term());
        return new RMLassignStatement(id.image, v);
    }
}
