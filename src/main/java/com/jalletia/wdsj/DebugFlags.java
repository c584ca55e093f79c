/*
 * Holds one compile-time boolean switch, set to false here.
 */
package com.jalletia.wdsj;

public final class DebugFlags {
	public static final boolean ENABLED = false;
}
