/*
 * Binder interface whose callbacks report disconnection and errors with an integer code.
 */
package app.core;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onDisconnected();

    void onError(int i);
}
