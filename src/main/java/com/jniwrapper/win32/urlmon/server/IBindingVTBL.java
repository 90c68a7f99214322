/*
 * Declares the vtable of a binding object implemented in Java. It gives native callers six HResult
 * entries to control and query a bind: abort, suspend, resume, set and get priority, and fetch the
 * bind result.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.GUID;

public class IBindingVTBL extends IUnknownVTBL {
    public IBindingVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // The three control entries take no arguments. getPriority and remoteGetBindResult return
        // their values only through Pointer.OutOnly wrappers. remoteGetBindResult fills a GUID, a
        // UInt32 and a wide-string pointer, while its last UInt32 comes in by value. Reordering
        // the entries moves their slots.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "abort", new HResult(), new Parameter[]{
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "suspend", new HResult(), new Parameter[]{
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "resume", new HResult(), new Parameter[]{
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setPriority", new HResult(), new Parameter[]{
                        new Int32(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPriority", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new Int32())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "remoteGetBindResult", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new GUID()),
                        new Pointer.OutOnly(new UInt32()),
                        new Pointer.OutOnly(new Pointer(new WideString())),
                        new UInt32()
                }),
        });
    }
}
