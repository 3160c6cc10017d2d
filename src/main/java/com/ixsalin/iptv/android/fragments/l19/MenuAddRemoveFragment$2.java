package com.ixsalin.iptv.android.fragments.l19;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.MenuModel;

import io.neun.BaseAsyncTask;
import io.neun.BrowserViewModel;
import io.neun.ConnectionsAdapter;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The task that MenuAddRemoveFragment starts in onViewCreated: it loads the menus that the
 * connection does not have yet into menuList and shows them in recycler_sf; picking one adds it.
 */
public final class MenuAddRemoveFragment$2 extends BaseAsyncTask<Void, Void> {
    public final Ref.ObjectRef<List<MenuModel>> menuList;
    public final MenuAddRemoveFragment fragment;

    @SuppressWarnings("unchecked")
    public MenuAddRemoveFragment$2(Ref.ObjectRef menuList, MenuAddRemoveFragment fragment) {
        this.menuList = menuList;
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(Void... voids) {
        BrowserViewModel viewModel = MenuAddRemoveFragment.accessBrowserViewModel(fragment);
        List<MenuModel> present = AppDatabase.getInstance(fragment.getAppContext()).getMenus(viewModel.connectionId);
        for (String kind : MenuModel.KINDS) {
            boolean added = false;
            for (MenuModel menu : present) {
                added |= kind.equals(menu.name);
            }
            if (!added) {
                menuList.element.add(new MenuModel(viewModel.connectionId, kind));
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        List<MenuModel> menus = menuList.element;
        fragment.getRecyclerView().setAdapter(new ConnectionsAdapter(fragment.getAppContext(), menus, new ConnectionsAdapter.ItemListener() {
            @Override
            public void onItemClick(ConnectionsAdapter.ConnectionViewHolder item, int position) {
                MenuModel menu = menus.get(position);
                MenuAddRemoveFragment.accessInsertMenu(fragment, menu);
                if (fragment.getListener() != null) {
                    fragment.getListener().onMenuSelected(menu);
                }
            }

            @Override
            public void onItemFocusChange(ConnectionsAdapter.ConnectionViewHolder item, int position, boolean hasFocus) {
                if (hasFocus) {
                    fragment.getBinding().titleView.setText(menus.get(position).getLabel());
                }
            }

            @Override
            public void onItemLongClick(ConnectionsAdapter.ConnectionViewHolder item, int position) {
            }
        }, false, fragment.getRecyclerView()));
    }
}
