/*
 * Declares a one-call COM interface; ServerTablesTest fills ppb by assign and then drives the
 * binding through it.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ole.IBindCtx;

/**
 * Creates a binding for a URL; the binding is written into ppb.
 */
public interface IBindProtocol extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9CD-BAF9-11CE-8C82-00AA004BA90B}";

    void createBinding(WideString szUrl, IBindCtx pbc, IBinding ppb) throws ComException;

}
