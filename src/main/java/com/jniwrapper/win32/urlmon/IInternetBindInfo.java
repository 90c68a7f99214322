/*
 * Declares the COM interface a protocol queries for its bind settings during start.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Bind information that a protocol asks of its caller; the callee fills the flags, the structure
 * and the strings.
 */
public interface IInternetBindInfo extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9E1-BAF9-11CE-8C82-00AA004BA90B}";

    void getBindInfo(UInt32 grfBINDF, tagBindInfo pbindinfo) throws ComException;

    /**
     * ppwzStr is a Pointer whose referenced WideString the callee replaces. pcElFetched receives
     * how many strings were handed back.
     */
    void getBindString(UInt32 ulStringType, Pointer ppwzStr, UInt32 cEl, UInt32 pcElFetched) throws ComException;

}
