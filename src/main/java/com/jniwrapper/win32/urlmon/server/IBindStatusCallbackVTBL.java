/*
 * Describes the vtable of a binding status callback, so a Java object can receive notifications
 * from native binding code. The constructor appends eight HResult entries after the IUnknownVTBL
 * base entries. They cover the start and stop of binding, a priority query, a low-resource notice,
 * progress, bind-info requests, and the arrival of data or an object.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ole.types.FormatEtc;
import com.jniwrapper.win32.ole.types.StgMedium;
import com.jniwrapper.win32.urlmon.impl.IBindingImpl;
import com.jniwrapper.win32.urlmon.tagBindInfo;

public class IBindStatusCallbackVTBL extends IUnknownVTBL {
    public IBindStatusCallbackVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Entry order is the slot order that native callers use, so inserting or moving an entry
        // shifts every later slot. getPriority writes its value through a Pointer.OutOnly. The
        // status texts of onProgress and onStopBinding are read-only Pointer.Const strings.
        // getBindInfo, onDataAvailable and onObjectAvailable use plain pointers for their flags,
        // bind info, format, medium and GUID, which native code and the callee can both touch.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onStartBinding", new HResult(), new Parameter[]{
                        new UInt32(),
                        new IBindingImpl()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPriority", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new Int32())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onLowResource", new HResult(), new Parameter[]{
                        new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onProgress", new HResult(), new Parameter[]{
                        new UInt32(),
                        new UInt32(),
                        new UInt32(),
                        new Pointer.Const(new WideString())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onStopBinding", new HResult(), new Parameter[]{
                        new HResult(),
                        new Pointer.Const(new WideString())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBindInfo", new HResult(), new Parameter[]{
                        new Pointer(new UInt32()),
                        new Pointer(new tagBindInfo())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onDataAvailable", new HResult(), new Parameter[]{
                        new UInt32(),
                        new UInt32(),
                        new Pointer(new FormatEtc()),
                        new Pointer(new StgMedium()),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "onObjectAvailable", new HResult(), new Parameter[]{
                        new Pointer(new GUID()),
                        new IUnknownImpl(),
                }),
        });
    }
}
