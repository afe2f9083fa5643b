/*
 * Fragment base that casts the application to T, caches its context, and stays in AppController's
 * fragment list from onCreate to onDestroy, so it receives delivered messages only in that span.
 * By default handleMessage does nothing and onBackPressed does not consume the press.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class MvpFragment<T> extends Fragment {

    public T app;
    public Context context;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (T) AppHost.getApp();
        context = getContext();
        ((AppController) AppHost.getApp()).fragments.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AppController) AppHost.getApp()).fragments.remove(this);
    }

    public void handleMessage(Message msg) {
    }

    public boolean onBackPressed() {
        return false;
    }
}
