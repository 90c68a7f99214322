// Stand-in for the native-interop runtime's IClassFactoryImpl, not the real library.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Declares neither CreateInstance nor LockServer, which COM's IClassFactory has.
 */
public class IClassFactoryImpl extends IUnknownImpl implements IClassFactory {
    public IClassFactoryImpl() {
    }

    public IClassFactoryImpl(IUnknown that) {
        super(that);
    }

    public Object clone() {
        return new IClassFactoryImpl(this);
    }
}
