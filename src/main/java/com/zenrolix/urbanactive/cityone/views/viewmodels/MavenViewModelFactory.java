/*
 * Creates ViewModels for the AndroidX ViewModelProvider from an injected map of classes to
 * providers, and is scoped as a singleton for injection.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MavenViewModelFactory implements ViewModelProvider.Factory
{
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap;

    @Inject
    public MavenViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap)
    {
        this.providerMap = providerMap;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // Tries the exact class first. Otherwise it takes the first registered class that is the
        // requested type or a subtype, so asking for a shared parent returns whichever matching
        // subclass the map iteration reaches first.
        Provider<ViewModel> viewModel = providerMap.get(modelClass);
        if (viewModel == null)
        {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> vm : providerMap.entrySet())
            {
                if (modelClass.isAssignableFrom(vm.getKey()))
                {
                    viewModel = vm.getValue();
                    break;
                }
            }
        }

        if (viewModel == null)
        {
            // Reached when neither an exact nor a subtype match is registered.
            throw new IllegalArgumentException("Unknown model class: " + modelClass);
        }

        // Unchecked cast; each create call asks the provider for a fresh get.
        return (T) viewModel.get();
    }
}
