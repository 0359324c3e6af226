/*
 * Lets the static fields of GameState be reached through the short name G, adding nothing.
 */
package se.obnolor.ccc.data;

import se.obnolor.ccc.state.GameState;

public class G extends GameState {}
