// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): the result of an
// asynchronous call. TaskCompletionSource makes and completes one.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public abstract class Task<TResult> {

    /** The listener runs on the main thread once the task is complete. */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isSuccessful();
}
