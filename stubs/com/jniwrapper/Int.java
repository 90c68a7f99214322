// Stand-in for the native-interop runtime's Int, not the real library.
package com.jniwrapper;

public class Int extends IntegerParameter {
    public Int(long value) {
        super(4, true, value);
    }

    public Object clone() {
        return new Int(getValue());
    }
}
