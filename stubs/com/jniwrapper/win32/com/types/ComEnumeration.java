// Stand-in for the native-interop runtime's ComEnumeration, not the real library.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.IntegerParameter;

/**
 * A COM enumeration: a 4-byte integer.
 */
public abstract class ComEnumeration extends IntegerParameter {
    protected ComEnumeration() {
        this(0);
    }

    protected ComEnumeration(long value) {
        super(4, true, value);
    }

    protected ComEnumeration(IntegerParameter that) {
        this(that.getValue());
    }
}
