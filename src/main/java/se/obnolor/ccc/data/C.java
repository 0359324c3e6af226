/*
 * Gives the static size fields of Constants2 the short name C, adding nothing.
 */
package se.obnolor.ccc.data;

import se.obnolor.ccc.state.Constants2;

public class C extends Constants2 {}
