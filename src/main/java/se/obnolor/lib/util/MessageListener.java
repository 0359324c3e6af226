/*
 * A MessageHandler under another name, adding no methods.
 */
package se.obnolor.lib.util;

public interface MessageListener extends MessageHandler
{
}
