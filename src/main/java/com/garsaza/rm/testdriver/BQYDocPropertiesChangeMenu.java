package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYDocument;
import com.garsaza.rm.User;

/**
 * Menu opened from its parent menu; its choices are pending.
 */
public class BQYDocPropertiesChangeMenu extends MainMenu implements NoShip {

	BQYDocPropertiesChangeMenu(InputOutput io, BQYDocument doc) {
	}

	public void control() {
		throw new UnsupportedOperationException("stand-in: pending");
	}
}
