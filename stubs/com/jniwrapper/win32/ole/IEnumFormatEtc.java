// Stand-in for the native-interop runtime's IEnumFormatEtc, not the real library.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;

/**
 * Enumerates the data formats that a caller accepts.
 */
public interface IEnumFormatEtc extends IUnknown {
}
