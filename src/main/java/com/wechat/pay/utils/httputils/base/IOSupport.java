/*
 * Closes a Closeable while ignoring null and any IOException.
 */
package com.wechat.pay.utils.httputils.base;

import java.io.Closeable;
import java.io.IOException;

public class IOSupport {

    private IOSupport() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // An IOException is swallowed, but other exceptions still propagate.
            closeable.close();
        } catch (IOException e) {
            // ignore
        }
    }
}
