/*
 * A MessageHandler under another name, adding no methods.
 */
package se.obnolor.lib.scene;

import se.obnolor.lib.util.MessageHandler;

public interface DataListener extends MessageHandler
{
}
