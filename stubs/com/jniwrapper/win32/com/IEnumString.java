// Stand-in for the native-interop runtime's IEnumString, not the real library.
package com.jniwrapper.win32.com;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;

/**
 * Enumerates strings.
 */
public interface IEnumString extends IUnknown {
    /**
     * Fetches the next string into rgelt and its count, 1 or 0, into pceltFetched; fewer than
     * celt gives S_FALSE.
     */
    void next(UInt32 celt, WideString rgelt, UInt32 pceltFetched) throws ComException;
}
