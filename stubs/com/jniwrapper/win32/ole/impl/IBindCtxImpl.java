// Stand-in for the native-interop runtime's IBindCtxImpl, not the real library.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.ole.IBindCtx;

/**
 * Declares none of IBindCtx's own methods, such as GetBindOptions or RegisterObjectParam.
 */
public class IBindCtxImpl extends IUnknownImpl implements IBindCtx {
    public IBindCtxImpl() {
    }

    public IBindCtxImpl(IUnknown that) {
        super(that);
    }

    public Object clone() {
        return new IBindCtxImpl(this);
    }
}
