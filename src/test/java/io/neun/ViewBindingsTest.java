/*
 * Checks every binding class listed in BINDINGS through reflection. It calls each class's static
 * inflate, falling back to the two-argument form for merge layouts. It then requires every public
 * non-static View field to be set and to sit at or below the binding's root. A second test checks
 * that bind() reports the id of the view it cannot find. isDescendant walks the parent chain to
 * decide whether a view sits under the root.
 */
package io.neun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /**
     * Only the classes listed here are checked; a new binding class is covered only once it is
     * added.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityCatchupBinding.class, CardViewBrowseLiveChannelBinding.class,
            DashboardNineteenBinding.class, DialogChannelReportAlertBinding.class,
            DialogDeleteAlertBinding.class, DialogDeviceTypeBinding.class,
            DialogDnsServerBinding.class, DialogEpisodeSeasonRequestBinding.class,
            DialogMovieRequestBinding.class, DialogRecordingNoInternetBinding.class,
            DialogSettingPasscodeBinding.class, DialogSuccessBinding.class,
            DialogUpdateByBinding.class, DialogVersionBinding.class, DialogVpnUserpassBinding.class,
            FragmentCatchupShowsBinding.class, FragmentCatchupViewpagerBinding.class,
            FragmentCustomForpermissionBinding.class, FragmentSettingPrivacyConsentBinding.class,
            FragmentXstreamLoginBinding.class, LayoutPopupBinding.class,
            LibMediaPlayerTouchBinding.class, MenuLayoutBinding.class, NetflixBrowserBinding.class,
            PairAlertDialogBinding.class, ParentalControlDialogBinding.class,
            ProgramguideItemFilterBinding.class, ProgramguideItemTimeBinding.class,
            RecordingLayoutBinding.class, SettingsClearCatchBinding.class,
            SettingsGeneralBinding.class, SortDialogBinding.class, StartRecordingDialogBinding.class,
            SubProfileListBinding.class, VodGridBinding.class, VodItemBinding.class,
            VodSeriesControlBinding.class, WormDotBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayoutWithEachBoundView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity is given AppTheme so that layouts using the app's theme attributes
        // can resolve them while inflating.
        activity.setTheme(com.player.moveiptv.player.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Class<?> type : BINDINGS) {
            ViewBinding binding;
            try {
                // inflate is static, hence the null receiver. A class with no one-argument inflate
                // throws NoSuchMethodException, which is taken as the sign of a merge layout.
                binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (NoSuchMethodException merged) {
                // A <merge> layout is inflated into the parent that it is bound from.
                FrameLayout parent = new FrameLayout(activity);
                Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                // For a merge layout the binding's root is the given parent itself, and the merged
                // children must have been added to it.
                assertSame(type.getSimpleName(), parent, binding.getRoot());
                assertTrue(type.getSimpleName(), parent.getChildCount() > 0);
            }
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // getFields returns only public fields, including inherited ones. Static fields and
            // fields whose type is not a View are skipped.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    // A bound view passes if it is the root itself or any view below it;
                    // isDescendant alone would reject the root.
                    assertTrue(type.getSimpleName() + "." + field.getName(),
                            view == binding.getRoot() || isDescendant(view, binding.getRoot()));
                }
            }
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The root holds text_msg but not txt_done, so bind must fail and name txt_done in full
        // resource-name form.
        FrameLayout root = new FrameLayout(activity);
        TextView done = new TextView(activity);
        done.setId(com.player.moveiptv.player.R.id.text_msg);
        root.addView(done);
        try {
            DialogSuccessBinding.bind(root);
            fail("bind accepted a root without txt_done");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.player.moveiptv.player:id/txt_done", e.getMessage());
        }
    }

    /**
     * Starts from the parent, so the view itself never counts. The walk stops once the parent is
     * not a View, as at a detached top or a window root.
     */
    private static boolean isDescendant(View view, View root) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == root) {
                return true;
            }
        }
        return false;
    }
}
