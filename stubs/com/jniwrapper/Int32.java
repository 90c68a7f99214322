// Stand-in for the native-interop runtime's Int32, not the real library.
package com.jniwrapper;

public class Int32 extends IntegerParameter {
    public Int32() {
        this(0);
    }

    public Int32(long value) {
        super(4, true, value);
    }

    public Object clone() {
        return new Int32(getValue());
    }
}
