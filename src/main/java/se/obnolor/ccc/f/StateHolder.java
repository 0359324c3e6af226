/*
 * Takes a new integer state. StateTask calls it, and Screen implements it.
 */
package se.obnolor.ccc.f;

public interface StateHolder {
    void setState(int state);
}
