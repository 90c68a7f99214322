/*
 * Calls exports of the urlmon library, looked up by name through the WinFunctionCache base class
 * on one eagerly built singleton. Each wrapper follows the same steps: it fetches its function,
 * allocates an HResult and, where there is an output, an empty Impl object. It passes a Pointer to
 * that object as the out parameter and invokes the function. It then hands the HResult to
 * ComException.checkResult before returning the filled object. isInternetFeatureEnabled instead
 * reads the HRESULT itself, because there a nonzero success code carries the answer.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Bool;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt16;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.WinFunctionCache;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.ole.IEnumFormatEtc;
import com.jniwrapper.win32.ole.impl.IBindCtxImpl;
import com.jniwrapper.win32.urlmon.impl.IBindStatusCallbackImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetSessionImpl;

public class UrlMonFunctions extends WinFunctionCache {
    /**
     * These strings are the lookup keys for getFunction, so each must match the library's exported
     * symbol exactly.
     */
    private static final String FUNCTION_CO_INTERNET_GET_SESSION = "CoInternetGetSession";
    private static final String FUNCTION_CREATE_URL_MONIKER = "CreateURLMoniker";
    private static final String FUNCTION_CREATE_ASYNC_BIND_CTX = "CreateAsyncBindCtx";
    private static final String FUNCTION_REGISTER_BIND_STATUS_CALLBACK = "RegisterBindStatusCallback";
    private static final String FUNCTION_CO_INTERNET_SET_FEATURE_ENABLED = "CoInternetSetFeatureEnabled";
    private static final String FUNCTION_CO_INTERNET_IS_FEATURE_ENABLED = "CoInternetIsFeatureEnabled";

    /**
     * Built at class load; the private constructor keeps it the only instance, bound to "urlmon".
     */
    private static UrlMonFunctions _instance = new UrlMonFunctions();

    private UrlMonFunctions() {
        super("urlmon");
    }

    public static UrlMonFunctions getInstance() {
        return _instance;
    }

    /**
     * Both outer arguments are passed as zero; the session is written into result through the out
     * pointer, and a failing HRESULT throws ComException.
     */
    public IInternetSession getSession() {
        Function f = getFunction(FUNCTION_CO_INTERNET_GET_SESSION);
        IInternetSessionImpl result = new IInternetSessionImpl();
        HResult hResult = new HResult();
        f.invoke(hResult, new Parameter[]{new UInt32(0L), new Pointer(result), new UInt32(0L)});
        ComException.checkResult(hResult);
        return result;
    }

    /**
     * Wraps the URL in a WideString passed by pointer and receives the new moniker in an
     * IMonikerImpl. A failing HRESULT throws ComException.
     */
    public static IMoniker createURLMoniker(String url) {
        Function function = getInstance().getFunction(FUNCTION_CREATE_URL_MONIKER);
        HResult result = new HResult();
        IMonikerImpl moniker = new IMonikerImpl();
        function.invoke(result,
            new Pointer.Void(), // must be NULL
            new Pointer(new WideString(url)), // url to bind
            new Pointer(moniker) // out param
        );
        ComException.checkResult(result);
        return moniker;
    }

    /**
     * Creates an asynchronous bind context that reports to statusCallback; formatEtc may be null.
     */
    public static IBindCtx createAsyncBindCtx(IEnumFormatEtc formatEtc, IBindStatusCallback statusCallback) {
        Function function = getInstance().getFunction(FUNCTION_CREATE_ASYNC_BIND_CTX);
        HResult result = new HResult();
        IBindCtxImpl bindCtx = new IBindCtxImpl();
        // A null enumerator is sent as a null Pointer.Void. A non-null one must be a Parameter
        // implementation, or the cast throws ClassCastException.
        Parameter formatEtcParam = (formatEtc == null) ? new Pointer.Void(): (Parameter) formatEtc;
        function.invoke(result,
            new Int32(), // reserved (must be zero)
            (Parameter) statusCallback, // pointer to application-implemented
            // IBindStatusCallback interface
            formatEtcParam, // pointer to IEnumFORMATETC interface
            new Pointer(bindCtx) // pointer to asynchronous bind context
        );
        ComException.checkResult(result);
        return bindCtx;
    }

    /**
     * Registers bsc on bind context bc and returns, in a new IBindStatusCallbackImpl, the callback
     * that was registered before it. Both arguments must implement Parameter for the casts to
     * succeed.
     */
    public static IBindStatusCallback registerBindStatusCallback(IBindCtx bc, IBindStatusCallback bsc) {
        Function function = getInstance().getFunction(FUNCTION_REGISTER_BIND_STATUS_CALLBACK);
        HResult result = new HResult();
        IBindStatusCallbackImpl bindStatusCallback = new IBindStatusCallbackImpl();
        function.invoke(result,
            (Parameter) bc, // pointer to asynchronous bind context
            (Parameter) bsc, // pointer to application-implemented
            // IBindStatusCallback interface
            new Pointer(bindStatusCallback), // out param
            new Int32(0) // reserved (must be zero)
        );
        ComException.checkResult(result);
        return bindStatusCallback;
    }

    /**
     * featureEntry goes out as a native int and flags as a 16-bit value; a failing HRESULT throws
     * ComException.
     */
    public static void setInternetFeatureEnabled(int featureEntry, int flags, boolean enable) throws ComException {
        Function function = getInstance().getFunction(FUNCTION_CO_INTERNET_SET_FEATURE_ENABLED);
        HResult result = new HResult();
        function.invoke(result,
            new Int(featureEntry),
            new UInt16(flags),
            new Bool(enable));
        ComException.checkResult(result);
    }

    public static boolean isInternetFeatureEnabled(int featureEntry, int flags) throws ComException {
        Function function = getInstance().getFunction(FUNCTION_CO_INTERNET_IS_FEATURE_ENABLED);
        HResult result = new HResult();
        function.invoke(result,
            new Int(featureEntry),
            new UInt16(flags));
        // An HRESULT of 0 (S_OK) means enabled and 1 (S_FALSE) means disabled. Any other value,
        // such as a failure code whose high bit makes it negative as an int, throws a ComException
        // carrying that code.
        int resultValue = (int) result.getValue();
        if (resultValue == 0) {
            return true;
        } else if (resultValue == 1) {
            return false;
        } else {
            throw new ComException(resultValue);
        }
    }

}
