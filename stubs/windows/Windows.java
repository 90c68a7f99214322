// Stand-in for Windows itself (its library loader and COM class registry), not the real system.
package windows;

import com.jniwrapper.Function;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.CLSID;
import windows.urlmon.UrlMon;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The libraries and COM classes that the host stand-in serves.
 */
public final class Windows {
    private static final int REGDB_E_CLASSNOTREG = 0x80040154;

    private static final Map<String, Map<String, Function>> LIBRARIES = new HashMap<>();
    private static final Map<String, Supplier<CoInterfaceVTBL>> CLASSES = new HashMap<>();

    static {
        LIBRARIES.put("urlmon", UrlMon.exports());
        CLASSES.putAll(UrlMon.classes());
    }

    private Windows() {
    }

    /**
     * The exports of a library, by name; a library that is not there fails to load.
     */
    public static Map<String, Function> loadLibrary(String name) {
        // Case is ignored as in Windows, but a name with its .dll extension is not found here,
        // though LoadLibrary accepts one.
        Map<String, Function> exports = LIBRARIES.get(name.toLowerCase());
        if (exports == null) {
            throw new UnsatisfiedLinkError("no library " + name);
        }
        return exports;
    }

    /**
     * A new object of a registered class.
     */
    public static CoInterfaceVTBL createInstance(CLSID clsid) {
        Supplier<CoInterfaceVTBL> factory = CLASSES.get(clsid.toString());
        if (factory == null) {
            throw new ComException(REGDB_E_CLASSNOTREG);
        }
        return factory.get();
    }
}
