// Stand-in for the native-interop runtime's ComException, not the real library.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.HResult;

/**
 * A COM call's failure, carrying its HRESULT.
 */
public class ComException extends RuntimeException {
    private final int _hresult;

    public ComException(int hresult) {
        super(String.format("COM error 0x%08X", hresult));
        _hresult = hresult;
    }

    public int getHResult() {
        return _hresult;
    }

    /**
     * Throws for a negative HRESULT; success codes pass.
     */
    public static void checkResult(HResult result) {
        if (result.getValue() < 0) {
            throw new ComException((int) result.getValue());
        }
    }
}
