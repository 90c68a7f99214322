// Stand-in for the native-interop runtime's Int64, not the real library.
package com.jniwrapper;

public class Int64 extends IntegerParameter {
    public Int64() {
        this(0);
    }

    public Int64(long value) {
        super(8, true, value);
    }

    public Object clone() {
        return new Int64(getValue());
    }
}
