/*
 * Reads characters from one shared Reader into a circular buffer for a tokenizer, and records a
 * line and column for every buffered character so token positions can be reported. All state is
 * static: a constructor may run once, and after that ReInit rebinds the stream and resets
 * positions. A caller reads a token by calling BeginToken and then readChar as needed. backup
 * pushes characters back to be replayed, and GetImage, GetSuffix and the line and column getters
 * read the span between tokenBegin and bufpos. FillBuff refills from the Reader, wrapping back to
 * index 0 or growing the arrays when the readable window is used up.
 */
package com.garsaza.RMScript;

public final class ASCII_CharStream
{
	public static final boolean staticFlag = true;
	/**
	 * Capacity of the three parallel arrays; it grows by 2048 each time ExpandBuff runs.
	 */
	static int bufsize;
	/**
	 * Index at which the current read must stop: bufsize, or tokenBegin after wrapping so that
	 * reading stops short of the open token.
	 */
	static int available;
	/**
	 * Index of the first character of the current token; -1 while BeginToken is reading, which
	 * lets FillBuff wrap without keeping anything.
	 */
	static int tokenBegin;
	/**
	 * Index of the last character handed out; it starts at -1 so the first readChar lands on 0.
	 */
	public static int bufpos = -1;
	/**
	 * bufline and bufcolumn run parallel to buffer and hold the line and column of the character
	 * at the same index.
	 */
	private static int[] bufline;
	private static int[] bufcolumn;

	/**
	 * Position of the last character newly read from the stream; replayed characters do not change
	 * it. It starts at startcolumn - 1 because UpdateLineColumn increments before recording.
	 */
	private static int column = 0;
	private static int line = 1;

	/**
	 * Set after CR or LF so that the line count advances on the following character; a CR followed
	 * by LF therefore counts as a single break.
	 */
	private static boolean prevCharIsCR = false;
	private static boolean prevCharIsLF = false;

	private static java.io.Reader inputStream;

	private static char[] buffer;
	/**
	 * One past the last valid character read into buffer.
	 */
	private static int maxNextCharInd = 0;
	/**
	 * Number of backed-up characters that readChar still has to replay before it reads new input.
	 */
	private static int inBuf = 0;

	/**
	 * Allocates arrays 2048 larger and copies the live region from tokenBegin onward to index 0,
	 * re-basing bufpos and maxNextCharInd. With wrapAround the region is split: for bufsize 4096,
	 * tokenBegin 3000 and bufpos 100, it copies 1096 tail entries and then 100 head entries,
	 * leaving bufpos at 1196.
	 */
	private static final void ExpandBuff(boolean wrapAround)
	{
		char[] newbuffer = new char[bufsize + 2048];
		int[] newbufline = new int[bufsize + 2048];
		int[] newbufcolumn = new int[bufsize + 2048];

		try
		{
			if (wrapAround)
			{
				System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
				System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufpos);
				buffer = newbuffer;

				System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
				System.arraycopy(bufline, 0, newbufline, bufsize - tokenBegin, bufpos);
				bufline = newbufline;

				System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
				System.arraycopy(bufcolumn, 0, newbufcolumn, bufsize - tokenBegin, bufpos);
				bufcolumn = newbufcolumn;

				maxNextCharInd = (bufpos += (bufsize - tokenBegin));
			}
			else
			{
				System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
				buffer = newbuffer;

				System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
				bufline = newbufline;

				System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
				bufcolumn = newbufcolumn;

				maxNextCharInd = (bufpos -= tokenBegin);
			}
		}
		catch (Throwable t) { throw new Error(t.getMessage()); }


