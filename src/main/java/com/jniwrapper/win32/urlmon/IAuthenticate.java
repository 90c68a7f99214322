/*
 * Java view of the urlmon IAuthenticate COM interface, keyed by the IID string below.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ui.Wnd;

public interface IAuthenticate extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9D0-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Supplies a window handle in phwnd, and username and password strings through the two out
     * pointers.
     */
    void authenticate(Wnd phwnd, Pointer szUsername, Pointer szPassword) throws ComException;

}
