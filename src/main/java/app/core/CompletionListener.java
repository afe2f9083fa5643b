package app.core;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompletionListener<T> extends OnCompleteListener<T> {
}
