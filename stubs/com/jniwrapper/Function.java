// Stand-in for the native-interop runtime's Function, not the real library.
package com.jniwrapper;

import java.util.function.ToIntFunction;

/**
 * An exported function: the host stand-in's Java code, which returns an HRESULT.
 */
public class Function {
    private final ToIntFunction<Parameter[]> _code;

    /**
     * The code here is Java; the real Function calls native code.
     */
    public Function(ToIntFunction<Parameter[]> code) {
        _code = code;
    }

    /**
     * Runs the code on args and writes its HRESULT into returnValue.
     */
    public void invoke(Parameter returnValue, Parameter... args) {
        ((IntegerParameter) returnValue).setValue(_code.applyAsInt(args));
    }
}
