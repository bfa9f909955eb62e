// Stand-in for the EvdeDex messaging SDK's generic result callback.
package com.evdedex.infra;

public interface ICallback<T, E> {

    void onSuccess(T value);

    void onError(E error);
}