		// tokenBegin is now 0, so the whole enlarged buffer can be filled.
		bufsize += 2048;
		available = bufsize;
		tokenBegin = 0;
	}

	/**
	 * Runs when readChar has already advanced bufpos past maxNextCharInd.
	 */
	private static final void FillBuff() throws java.io.IOException
	{
		// When the window is used up, this picks where reading continues. At the physical end it
		// wraps to 0 if more than 2048 slots precede the token or no token is open, and grows
		// otherwise. In the wrapped region it extends to bufsize if the token lies behind, grows
		// if fewer than 2048 slots remain before tokenBegin, and otherwise reads up to tokenBegin.
		if (maxNextCharInd == available)
		{
			if (available == bufsize)
			{
				if (tokenBegin > 2048)
				{ bufpos = maxNextCharInd = 0; available = tokenBegin; }
				else if (tokenBegin < 0)
				{ bufpos = maxNextCharInd = 0; }
				else
				{ ExpandBuff(false); }
			}
			else if (available > tokenBegin)
			available = bufsize;
			else if ((tokenBegin - available) < 2048)
			{ ExpandBuff(true); }
			else
			{ available = tokenBegin; }
		}

		try
		{
			int i;
			// read may return fewer characters than requested, and only those are counted.
			if ((i = inputStream.read(buffer, maxNextCharInd,
					available - maxNextCharInd)) == -1)
			{
				// End of input closes the stream and is reported as an IOException, which the
				// catch below handles.
				inputStream.close();
				throw new java.io.IOException();
			}
			else
			{ maxNextCharInd += i; }
			return;
		}
		catch (java.io.IOException e)
		{
			// Undoes readChar's advance so that bufpos again names the last real character;
			// backup(0) wraps -1 to bufsize - 1. If BeginToken was reading, tokenBegin is pointed
			// there too, so the begin getters have a valid index.
			--bufpos;
			backup(0);
			if (tokenBegin == -1) { tokenBegin = bufpos; }
			throw e;
		}
	}

	public static final char BeginToken() throws java.io.IOException
	{
		// With no token open, FillBuff may wrap over the whole buffer; the token then starts at
		// the character just read.
		tokenBegin = -1;
		char c = readChar();
		tokenBegin = bufpos;

		return c;
	}

	private static final void UpdateLineColumn(char c)
	{
		column++;

		if (prevCharIsLF)
		{
			prevCharIsLF = false;
			// Sets column to 1 and adds 1 to line.
			line += (column = 1);
		}
		else if (prevCharIsCR)
		{
			prevCharIsCR = false;

			if (c == '\n')
			{ prevCharIsLF = true; }
			else
			{ line += (column = 1); }
		}

		switch (c)
		{
		case '\r' :
			prevCharIsCR = true;
			break;
		case '\n' :
			prevCharIsLF = true;
			break;
		case '\t' :
			// A tab moves to the next multiple of 8. From column 3, ++ gives 4 and -- gives 3; 3 &
			// 7 is 3, so column becomes 3 + 5 = 8.
			column--;
			column += (8 - (column & 07));
			break;
		default :
			break;
		}

		bufline[bufpos] = line;
		bufcolumn[bufpos] = column;
	}

	public static final char readChar() throws java.io.IOException
	{
		// Replays a backed-up character, wrapping bufpos at the buffer end and skipping the line
		// and column update.
		if (inBuf > 0)
		{
			--inBuf;

			char c=buffer[bufpos == bufsize - 1 ? (bufpos = 0) : ++bufpos];

			return (char)(0xff & c);
		}

		if (++bufpos >= maxNextCharInd) { FillBuff(); }

		// Only the low 8 bits are kept, so U+0100 comes back as 0.
		char c=(char)(0xff & buffer[bufpos]);

		UpdateLineColumn(c);

		return c;
	}

	/**
	 * getColumn, getLine and the getEnd pair all report the last character read.
	 */
	public static final int getColumn() { return bufcolumn[bufpos]; }

	public static final int getLine() { return bufline[bufpos]; }

	public static final int getEndColumn() { return bufcolumn[bufpos]; }

	public static final int getEndLine() { return bufline[bufpos]; }

	/**
	 * The begin getters index by tokenBegin, the first character of the current token.
	 */
	public static final int getBeginColumn() { return bufcolumn[tokenBegin]; }

	public static final int getBeginLine() { return bufline[tokenBegin]; }

	public static final void backup(int amount)
	{

		inBuf += amount;
		// The stepped-back positions wrap below 0 to the buffer end, and readChar replays them
		// through inBuf.
		if ((bufpos -= amount) < 0) { bufpos += bufsize; }
	}

	public void ASCII_CharStreamXXXX(java.io.InputStream dstream,
			int startline, int startcolumn, int buffersize)
	{
		if (inputStream != null)
		throw new Error("\n   ERROR: Second call to the constructor of a static ASCII_CharStream.  You must\n       either use ReInit() or set the JavaCC option STATIC to false\n       during the generation of this class.");

		line = startline;
		column = startcolumn - 1;

		available = bufsize = buffersize;
		buffer = new char[buffersize];
		bufline = new int[buffersize];
		bufcolumn = new int[buffersize];
	}

	/**
	 * buffersize only sizes the BufferedReader; the character buffer itself is 4096.
	 */
	public ASCII_CharStream(java.io.InputStream dstream, int startline,
			int startcolumn, int buffersize)
	{
		this(new java.io.BufferedReader(new java.io.InputStreamReader(dstream), buffersize), startline, startcolumn);
	}

	public ASCII_CharStream(java.io.InputStream dstream, int startline,int startcolumn)
	{ this(dstream, startline, startcolumn, 4096); }

	public ASCII_CharStream(java.io.Reader dstream, int startline, int startcolumn)
	{
		// Because all state is static, a second construction throws an Error.
		if (inputStream != null)
		throw new Error("\n   ERROR: Second call to the constructor of a static ASCII_CharStream.  You must\n       either use ReInit() or set the JavaCC option STATIC to false\n       during the generation of this class.");

		inputStream = dstream;
		line = startline;
		column = startcolumn - 1;

		available = bufsize = 4096;
		buffer = new char[4096];
		bufline = new int[4096];
		bufcolumn = new int[4096];
	}

	public static void ReInit(java.io.InputStream dstream, int startline,
			int startcolumn, int buffersize)
	{
		ReInit(new java.io.BufferedReader(new java.io.InputStreamReader(dstream), 4096), startline, startcolumn);
	}

	/**
	 * Rebinds the stream and resets positions, keeping the existing arrays only when they hold
	 * exactly 4096 entries; this path does not check for an earlier call.
	 */
	public static void ReInit(java.io.Reader dstream, int startline, int startcolumn)
	{
		inputStream = dstream;
		line = startline;
		column = startcolumn - 1;

		if (buffer == null || 4096 != buffer.length)
		{
			available = bufsize = 4096;
			buffer = new char[4096];
			bufline = new int[4096];
			bufcolumn = new int[4096];
		}
		prevCharIsLF = prevCharIsCR = false;
		maxNextCharInd = inBuf = tokenBegin = 0;
		bufpos = -1;
	}

	public static void ReInit(java.io.InputStream dstream, int startline,int startcolumn)
	{ ReInit(dstream, startline, startcolumn, 4096); }

	/**
	 * The text runs from tokenBegin to bufpos; when the token wraps, the buffer's tail is joined
	 * to its head.
	 */
	public static final String GetImage()
	{
		if (bufpos >= tokenBegin)
		return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
		else
		return new String(buffer, tokenBegin, bufsize - tokenBegin) + new String(buffer, 0, bufpos + 1);
	}

	public static final String GetImageXXXX()
	{
		return null;
	}

	/**
	 * Returns the last len characters ending at bufpos, narrowed to bytes. For len 5 and bufpos 1,
	 * head is 3, so it takes buffer[bufsize-3..bufsize-1] and then buffer[0..1].
	 */
	public static final byte[] GetSuffix(int len)
	{
		byte[] ret = new byte[len];

		// chars are narrowed one by one; arraycopy cannot copy char[] into byte[]
		if ((bufpos + 1) >= len)
		{
			for (int n = 0; n < len; n++)
			ret[n] = (byte) buffer[bufpos - len + 1 + n];
		}
		else
		{
			int head = len - bufpos - 1;
			for (int n = 0; n < head; n++)
			ret[n] = (byte) buffer[bufsize - head + n];
			for (int n = 0; n <= bufpos; n++)
			ret[head + n] = (byte) buffer[n];
		}

		return ret;
	}

	/**
	 * Releases the arrays; ReInit reallocates them because buffer is then null.
	 */
	public static void Done()
	{
		buffer = null;
		bufline = null;
		bufcolumn = null;
	}

	/**
	 * Renumbers the positions of the current token and any backed-up characters so the token
	 * starts at newLine and newCol. Entries on the token's first line keep their column offsets
	 * from newCol. Each later line change increments the line number and leaves those columns as
	 * they were.
	 */
	public static void adjustBeginLineColumn(int newLine, int newCol)
	{
		int start = tokenBegin;
		int len;

		if (bufpos >= tokenBegin)
		{
			// Counts entries from tokenBegin through bufpos, plus those waiting to be replayed.
			len = bufpos - tokenBegin + inBuf + 1;
		}
		else
		{
			len = bufsize - tokenBegin + bufpos + 1 + inBuf;
		}

		int i = 0,j = 0,k = 0;
		int nextColDiff = 0,columnDiff = 0;

		while (i < len &&
				bufline[j = start % bufsize] == bufline[k = ++start % bufsize])
		{
			bufline[j] = newLine;
			nextColDiff = columnDiff + bufcolumn[k] - bufcolumn[j];
			bufcolumn[j] = newCol + columnDiff;
			columnDiff = nextColDiff;
			i++;
		}

		if (i < len)
		{
			bufline[j] = newLine++;
			bufcolumn[j] = newCol + columnDiff;

			while (i++ < len)
			{
				if (bufline[j = start % bufsize] != bufline[++start % bufsize])
				bufline[j] = newLine++;
				else
				bufline[j] = newLine;
			}
		}

		// The running position continues from the last renumbered entry.
		line = bufline[j];
		column = bufcolumn[j];
	}

}
