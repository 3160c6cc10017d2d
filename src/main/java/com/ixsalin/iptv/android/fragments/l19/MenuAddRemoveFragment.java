/*
 * Shows a side dialog that lists the menu kinds the current connection does not have yet, and
 * stores the one the user picks. onCreate keeps the context and arguments and chooses transitions
 * from the "uiStyle" argument. onCreateDialog and onStart turn the window into a dimmed panel 35%
 * of the screen wide. onViewCreated gets the activity's BrowserViewModel and starts
 * AddableMenusTask, which reads the stored menus in doInBackground and fills recycler_sf in
 * onPostExecute. A click calls insertMenu, which writes to AppDatabase and then refreshes the view
 * model; both tasks need onCreate and onViewCreated to have run first.
 */
package com.ixsalin.iptv.android.fragments.l19;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.transition.TransitionHelper;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import io.neun.BrowserViewModel;
import io.neun.FragmentMenuAddRemoveBinding;
import io.neun.BaseAsyncTask;
import io.neun.ConnectionsAdapter;
import io.neun.MenuListener;
import io.neun.ViewModelFactoryProvider;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("RestrictedApi")
public final class MenuAddRemoveFragment extends DialogFragment {
    @NonNull
    public static final String TAG = "MenuAddRemoveFragment";
    @NonNull
    public static final Companion companion = new Companion(null);
    /**
     * Values read by getUiStyle from the "uiStyle" argument and switched on in
     * configureTransitions; DEFAULT (2) is used when there are no arguments or no such key.
     */
    public static final int UI_STYLE_PRIMARY = 0;
    public static final int UI_STYLE_ALTERNATE = 1;
    public static final int UI_STYLE_DEFAULT = 2;
    @NonNull
    public static final String ARG_PARAM1 = "param1";
    @NonNull
    public static final String ARG_PARAM2 = "param2";
    @NonNull
    public static final String ARG_UI_STYLE = "uiStyle";
    /**
     * Assigned in onViewCreated; AddableMenusTask.doInBackground and insertMenu's onPostExecute
     * both read it, so neither may run before onViewCreated.
     */
    public BrowserViewModel browserViewModel;
    @Nullable
    public FragmentMenuAddRemoveBinding binding;
    @Nullable
    public VerticalGridView recyclerView;
    @Nullable
    public String param1Value;
    @Nullable
    public String param2Value;

    @Nullable
    public ContextThemeWrapper themeWrapper;
    /**
     * Read only by the UI_STYLE_ALTERNATE case of configureTransitions: 0 gives a fade plus slide
     * over the content views, any other value a bottom slide. It starts at 0.
     */
    public int transitionMode;
    @Nullable
    public MenuListener listener;

