/*
 * Describes the vtable of a one-method authentication callback, so a Java object can be handed to
 * native code as that interface.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.ui.Wnd;

public class IAuthenticateVTBL extends IUnknownVTBL {

    public IAuthenticateVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // After the IUnknownVTBL base entries, one HResult entry is appended. Its arguments are a
        // pointer to a window handle and two pointers to wide-string pointers.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "authenticate", new HResult(), new Parameter[] {
                new Pointer(new Wnd()),
                new Pointer(new Pointer(WideString.class)),
                new Pointer(new Pointer(WideString.class))
            })
        });
    }
}
