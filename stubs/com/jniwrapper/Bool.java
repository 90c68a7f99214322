// Stand-in for the native-interop runtime's Bool, not the real library.
package com.jniwrapper;

/**
 * A Win32 BOOL: 4 bytes, 1 for true and 0 for false.
 */
public class Bool extends IntegerParameter {
    public Bool(boolean value) {
        super(4, true, value ? 1 : 0);
    }

    public Object clone() {
        return new Bool(getValue() != 0);
    }
}
