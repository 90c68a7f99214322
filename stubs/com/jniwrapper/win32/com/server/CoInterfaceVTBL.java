// Stand-in for the native-interop runtime's CoInterfaceVTBL, not the real library.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A COM object: an ordered list of slots over one Java object.
 */
public class CoInterfaceVTBL {
    private static final int E_NOTIMPL = 0x80004001;
    private static final int E_FAIL = 0x80004005;

    private final CoClassMetaInfo _metaInfo;
    private final List<VirtualMethodCallback> _slots = new ArrayList<>();

    public CoInterfaceVTBL(CoClassMetaInfo metaInfo) {
        _metaInfo = metaInfo;
    }

    /**
     * Appends slots; a null entry is a slot that is not modelled.
     */
    protected void addMembers(VirtualMethodCallback[] members) {
        _slots.addAll(Arrays.asList(members));
    }

    public Object getServerObject() {
        return _metaInfo.getServerObject();
    }

    /**
     * Calls a slot and returns its HRESULT.
     */
    public int invoke(int slot, Parameter[] args) {
        // A slot past the end answers E_NOTIMPL here, while a call through a native vtable at such
        // a slot would read past the table.
        VirtualMethodCallback member = slot < _slots.size() ? _slots.get(slot) : null;
        return member == null ? E_NOTIMPL : member.call(args);
    }

    /**
     * A slot that calls the Java object's public method of its name and arity, each argument
     * following its template: a pointer template gives the object that the caller's pointer refers
     * to, an interface template a new wrapper of its class over the caller's object, and any other
     * the caller's argument itself. A NULL argument arrives as null. A normal return gives S_OK, a
     * thrown ComException its HRESULT, anything else E_FAIL.
     */
    public static class VirtualMethodCallback {
        private final CoInterfaceVTBL _vtbl;
        private final String _name;
        private final Parameter[] _argTemplates;

        /**
         * returnValue is the template of the HRESULT that every slot returns.
         */
        public VirtualMethodCallback(CoInterfaceVTBL vtbl, String name, Parameter returnValue, Parameter[] argTemplates) {
            _vtbl = vtbl;
            _name = name;
            _argTemplates = argTemplates;
        }

        int call(Parameter[] args) {
            Object server = _vtbl.getServerObject();
            for (Method method : server.getClass().getMethods()) {
                if (method.getName().equals(_name) && method.getParameterCount() == _argTemplates.length) {
                    try {
                        Object[] values = new Object[args.length];
                        for (int i = 0; i < args.length; i++) {
                            values[i] = convert(_argTemplates[i], args[i]);
                        }
                        method.setAccessible(true);
                        method.invoke(server, values);
                        return 0;
                    } catch (InvocationTargetException e) {
                        return e.getCause() instanceof ComException ? ((ComException) e.getCause()).getHResult() : E_FAIL;
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        return E_FAIL;
                    }
                }
            }
            return E_NOTIMPL;
        }

        private static Object convert(Parameter template, Parameter arg) throws ReflectiveOperationException {
            if (arg instanceof Const) {
                arg = ((Const) arg).getValue();
            }
            if (arg == null || arg instanceof Pointer && ((Pointer) arg).isNull()) {
                return null;
            }
            if (template instanceof Pointer) {
                return ((Pointer) arg).getReferencedObject();
            }
            if (template instanceof IUnknownImpl) {
                return template.getClass().getConstructor(IUnknown.class).newInstance(arg);
            }
            return arg;
        }
    }
}
