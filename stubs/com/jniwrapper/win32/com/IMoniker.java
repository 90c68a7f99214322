// Stand-in for the native-interop runtime's IMoniker, not the real library.
package com.jniwrapper.win32.com;

import com.jniwrapper.Pointer;
import com.jniwrapper.win32.ole.IBindCtx;

/**
 * Names an object, such as the one a URL locates.
 */
public interface IMoniker extends IUnknown {
    /**
     * ppszDisplayName receives the name as a WideString.
     */
    void getDisplayName(IBindCtx pbc, IMoniker pmkToLeft, Pointer ppszDisplayName) throws ComException;
}
