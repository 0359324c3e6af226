/*
 * Abstract platform hook, reached through the static instance, for opening URLs, storing key-value
 * pairs and showing toasts, each reporting success.
 */
package se.obnolor.ccc.board;

public abstract class KeyValueStore
{
    public static KeyValueStore instance = null;
    public abstract boolean openUrl(String url);
    public abstract boolean store(String key, String value);
    public abstract boolean showToast(String text);
}
