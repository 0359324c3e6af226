/*
 * Supplies new SharedFrameSprite instances to the ObjectFactory base, whose generic create() hook
 * forwards to createItem().
 */
package se.obnolor.ccc.board;

import se.obnolor.ccc.widget.SharedFrameSprite;
import se.obnolor.lib.util.ObjectFactory;

class ItemFactory extends ObjectFactory
{
    public SharedFrameSprite createItem()
    {
        return new SharedFrameSprite();
    }

    @Override
    public Object create()
    {
        return createItem();
    }
}