    /**
     * Returns the context stored in onCreate; before that it throws Kotlin's
     * uninitialized-property exception with the name "mContext".
     */
    @NonNull
    public final Context getAppContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            return null;
        }
    }

    public final void setAppContext(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.appContext = context;
    }

    /**
     * Set once in onCreate from requireContext(); the tasks open AppDatabase with it and the
     * adapter is built with it.
     */
    public Context appContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.setAppContext(context);
        // Without arguments, such as when the fragment is not built by newInstance, both param
        // values stay null.
        if (this.getArguments() != null) {
            this.param1Value = this.requireArguments().getString("param1");
            this.param2Value = this.requireArguments().getString("param2");
        }
        // Transitions are chosen here, in onCreate, so they are set before any view is created.
        this.configureTransitions();

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // The title is turned off before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // The same animation style is set again in onStart, after the window layout is changed.
        window.getAttributes().windowAnimations = R.style.WindowsAnimation;
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Log.e("MenuAddRemoveFragment", "onCreateView: ");
        this.binding = FragmentMenuAddRemoveBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("MenuAddRemoveFragment", "onStart: called");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            int screenWidth = UtilMethods.getScreenWidth(this.getContext());
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The dialog takes 35% of the screen width, with integer division: 1920 px gives 1920
            // * 35 / 100 = 672 px.
            window.setLayout(screenWidth * 35 / 100, ViewGroup.LayoutParams.MATCH_PARENT);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setGravity(8388693);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dims the content behind the dialog to half.
            attributes.dimAmount = 0.5F;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.WindowsAnimation);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // The provider is scoped to the activity, so this is the view model the activity
                // holds, not one owned by this dialog.
                ViewModelProvider viewModelProvider = ViewModelProviders.of(activity, ViewModelFactoryProvider.INSTANCE.getFactory(activity));
                BrowserViewModel browserViewModel = viewModelProvider.get(BrowserViewModel.class);
                if (browserViewModel != null) {
                    this.browserViewModel = browserViewModel;
                } else {
                    // A missing view model or activity becomes an exception, which the catch below
                    // rethrows unchanged.
                    throw new Exception("Invalid Activity");
                }
                TextView textView = this.getBinding().titleView;
                if (textView != null) {
                    // The title starts as the select-menu string; focusing a list item later
                    // replaces it with that item's label.
                    textView.setText(this.getAppContext().getResources().getString(R.string.select_menu));
                }

                this.recyclerView = view.findViewById(R.id.recycler_sf);
                if (recyclerView != null) {
                    recyclerView.setNumColumns(1);
                }
                if (recyclerView != null) {
                    recyclerView.setHorizontalSpacing(10);
                }
                if (recyclerView != null) {
                    recyclerView.setVerticalSpacing(10);
                }

                // The list is wrapped in a Ref.ObjectRef so the task fills it in doInBackground
                // and hands the same list to the adapter in onPostExecute.
                Ref.ObjectRef menuList = new Ref.ObjectRef<>();
                menuList.element = new ArrayList<>();
                // The database read happens in the task's doInBackground; the grid gets its
                // adapter only when the task finishes.
                new AddableMenusTask(menuList, this).execute(new Void[0]);

            } else {
                throw new Exception("Invalid Activity");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int getUiStyle() {
        Bundle arguments = this.getArguments();
        // Example: no arguments, or arguments without "uiStyle", give 2 (UI_STYLE_DEFAULT);
        // newInstance stores no such key, so fragments built by it get the default style.
        return arguments == null ? UI_STYLE_DEFAULT : arguments.getInt("uiStyle", UI_STYLE_DEFAULT);
    }

    /**
     * Writes model to AppDatabase in doInBackground. In onPostExecute it asks the view model to
     * reload its menu list, so the reload comes after the insert has finished.
     */
    public final void insertMenu(final MenuModel model) {
        (new BaseAsyncTask<Void, Void>() {
            @Override
            public void onPostExecute(@Nullable Void result) {
                super.onPostExecute(result);
                BrowserViewModel viewModel = MenuAddRemoveFragment.this.browserViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBrowserViewModel");
                    viewModel = null;
                }

                viewModel.refreshMenuList();
            }

            @Override
            @Nullable
            public Void doInBackground(@NonNull Void... params) {
                Intrinsics.checkNotNullParameter(params, "params");
                AppDatabase.getInstance(MenuAddRemoveFragment.this.getAppContext()).insert(model);
                return null;
            }
        }).execute(new Void[0]);
    }

    public final void configureTransitions() {
        Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......1");
        Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......2");

        // PRIMARY slides in toward the end, leaving out the two background views, and adds a fade
        // plus change-bounds set as the shared-element transition. ALTERNATE picks its enter set
        // by transitionMode and clears the shared-element transition. DEFAULT clears both.
        switch (this.getUiStyle()) {
            case UI_STYLE_PRIMARY:
                Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......3");
                Object slideRight = TransitionHelper.createFadeAndShortSlide(Gravity.END);
                TransitionHelper.exclude(slideRight, R.id.guidedstep_background, true);
                TransitionHelper.exclude(slideRight, R.id.guidedactions_sub_list_background, true);
                this.setEnterTransition(slideRight);
                Object fadeIn = TransitionHelper.createFadeTransition(3);
                TransitionHelper.include(fadeIn, R.id.guidedactions_sub_list_background);
                Object changeBounds = TransitionHelper.createChangeBounds(false);
                Object set = TransitionHelper.createTransitionSet(false);
                TransitionHelper.addTransition(set, fadeIn);
                TransitionHelper.addTransition(set, changeBounds);
                this.setSharedElementEnterTransition(set);
                break;
            case UI_STYLE_ALTERNATE:
                Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......4");
                if (this.transitionMode == 0) {
                    Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......5");
                    Object fadeInOne = TransitionHelper.createFadeTransition(3);
                    TransitionHelper.include(fadeInOne, R.id.guidedstep_background);
                    Object slideRightOne = TransitionHelper.createFadeAndShortSlide(8388615);
                    TransitionHelper.include(slideRightOne, R.id.content_fragment);
                    TransitionHelper.include(slideRightOne, R.id.action_fragment_root);
                    Object setOne = TransitionHelper.createTransitionSet(false);
                    TransitionHelper.addTransition(setOne, fadeInOne);
                    TransitionHelper.addTransition(setOne, slideRightOne);
                    this.setEnterTransition(setOne);
                } else {
                    Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......6");
                    Object slideBottom = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM);
                    TransitionHelper.include(slideBottom, R.id.guidedstep_background_view_root);
                    Object setTwo = TransitionHelper.createTransitionSet(false);
                    TransitionHelper.addTransition(setTwo, slideBottom);
                    this.setEnterTransition(setTwo);
                }

                this.setSharedElementEnterTransition(null);
                break;
            case UI_STYLE_DEFAULT:
                Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......7");
                this.setEnterTransition( null);
                this.setSharedElementEnterTransition(null);
        }

        // The exit transition is set in every case: a fade and short slide toward the start that
        // leaves out the same two background views.
        Object slideLeft = TransitionHelper.createFadeAndShortSlide(Gravity.START);
        TransitionHelper.exclude(slideLeft, R.id.guidedstep_background, true);
        TransitionHelper.exclude(slideLeft, R.id.guidedactions_sub_list_background, true);
        this.setExitTransition(slideLeft);
        Log.e("MenuAddRemoveFragment", "onProvideFragmentTransitions: .......8");
    }

    // Static accessor for insertMenu.
    public static final void accessInsertMenu(MenuAddRemoveFragment fragment, MenuModel model) {
        fragment.insertMenu(model);
    }

    // Static accessor for the browser view model field.
    public static final BrowserViewModel accessBrowserViewModel(MenuAddRemoveFragment fragment) {
        return fragment.browserViewModel;
    }

    public final void setRecyclerView(@Nullable VerticalGridView view) {
        this.recyclerView = view;
    }

    @Nullable
    public final VerticalGridView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    public final FragmentMenuAddRemoveBinding getBinding() {
        FragmentMenuAddRemoveBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    public final void setListener(@Nullable MenuListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final MenuListener getListener() {
        return this.listener;
    }

    public final int getProvidedTheme() {
        return -1;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the two strings under "param1" and "param2", which onCreate reads back into
         * param1Value and param2Value; no "uiStyle" key is stored.
         */
        @NonNull
        public final MenuAddRemoveFragment newInstance(@Nullable String param1, @Nullable String param2) {
            MenuAddRemoveFragment fragment = new MenuAddRemoveFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Used by the static companion field with null; the marker is ignored and the no-argument
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The task that MenuAddRemoveFragment starts in onViewCreated: it loads the menus that the
     * connection does not have yet into menuList and shows them in recycler_sf; picking one adds it.
     */
    public static final class AddableMenusTask extends BaseAsyncTask<Void, Void> {
        /**
         * The same holder that onViewCreated created; doInBackground appends to its list and
         * onPostExecute passes that list to the adapter.
         */
        public final Ref.ObjectRef<List<MenuModel>> menuList;
        public final MenuAddRemoveFragment fragment;

        @SuppressWarnings("unchecked")
        public AddableMenusTask(Ref.ObjectRef menuList, MenuAddRemoveFragment fragment) {
            this.menuList = menuList;
            this.fragment = fragment;
        }

        @Override
        public Void doInBackground(Void... voids) {
            BrowserViewModel viewModel = MenuAddRemoveFragment.accessBrowserViewModel(fragment);
            // Menus already stored for the view model's current connection id.
            List<MenuModel> present = AppDatabase.getInstance(fragment.getAppContext()).getMenus(viewModel.connectionId);
            // A kind is added only if no stored menu has that name. Example: with three kinds in
            // KINDS and one of them already stored, two new MenuModels are appended in KINDS
            // order; duplicate stored names change nothing.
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
            // The list shown is exactly menuList.element, so click and focus positions index that
            // list.
            fragment.getRecyclerView().setAdapter(new ConnectionsAdapter(fragment.getAppContext(), menus, new ConnectionsAdapter.ItemListener() {
                @Override
                public void onItemClick(ConnectionsAdapter.ConnectionViewHolder item, int position) {
                    MenuModel menu = menus.get(position);
                    // The menu is stored first; the listener is told only if one has been set, and
                    // insertion happens either way.
                    MenuAddRemoveFragment.accessInsertMenu(fragment, menu);
                    if (fragment.getListener() != null) {
                        fragment.getListener().onMenuSelected(menu);
                    }
                }

                @Override
                public void onItemFocusChange(ConnectionsAdapter.ConnectionViewHolder item, int position, boolean hasFocus) {
                    if (hasFocus) {
                        // Losing focus leaves the last label in the title.
                        fragment.getBinding().titleView.setText(menus.get(position).getLabel());
                    }
                }

                @Override
                public void onItemLongClick(ConnectionsAdapter.ConnectionViewHolder item, int position) {
                }
            }, false, fragment.getRecyclerView()));
        }
    }
}
