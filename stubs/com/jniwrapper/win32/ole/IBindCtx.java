// Stand-in for the native-interop runtime's IBindCtx, not the real library.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;

/**
 * A bind context: what a bind operation is given to work with.
 */
public interface IBindCtx extends IUnknown {
}
