package com.garsaza.rm;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Stack;
import java.util.Vector;

/**
 *	This class will analyze a valid SQR program to extract file dependencies
 *	and request prompts.
 */

class SQRAnalyzer {
	
	private Session m_session;	// Necessary to properly create ParamObjects
	private Vector	m_inputFiles;
	private Vector	m_includeFiles;
	private Vector	m_outputFiles;
	private Vector	m_askParams;
	private Vector	m_inputParams;
	private Stack	m_fileStack;
	private BufferedReader m_in;
	private boolean	m_inSelect;
	private boolean	m_lineHeld;		// Was the current line read ahead by a peek?
	private boolean	m_isSecure;		// Does this SQR use transformer "secure"?
	private String	m_currentLine;
	private String	m_dir;
	
	private int		m_LineNumber;	// Not currently used
	private int		m_askSequence;
	private int		m_inpSequence;

	
	SQRAnalyzer(Session session) {
		m_session		= session;
		m_askParams		= new Vector();
		m_inputFiles	= new Vector();
		m_includeFiles	= new Vector();
		m_outputFiles	= new Vector();
		m_inputParams	= new Vector();
		m_fileStack		= new Stack();
		m_inSelect		= false;
		m_lineHeld		= false;
		m_currentLine	= new String("");
		m_LineNumber	= 0;
		m_askSequence	= 0;
		m_inpSequence	= 0;
	}
	
	
	public Vector getInputFiles() {
		return m_inputFiles;
	}
	
	
	public Vector getIncludeFiles() {
		return m_includeFiles;
	}
	
	
	public Vector getOutputFiles() {
		return m_outputFiles;
	}
	
	
	public Vector getAskParams() {
		return m_askParams;
	}
	
	
	public Vector getInputParams() {
		return m_inputParams;
	}
	
	
	public boolean isSecure() {
		return m_isSecure;
	}
	
	
	public void doSQRAnalysis(File sqrFile) {
		try {
			m_dir = sqrFile.getParent();
			m_in = new BufferedReader(new FileReader(sqrFile));
		} catch (IOException io) {
			System.err.println("SQR Analysis (BufferedReader): " + io.toString());
			return;
		}
		
		m_inSelect = false;
		
		try {
			String nextCommand;
			
			while ((nextCommand = readTillNextCommand()) != null) {
				if (nextCommand.equalsIgnoreCase("#include")) {
					processInclude();
				}
				if (nextCommand.equalsIgnoreCase("ask")) {
					processAsk();
				}
				if (nextCommand.equalsIgnoreCase("open")) {
					processOpen();
				}
				if (nextCommand.equalsIgnoreCase("print")) {
					processURLFile();
				}
				if (nextCommand.equalsIgnoreCase("declare-image")) {
					processImage();
				}
				if (nextCommand.equalsIgnoreCase("print-direct")) {
					processHtmlBackgroundImage();
				}
				if (nextCommand.equalsIgnoreCase("print-image")) {
					processImage();
				}
				if (nextCommand.equalsIgnoreCase("input")) {
					processInput();
				}
				if (nextCommand.equalsIgnoreCase("security")) {
					processSecurity();
				}
			}
		} catch (EOFException eof) {
//
//	After EOF exception is caught, fall through to return the list of params
//	found during analysis.
//	
			;
		} catch (IOException io) {
			System.err.println("SQR Analysis (I/O Exception): " + io.toString());
		}
	}
	
	
	private String readTillNextCommand() throws IOException {
//
//	Reads the next line and returns its first token, skipping over
//	begin-document ... end-document blocks and the body of a select
//	up to its end-select.  End of input is signalled by EOFException.
//	
		String nextToken;
		
		readLine();
		
//	If in begin-select, then only un-indented lines are checks for next token.
		
		if (m_inSelect)	{
			while (!isIndented(m_currentLine)) {
				nextToken = getToken(false);		// Peak to see if token is "from"
				if (nextToken.equalsIgnoreCase("from")) {
					break;
				}
				readLine();
			}
		}
		
		nextToken = getToken(true);	// Get the next token
		
//	Now skip through a document or a select.
				
		if (nextToken.equalsIgnoreCase("begin-document"))	{
			while (!nextToken.equalsIgnoreCase("end-document")) {
				readLine();
				nextToken = getToken(true);
			}
			return nextToken;
		}
		
		if (nextToken.equalsIgnoreCase("begin-select")) {
			m_inSelect = true;
		}
//	Now begin-select is in effect, so search till his select end.
		if (m_inSelect) {
			if (nextToken.equalsIgnoreCase("from")) {
				while (!nextToken.equalsIgnoreCase("end-select")) {
					readLine();
					nextToken = getToken(true);
				}
				m_inSelect = false;
			}
		}
		
		return nextToken;
	}
	
	
	private void readLine() throws IOException {
		if (m_lineHeld) {		// A peek already read this line; scan it now.
			m_lineHeld = false;
			return;
		}
//	This method automatically pops off the input stack when reaches an EOF for
//	a particular input stream, signaling completion of a SQR include file scan.
		m_currentLine = m_in.readLine();
		m_LineNumber++;
		
		if (m_currentLine == null) {
			m_in.close();
			if (m_fileStack.empty()) {
				throw new EOFException();
			}
			m_in = (BufferedReader) m_fileStack.pop();
			readLine();		// Continue reading with last incomplete reader
		}
	}
	
	
	private String getToken(boolean shouldPop) {
//	Skip any leading whitespace, then look for a token ended by white space
//	that is neither inside quotes nor after an open paren, then optionally pop
//	this token off the current string.  Note quoted strings are returned and
//	marked by the result containing quotes on each end.
		
		int	i = 0;
		boolean	inQuote = false;
		boolean inParen = false;
		
		String currentString = m_currentLine.trim();
		
		while (i < currentString.length()
			  && (    (currentString.charAt(i) != ' ' 
					&& currentString.charAt(i) != '\t')
				   || inQuote
				   || inParen)){
			if (currentString.charAt(i) == '(') { 
				inParen = true;
			}
			if (currentString.charAt(i) == ')') {
				inParen = false;
			}
			if (currentString.charAt(i) == '\'') {
				inQuote = inQuote ? false:true;
				inParen = false;
			}
			i++;
		}
	
		if (i == 0) {						// If next character is a space char
			return new String("");
		}
		
		String result = currentString.substring(0, i);
		
		if (shouldPop) {
			m_currentLine = currentString.substring(i);
		}
		
		return result;
	}
	
	
	private boolean isIndented(String line) {
		return (line.length() == 0)? false : (line.charAt(0) == ' ' || line.charAt(0) == '\t');
	}
	
	
	private void processInclude() {
//	Syntax:  #include 'quoted_filename'
//	Action:  add filename to list, set up to read any commands in that file next.
		String s;
		
		s = getToken(true);
		if (s.length() < 2) {
			return;  // bad syntax, no filename
		}
		
		String filename = removeQuotes(s);
		m_includeFiles.addElement(filename);
		m_fileStack.push(m_in);
		
		try {
			if (m_dir != null) {
				m_in = new BufferedReader(new FileReader(new File(m_dir, filename)));	
			} else {
				m_in = new BufferedReader(new FileReader(filename));
			}
		} catch (IOException io) {
			m_in = (BufferedReader) m_fileStack.pop();		
		}
	}
	
	
	private void processAsk() throws IOException {
//	Syntax:  ask (var_name or quoted_label) ...
		String token;
		String paramName = getTokenThisLineOrNext(true);
		int line = m_LineNumber;

		token = getTokenThisLineOrNext(false);
		
		if (token.charAt(0) == '\'') {
			getToken(true);	// Pop off this token after setting name and label.
			paramName = removeQuotes(token);
		} else {
			m_lineHeld = (m_LineNumber != line);	// a peeked line still holds a command
		}
		
		AskParameter ask = new AskParameter(m_session, paramName);
		ask.getParameterObject().setSeqNo(m_askSequence++);
		
		m_askParams.addElement(ask);
	}
	
	
	private void processOpen() throws IOException {
//	Syntax:	open quoted_filename as #file-handle for-reading record=nnn
//			open quoted_filename as #file-handle for-writing record=mmm status=xxx
//
		String filename = getTokenThisLineOrNext(true);
		String tempToken = getTokenThisLineOrNext(true);
		
		if (!tempToken.equalsIgnoreCase("as")) {
			return;
		}
		
		getTokenThisLineOrNext(true);	// pop off to "#handle"
		
		tempToken = getTokenThisLineOrNext(true);	// now get "for-xxx"
		
		if (tempToken.equalsIgnoreCase("for-writing")) {
			m_outputFiles.addElement(filename);
		} else {
			m_inputFiles.addElement(filename);
		}
	}
	
	
	private void processImage() throws IOException {
//	Syntax:  declare-image "ImageName"
//				[type=Bitmap|TIFF|Jpg|PCX|PPX|Metafile|EPS|HP-PCL
//				image-size = (x_dimension, y_dimension)]
//				source="filespec")
		
		int count;
		String token = getTokenThisLineOrNext(true);	// pop off name (or "type")
		int line = m_LineNumber;
		
		if (!(token.length() >= 4 && token.substring(0, 4).equalsIgnoreCase("type")) &&
			!(token.length() >= 10 && token.substring(0, 10).equalsIgnoreCase("image-size")) &&
			!(token.length() >= 6 && token.substring(0, 6).equalsIgnoreCase("source"))) {
				token = getTokenThisLineOrNext(false);		// peak at next
				if (token.charAt(0) == '('){				// should if nec. pop off paren
					getToken(true); 
					line = m_LineNumber;
					token = getTokenThisLineOrNext(false);	// get type=xxx
				}
		}
		//	At most three things to test, type, image-size, source.
		String file;
		for (count=0; count < 3; count++) {
			if (token.length() >= 4 && token.substring(0, 4).equalsIgnoreCase("type")) {
				getToken(true); 
				if (token.length() == 4) {
					if (getTokenThisLineOrNext(true).length() == 1) {	// case "type = xxx"
						getTokenThisLineOrNext(true);				// pop off the value
					}
				} else if (token.length() == 5) {	// if unquoted case "type =xxx"
					getTokenThisLineOrNext(true);	// now pop off xxx
				}
			} else if (token.length() >= 10 && token.substring(0, 10).equalsIgnoreCase("image-size")) {
				getToken(true);	// Pop off image-size token
				if (token.length() == 10) {
					if (getTokenThisLineOrNext(true).length() == 1) {	// case "image-size = xxx"
						getTokenThisLineOrNext(true);				// pop off the value
					}
				} else if (token.length() == 11) {	// if unquoted case "image-size =xxx"
					getTokenThisLineOrNext(true);	// now pop off xxx
				}
			} else if (token.length() >= 6 && token.substring(0, 6).equalsIgnoreCase("source")) {
				getToken(true); 
				if (token.length() == 6) {
					token = getTokenThisLineOrNext(true);
					if (token.length() == 1) {
						file = getTokenThisLineOrNext(true);
					} else {
						file = token.substring(1);	// take just quoted string
					}
				} else if (token.length() == 7) {
					file = getTokenThisLineOrNext(true);
				} else {
					file = token.substring(7);
				}
				if (!m_inputFiles.contains(file)){ 
					m_inputFiles.addElement(file);
				}
				break; // break out of for loop && return
			} else {
				m_lineHeld = (m_LineNumber != line);	// a peeked line still holds a command
				break;	// no common keywords found, break and return
			}
			line = m_LineNumber;
			token = getTokenThisLineOrNext(false);
		}
	}
	private void processHtmlBackgroundImage() throws IOException {
//	Syntax:  print-direct  printer = HTML   %%Background  = "filespec"
//				or
//			 print-direct  printer = HTML   %%Nav-Background  = "filespec"
	
		String token = getTokenThisLineOrNext(true);	// pop off next
		if (token.length() == 4 && token.equalsIgnoreCase("nolf")) { // nolf option
			token = getTokenThisLineOrNext(true);	// pop off next
		}
		if (token.length() >= 7 && token.substring(0, 7).equalsIgnoreCase("printer")) {
			if (token.equalsIgnoreCase("printer")) {
				token = getTokenThisLineOrNext(true);	// pop off '='
				if (token.length() == 1)					// if "printer = html" or
					token = getTokenThisLineOrNext(true);	// if "printer = 'HTML'"
				else	// check if unquoted "printer =HTML"
					token = token.substring(1);
				if (!token.equalsIgnoreCase("html")) {
					getTokenThisLineOrNext(true);		// pop off quoted value
					return;							// not an HTML file
				}
				token = getTokenThisLineOrNext(true);	// pop off next token
			} else if (token.equalsIgnoreCase("printer=")) { 
				if (!getTokenThisLineOrNext(true).equalsIgnoreCase("html")) {
					getTokenThisLineOrNext(true);		// pop off quoted value
					return;							// not an HTML file
				}
				token = getTokenThisLineOrNext(true);	// pop off next token
			} else if (token.equalsIgnoreCase("printer=html")) { 
				token = getTokenThisLineOrNext(true);	// pop off next token
			}
			getHtmlBackgroundFile(token);
		} else {
			getTokenThisLineOrNext(true);		// pop off the quoted value
		}
	}
	private void getHtmlBackgroundFile(String token) {
		boolean	isBackground = false,
				isNavBackground = false;
		String	file = null;
		
		if (token.length() >= 14 && token.substring(1, 13).equalsIgnoreCase("%%Background")) {
			isBackground = true;
		} else if (token.length() >= 18 && token.substring(1, 17).equalsIgnoreCase("%%Nav-Background")) {
			isNavBackground = true;
		}
		if (isBackground || isNavBackground) {
			token = token.substring(( isBackground?13:17)).trim();
			int index;
			if ((index = token.lastIndexOf('/'))>= 0) {
				file = token.substring(index+1);
			} else if ((index = token.lastIndexOf('\\'))>= 0) {
				file = token.substring(index+1);
			}
			if (file == null) {
				file = token.trim();
			}
			if (file.charAt(file.length()-1) == '\'') {
				file = file.substring(0, file.length()-1);
			}
			if (file != null) {
				if (!m_inputFiles.contains(file)){
					m_inputFiles.addElement(file);
				}
			}	
		}
	}
	private void processURLFile() throws IOException {
//	Syntax:  print   url
//				or
//			 print   url = 'filespec'
	
		String	longfile,
				file;
		
		String token = getTokenThisLineOrNext(true);	// pop off next
		if (token.length() >= 3 && token.substring(0, 3).equalsIgnoreCase("url")) {
			if (token.length() == 3) {
				token = getTokenThisLineOrNext(true);		// pop off next
				if (token.length() == 1)  {					// if "url = 'filespec'"
					token = getTokenThisLineOrNext(true);	// pop off 'filespec'
				} else {
					token = token.substring(1);				// url is: unquoted "url ='filespec'"
				}
			} else if (token.length() == 4)	{					// if "url=filespec"
				token = getTokenThisLineOrNext(true);		// pop off 'filespec'
			} else {
				token = token.substring(4);					// take off "url="
			}
		} else {											// not a file
			return;
		}		
		
		if (!(token.charAt(0) == '\'' && token.charAt(token.length()-1) == '\'')) {
			return;
		} else {
			longfile = token.substring(1, token.length()-1);
		}
		int index;
		file = longfile.trim();
		if ((index = longfile.lastIndexOf('/'))>= 0) {
			file = longfile.substring(index+1);
		} else if ((index = longfile.lastIndexOf('\\'))>= 0) {
			file = longfile.substring(index+1);
		}
 		if (file != null) {
			if (!m_inputFiles.contains(file)){
				m_inputFiles.addElement(file);
			}
		}	
	}
	
	
	private String getTokenThisLineOrNext(boolean shouldPop) throws IOException {
//	Sometimes the format is broken such that a keyword and the immediate next token are on 
//	different lines (either because a continuation character was used, or just a
//	'\n' occurs.  This method fixes this alignment by reading further lines
//	until a non-empty token occurs.
		
		String result = getToken(shouldPop);
		
		while (result.length() == 0) {
			readLine();
			result = getToken(shouldPop);
		}
		
		return result;
		
	}
	
	
	private void processInput() throws IOException {
//	Syntax:  input paramName [MAXLEN=n] [noedit] [noupper] [type=text|char]
//	         [size=s] [just=left|right|center|none|slash|dash|ssndash]
//	         [prompt='prompt_string']

		String token = getTokenThisLineOrNext(true);
		int line = m_LineNumber;
		String tl = getTokenThisLineOrNext(false);
		String inputName = token;
		
		if (tl.charAt(0) == '\'') {
			getToken(true);				// As a courtesy, I'll actually pop this off
			inputName = removeQuotes(tl);
		} else {
			if (tl.length() >= 6 && tl.substring(0, 6).equalsIgnoreCase("maxlen")) {
				getToken(true);			// As a courtesy, I'll actually pop this off
				if (tl.length() == 6) {
					if (getTokenThisLineOrNext(true).length() == 1) { // case "maxlen = n"
						getTokenThisLineOrNext(true);				   // pop off the value
					}
				} else if (tl.length() == 7) {					// if unquoted case "maxlen =2"
					getTokenThisLineOrNext(true);	// now pop off 2
				}
				line = m_LineNumber;
			}
			tl = getTokenThisLineOrNext(false);
			m_lineHeld = (tl.charAt(0) != '\'' && m_LineNumber != line);	// a peeked line still holds a command
			
			if (tl.charAt(0) == '\'') {
				getToken(true);			// As a courtesy, I'll actually pop this off
				inputName = removeQuotes(tl); 
			}
		}
		
		JobParameter input = new JobParameter(m_session, inputName);
		input.getParameterObject().setSeqNo(m_inpSequence++);

		m_inputParams.addElement(input);
	}
	
	
	private String removeQuotes(String s) {
		int length = s.length();
		
		if (length <= 2) {
			return new String("");
		}
		
		return s.substring(1, length - 1);
	}
	
	
	private void processSecurity() throws IOException {
//	Syntax:  SECURITY set <password> MODE = EXCLUSIVE | LOCKED | READONLY | REMOVE 
//						| APPEND( datafilespec optfilespec1 optfilespec2...)
		String token = getTokenThisLineOrNext(true);
		
		if (token.length() >= 6) {
			m_isSecure =      token.substring(0, 6).equalsIgnoreCase("remove")
					 	   || token.substring(0, 6).equalsIgnoreCase("append");
		} else if (token.length() >= 4) {
			m_isSecure = token.substring(0, 4).equalsIgnoreCase("mode");
		} else if (token.length() >= 3) {
			m_isSecure = token.substring(0, 3).equalsIgnoreCase("set");
		}
	}
}
