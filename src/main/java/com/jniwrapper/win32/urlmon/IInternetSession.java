/*
 * Declares the session COM interface, with registration pairs for name spaces and mime filters,
 * binding creation and option access. ReadFile obtains it from UrlMonFunctions and uses only
 * createBinding.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ole.IBindCtx;

/**
 * The process's internet session: name spaces and mime filters, bindings, and session options.
 */
public interface IInternetSession extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9E7-BAF9-11CE-8C82-00AA004BA90B}";

    void registerNameSpace(IClassFactory pCF, GUID rclsid, WideString pwzProtocol, UInt32 cPatterns,
        Pointer ppwzPatterns, UInt32 dwReserved) throws ComException;

    void unregisterNameSpace(IClassFactory pCF, WideString pszProtocol) throws ComException;

    void registerMimeFilter(IClassFactory pCF, GUID rclsid, WideString pwzType) throws ComException;

    void unregisterMimeFilter(IClassFactory pCF, WideString pwzType) throws ComException;

    /**
     * ReadFile passes null for pbc, pUnkOuter and ppunk, together with an empty
     * IInternetProtocolImpl as ppOInetProt. The call fills that protocol object so it can then be
     * started and read.
     */
    void createBinding(IBindCtx pbc, WideString szUrl, IUnknown pUnkOuter, IUnknown ppunk,
        IInternetProtocol ppOInetProt, UInt32 dwOption) throws ComException;

    void setSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 dwBufferLength, UInt32 dwReserved)
        throws ComException;

    void getSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 pdwBufferLength, UInt32 dwReserved)
        throws ComException;

}
