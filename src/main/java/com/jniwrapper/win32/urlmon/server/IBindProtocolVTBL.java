/*
 * Declares the vtable of a Java-implemented bind-protocol object, which has a single createBinding
 * entry that returns an HResult.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.ole.impl.IBindCtxImpl;
import com.jniwrapper.win32.urlmon.impl.IBindingImpl;

public class IBindProtocolVTBL extends IUnknownVTBL {
    public IBindProtocolVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // The URL arrives as a read-only wide string and the bind context by value. The new
        // binding is returned through a Pointer.OutOnly, so only the callee writes it.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "createBinding", new HResult(), new Parameter[]{
                        new Pointer.Const(new WideString()),
                        new IBindCtxImpl(),
                        new Pointer.OutOnly(new IBindingImpl()),
                }),
        });
    }
}
