// Stand-in for Windows' urlmon library (its exports and COM classes), not the real library.
package windows.urlmon;

import com.jniwrapper.Function;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.ole.impl.IBindCtxImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The exports that UrlMonFunctions calls, and the classes that urlmon registers.
 */
public final class UrlMon {
    static final int S_OK = 0;
    static final int S_FALSE = 1;
    static final int E_FAIL = 0x80004005;
    static final int E_INVALIDARG = 0x80070057;
    private static final int MK_E_SYNTAX = 0x800401E4;
    private static final String CLSID_INTERNET_SECURITY_MANAGER = "{7B8A2D94-0AC9-11D1-896C-00C04FB6BFC4}";

    /**
     * The process's one session.
     */
    private static final IUnknownImpl SESSION = new IUnknownImpl(new Session.VTBL(new CoClassMetaInfo(new Session())));

    /**
     * Whether each feature of INTERNETFEATURELIST is enabled, by its number (FEATURE_ENTRY_COUNT of
     * them).
     */
    private static final boolean[] FEATURES = new boolean[28];

    private UrlMon() {
    }

    public static Map<String, Function> exports() {
        Map<String, Function> exports = new HashMap<>();
        exports.put("CoInternetGetSession", new Function(args -> {
            out(args[1]).assign(SESSION);
            return S_OK;
        }));
        exports.put("CreateURLMoniker", new Function(UrlMon::createURLMoniker));
        exports.put("CreateAsyncBindCtx", new Function(UrlMon::createAsyncBindCtx));
        exports.put("RegisterBindStatusCallback", new Function(UrlMon::registerBindStatusCallback));
        exports.put("CoInternetSetFeatureEnabled", new Function(UrlMon::setFeatureEnabled));
        exports.put("CoInternetIsFeatureEnabled", new Function(UrlMon::isFeatureEnabled));
        return exports;
    }

    public static Map<String, Supplier<CoInterfaceVTBL>> classes() {
        Map<String, Supplier<CoInterfaceVTBL>> classes = new HashMap<>();
        classes.put(CLSID_INTERNET_SECURITY_MANAGER, () -> new SecurityManager.VTBL(new CoClassMetaInfo(new SecurityManager())));
        return classes;
    }

    /**
     * The out wrapper that a pointer argument refers to.
     */
    static IUnknownImpl out(Parameter pointer) {
        return (IUnknownImpl) ((Pointer) pointer).getReferencedObject();
    }

    /**
     * In this stub args[0], the context moniker that urlmon resolves a relative URL against, is
     * ignored, so the URL is kept exactly as given.
     */
    private static int createURLMoniker(Parameter[] args) {
        String url = ((WideString) ((Pointer) args[1]).getReferencedObject()).getValue();
        if (url.isEmpty()) {
            return MK_E_SYNTAX;
        }
        out(args[2]).assign(new IUnknownImpl(new Moniker.VTBL(new CoClassMetaInfo(new Moniker(url)))));
        return S_OK;
    }

    private static int createAsyncBindCtx(Parameter[] args) {
        if (args[1] == null) {
            return E_INVALIDARG;
        }
        IUnknownImpl formatEtc = args[2] instanceof IUnknown ? new IUnknownImpl((IUnknown) args[2]) : null;
        BindContext context = new BindContext(new IUnknownImpl((IUnknown) args[1]), formatEtc);
        out(args[3]).assign(new IUnknownImpl(new IUnknownVTBL(new CoClassMetaInfo(context))));
        return S_OK;
    }

    /**
     * Makes the new callback the context's and hands back the one before it.
     */
    private static int registerBindStatusCallback(Parameter[] args) {
        Object context = args[0] instanceof IUnknownImpl ? ((IUnknownImpl) args[0]).getServerObject() : null;
        if (!(context instanceof BindContext)) {
            return E_INVALIDARG;
        }
        BindContext bindContext = (BindContext) context;
        out(args[2]).assign(bindContext._callback);
        bindContext._callback = new IUnknownImpl((IUnknown) args[1]);
        return S_OK;
    }

    /**
     * args[1], the flags that in urlmon choose whether the setting applies to the process, the
     * current thread or the registry, is ignored in this stub, so each feature has a single
     * process-wide state.
     */
    private static int setFeatureEnabled(Parameter[] args) {
        int feature = (int) ((IntegerParameter) args[0]).getValue();
        if (feature < 0 || feature >= FEATURES.length) {
            return E_FAIL;
        }
        FEATURES[feature] = ((IntegerParameter) args[2]).getValue() != 0;
        return S_OK;
    }

    /**
     * The flags in args[1] are ignored here as well, whereas urlmon reads them to choose between
     * the thread, process and registry settings.
     */
    private static int isFeatureEnabled(Parameter[] args) {
        int feature = (int) ((IntegerParameter) args[0]).getValue();
        if (feature < 0 || feature >= FEATURES.length) {
            return E_FAIL;
        }
        return FEATURES[feature] ? S_OK : S_FALSE;
    }

    /**
     * An asynchronous bind context: the status callback, and the format enumerator or none.
     */
    private static class BindContext {
        private IUnknownImpl _callback;
        private final IUnknownImpl _formatEtc;

        BindContext(IUnknownImpl callback, IUnknownImpl formatEtc) {
            _callback = callback;
            _formatEtc = formatEtc;
        }
    }

    /**
     * A URL moniker; of its methods only GetDisplayName, which gives the URL, is modelled.
     */
    static class Moniker implements IMoniker {
        private final String _url;

        Moniker(String url) {
            _url = url;
        }

        public void getDisplayName(IBindCtx pbc, IMoniker pmkToLeft, Pointer ppszDisplayName) {
            ppszDisplayName.setReferencedObject(new WideString(_url));
        }

        static class VTBL extends IUnknownVTBL {
            VTBL(CoClassMetaInfo metaInfo) {
                super(metaInfo);
                // Slots 3 to 19: IPersist, IPersistStream and IMoniker's methods before GetDisplayName.
                addMembers(new CoInterfaceVTBL.VirtualMethodCallback[17]);
                addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                    new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[]{
                        new IBindCtxImpl(),
                        new IMonikerImpl(),
                        new Pointer.OutOnly(new Pointer(new WideString()))
                    })
                });
            }
        }
    }
}
