// Stand-in for the native-interop runtime's WinFunctionCache, not the real library.
package com.jniwrapper.win32;

import com.jniwrapper.Function;
import windows.Windows;

import java.util.Map;

/**
 * The exports of one library, as the host stand-in serves them.
 */
public class WinFunctionCache {
    private final String _library;
    private final Map<String, Function> _functions;

    protected WinFunctionCache(String library) {
        _library = library;
        _functions = Windows.loadLibrary(library);
    }

    /**
     * Fails for a name that the library does not export.
     */
    public Function getFunction(String name) {
        Function function = _functions.get(name);
        if (function == null) {
            throw new UnsatisfiedLinkError(_library + " does not export " + name);
        }
        return function;
    }
}
