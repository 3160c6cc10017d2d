/*
 * Hands out a factory that builds AndroidViewModel classes with the Application. The Application
 * is taken from the context's application context, so an Activity or Fragment context works as
 * well. Each call returns a new factory; the single INSTANCE itself holds no state.
 */
package io.neun;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

/** Makes the app's view models, which take the Application. */
public final class ViewModelFactoryProvider {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    private ViewModelFactoryProvider() {
    }

    public ViewModelProvider.Factory getFactory(Context context) {
        return new ViewModelProvider.AndroidViewModelFactory((Application) context.getApplicationContext());
    }
}
