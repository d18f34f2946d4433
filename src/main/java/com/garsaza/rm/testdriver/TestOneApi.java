package com.garsaza.rm.testdriver;

import java.util.StringTokenizer;

/**
 * Top Level Class that starts the process.
 */
public class TestOneApi implements NoShip {
	
	/**
	 * Constructor for the TestOneApi object
	 */
	public TestOneApi(String prop, String buildscript, String output) {
		
		// The files opened by InputOutput are closed only after the menu loop returns.
		InputOutput io = new InputOutput(prop, buildscript, output);
		new MainMenu(io).control();
		io.closeFiles();
	}
	
	/**
	 * The main program for the TestOneApi class
	 * 
	 * @param args
	 *            The command line arguments
	 */
	public static void main(String[] args) {
		InputOutput io = null;
		
		// Connects automatically when the autoconnect property is set
		
		String prop = System.getProperty("autoconnect",null);
		// An autoconnect session runs interactively first. Its InputOutput is reused by the
		// runscript pass.
		if (prop != null) {
			io = new InputOutput(prop, null, null);
			new MainMenu(io).control();
		}
		// Runs each script of the comma-separated runscript list in non-interactive mode
		
		prop = System.getProperty("runscript",null);
		// Only a value containing a comma is split and run. A single name with no comma falls to
		// the interactive branch.
		if ((prop != null) && (prop.indexOf(',')!=-1)) {
			String buildscript = System.getProperty("buildscript",null);
			String output = System.getProperty("output",null);
			if (io == null) {
				io = new InputOutput(null, buildscript, output);
			} else {
				io.initBuildscript(buildscript);
				io.initOutput(output);
			}
			StringTokenizer tok = new StringTokenizer(prop, ",");
			String prop2 = tok.nextToken();
			// Each script gets a fresh MainMenu on the same io, so buildscript and output stay
			// open across all scripts.
			while (prop2 != null) {
				System.out.println(prop2);
				io.initRunscript(prop2);
				new MainMenu(io).control();
				if (tok.hasMoreTokens())
					prop2 = tok.nextToken();
				else
					prop2 = null;
			}
		} else {
			// Also reached after an autoconnect session when no runscript list is given, which
			// starts a second interactive session.
			io = new InputOutput();
			new MainMenu(io).control();
		}
		io.closeFiles();
	}
}
