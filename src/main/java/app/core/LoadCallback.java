/*
 * Receives a load result together with an optional list of loaded items.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.List;

public interface LoadCallback {
    void onLoaded(LoadResult result, @Nullable List<LoadItem> items);
}
