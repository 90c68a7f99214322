/*
 * Java view of the urlmon IHttpNegotiate COM interface, through which a client sees and extends
 * HTTP request headers.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IHttpNegotiate extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9D2-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Called before the request goes out; any extra headers are returned through
     * pszAdditionalHeaders.
     */
    void beginningTransaction(OleStr szURL, OleStr szHeaders, UInt32 dwReserved, Pointer pszAdditionalHeaders)
        throws ComException;

    void onResponse(UInt32 dwResponseCode, OleStr szResponseHeaders, OleStr szRequestHeaders, Pointer pszAdditionalRequestHeaders)
        throws ComException;

}
