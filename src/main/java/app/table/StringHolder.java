/*
 * A mutable, serializable box holding a single String, which is null until it is set.
 */
package app.table;

import java.io.Serializable;

final class StringHolder implements Serializable{
    String value;

    void set(String value) {
        this.value = value;
    }
}
