/*
 * Supplies UpdateManager objects to dependency injection. The single shared factory instance hands
 * out a brand-new UpdateManager on every get call, so nothing here caches or reuses an instance.
 */
package com.zenrolix.urbanactive.cityone.managers.updates;

import dagger.internal.Factory;

public final class UpdateManager_Factory implements Factory<UpdateManager> {

    private static final UpdateManager_Factory INSTANCE = new UpdateManager_Factory();

    @Override
    public UpdateManager get() {
        return provideInstance();
    }

    public static UpdateManager provideInstance() {
        return new UpdateManager();
    }

    public static UpdateManager_Factory create() { return INSTANCE; }

    public static UpdateManager newUpdateManager() {
        return new UpdateManager();
    }
}
