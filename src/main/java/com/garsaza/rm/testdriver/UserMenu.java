package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYDocument;
import com.garsaza.rm.User;

/**
 * Menu opened from its parent menu; its choices are pending.
 */
public class UserMenu extends MainMenu implements NoShip {

	UserMenu(InputOutput io) {
	}

	public void control() {
		throw new UnsupportedOperationException("stand-in: pending");
	}
}
