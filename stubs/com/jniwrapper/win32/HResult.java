// Stand-in for the native-interop runtime's HResult, not the real library.
package com.jniwrapper.win32;

import com.jniwrapper.IntegerParameter;

/**
 * A COM status code: negative for failure, S_OK (0) and S_FALSE (1) for success.
 */
public class HResult extends IntegerParameter {
    public HResult() {
        this(0);
    }

    public HResult(long value) {
        super(4, true, value);
    }

    public Object clone() {
        return new HResult(getValue());
    }
}
