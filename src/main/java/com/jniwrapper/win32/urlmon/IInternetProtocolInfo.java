/*
 * Declares the URL-handling COM interface of a protocol. Every result comes back through out
 * arguments rather than a return value.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * URL parsing, combining, comparing and queries of a protocol; results and their counts are
 * written into the out arguments.
 */
public interface IInternetProtocolInfo extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9EC-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * pwzResult is filled in place and pcchResult receives its length in characters, for example
     * 20 for a 20-character result. cchResult is the room the caller offers, which is 256 in the
     * tests.
     */
    void parseUrl(WideString pwzUrl, tagParseAction ParseAction, UInt32 dwParseFlags, WideString pwzResult,
        UInt32 cchResult, UInt32 pcchResult, UInt32 dwReserved) throws ComException;

    void combineUrl(WideString pwzBaseUrl, WideString pwzRelativeUrl, UInt32 dwCombineFlags, WideString pwzResult,
        UInt32 cchResult, UInt32 pcchResult, UInt32 dwReserved) throws ComException;

    void compareUrl(WideString pwzUrl1, WideString pwzUrl2, UInt32 dwCompareFlags) throws ComException;

    /**
     * The callee writes pBuffer's bytes directly, and pcbBuf receives the count it used, for
     * example 4 for one int.
     */
    void queryInfo(WideString pwzUrl, tagQueryOption QueryOption, UInt32 dwQueryFlags, Pointer.Void pBuffer,
        UInt32 cbBuffer, UInt32 pcbBuf, UInt32 dwReserved) throws ComException;

}
