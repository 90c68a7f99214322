/*
 * Declares the binding-control COM interface. A callee's failing HRESULT surfaces as ComException,
 * as the test shows for suspend.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int32;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;

/**
 * Control over a bind operation in progress; getPriority and remoteGetBindResult fill their
 * arguments.
 */
public interface IBinding extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9C0-BAF9-11CE-8C82-00AA004BA90B}";

    void abort() throws ComException;

    void suspend() throws ComException;

    void resume() throws ComException;

    void setPriority(Int32 nPriority) throws ComException;

    void getPriority(Int32 pnPriority) throws ComException;

    /**
     * pclsidProtocol, pdwResult and pszResult are all written by the callee. pszResult is a
     * Pointer whose referenced WideString gets replaced.
     */
    void remoteGetBindResult(GUID pclsidProtocol, UInt32 pdwResult, Pointer pszResult, UInt32 dwReserved)
        throws ComException;

}
