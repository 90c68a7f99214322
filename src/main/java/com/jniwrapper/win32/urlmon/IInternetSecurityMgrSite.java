/*
 * Declares the site interface that is handed to the security manager.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ui.Wnd;

/**
 * The security manager's site: the window for its UI and whether that UI may be modeless.
 */
public interface IInternetSecurityMgrSite extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9ED-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * phwnd is written with the handle; the test's site sets it to 0x5678.
     */
    void getWindow(Wnd phwnd) throws ComException;

    void enableModeless(Int32 fEnable) throws ComException;

}
