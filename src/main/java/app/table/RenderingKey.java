/*
 * A rendering-hint key that accepts only RenderMode instances as values. The integer passed to
 * super serves as its private key id.
 */
package app.table;

import java.awt.RenderingHints;

final class RenderingKey extends RenderingHints.Key{
    
    RenderingKey(){
        super(443556);
    }
    public final boolean isCompatibleValue(final Object value){
        return value instanceof RenderMode;
    }
}
