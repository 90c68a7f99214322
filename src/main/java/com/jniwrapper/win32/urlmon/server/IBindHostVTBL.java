/*
 * Declares the vtable layout of a bind-host interface implemented in Java. It has one entry that
 * creates a moniker from a string and two that bind a moniker to storage or to an object. The
 * entries come after the IUnknownVTBL base entries, and their order fixes the slot that each
 * native call lands in.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.impl.IBindCtxImpl;
import com.jniwrapper.win32.urlmon.impl.IBindStatusCallbackImpl;

public class IBindHostVTBL extends IUnknownVTBL {
    public IBindHostVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Both binding entries share one signature: moniker, bind context, status callback, a
        // pointer to the requested IID, and a pointer that receives an IUnknown. CreateMoniker
        // returns its moniker through a pointer to an IMonikerImpl and takes a trailing UInt32.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "CreateMoniker", new HResult(), new Parameter[]{
                        new OleStr(),
                        new IBindCtxImpl(),
                        new Pointer(new IMonikerImpl()),
                        new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "MonikerBindToStorage", new HResult(), new Parameter[]{
                        new IMonikerImpl(),
                        new IBindCtxImpl(),
                        new IBindStatusCallbackImpl(),
                        new Pointer(new IID()),
                        new Pointer(new IUnknownImpl())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "MonikerBindToObject", new HResult(), new Parameter[]{
                        new IMonikerImpl(),
                        new IBindCtxImpl(),
                        new IBindStatusCallbackImpl(),
                        new Pointer(new IID()),
                        new Pointer(new IUnknownImpl())
                }
                )
        });
    }
}
