/*
 * Keeps the menu list of one connection as LiveData. refreshMenuList reads AppDatabase on
 * BaseAsyncTask's worker and publishes the result on the main thread, where observers receive it.
 */
package io.neun;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.MenuModel;

import java.util.List;

/** The dashboard's menu of one connection, shared by the dashboard and the add-a-menu dialog. */
public class BrowserViewModel extends AndroidViewModel {
    /**
     * Must be set before refreshMenuList, because the background query reads it when it runs.
     */
    public long connectionId;
    public final MutableLiveData<List<MenuModel>> menuList = new MutableLiveData<>();

    public BrowserViewModel(@NonNull Application application) {
        super(application);
    }

    /** Reloads the connection's menus from the database into menuList. */
    public void refreshMenuList() {
        new BaseAsyncTask<Void, List<MenuModel>>() {
            @Override
            public List<MenuModel> doInBackground(Void... voids) {
                return AppDatabase.getInstance(getApplication()).getMenus(connectionId);
            }

            @Override
            public void onPostExecute(List<MenuModel> menus) {
                // setValue is legal here only because onPostExecute runs on the main looper.
                // Overlapping refreshes publish in start order, since the worker is
                // single-threaded.
                menuList.setValue(menus);
            }
        }.execute();
    }
}
