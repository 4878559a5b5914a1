/*
 * A rendering-hint key that accepts only RenderMode instances as values, and null, so that a layer
 * can put back a hint that was not set. The integer passed to super serves as its private key id.
 */
package app.table;

import java.awt.RenderingHints;

final class RenderingKey extends RenderingHints.Key{
    
    RenderingKey(){
        super(443556);
    }
    public final boolean isCompatibleValue(final Object value){
        return value == null || value instanceof RenderMode;
    }
}
