package com.garsaza.rm;

/**
 * Declares no methods, so implementing it only tags a type.
 */
public interface FavoriteItem {
	// Just used as a placeholder.
}
