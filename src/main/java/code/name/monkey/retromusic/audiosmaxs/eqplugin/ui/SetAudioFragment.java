/*
 * Shows audio settings as a bottom sheet holding two tabbed pages, AudioFxFragment and EqFragment,
 * in a ViewPager. onCreateDialog configures the sheet. onCreateView inflates the layout, checks
 * that each required child exists and wraps them in a binding. It then loads a banner ad for
 * non-pro users and wires the tabs, pager and close icon. The binding lives only between
 * onCreateView and onDestroyView.
 */
package code.name.monkey.retromusic.audiosmaxs.eqplugin.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.audio.MediaHelper;
import databinding.MainSetAudioFragmentBinding;
import app.settings.SettingsViewModel;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import ads.InterstitialHolder;

public class SetAudioFragment extends BottomSheetDialogFragment {
    public MainSetAudioFragmentBinding binding;
    public static final int DEFAULT_PAGE = 0;

    public SetAudioFragment() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The sheet cannot be dragged, but it can still be hidden or dismissed by touching
        // outside, and it sizes itself to its content.
        BottomSheetDialog dialog = new BottomSheetDialog(this.getContext(), R.style.BottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getBehavior().setDraggable(false);
        dialog.getBehavior().setHideable(true);
        dialog.getBehavior().setFitToContents(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.main_set_audio_fragment, container, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // missing one; for example, if imageClose is absent, id is R.id.imageClose when the
        // lookups stop.
        int id = R.id.admob_banner;
        FrameLayout admobBanner = (FrameLayout) MediaHelper.findViewInChildren(view, id);
        if (admobBanner != null) {
            id = R.id.bottom_sheet_appbar;
            AppBarLayout bottomSheetAppbar = (AppBarLayout)MediaHelper.findViewInChildren(view, id);
            if (bottomSheetAppbar != null) {
                id = R.id.bottom_sheet_tabs;
                TabLayout bottomSheetTabs = (TabLayout)MediaHelper.findViewInChildren(view, id);
                if (bottomSheetTabs != null) {
                    id = R.id.bottom_sheet_viewpager;
                    ViewPager bottomSheetViewpager = (ViewPager)MediaHelper.findViewInChildren(view, id);
                    if (bottomSheetViewpager != null) {
                        id = R.id.imageClose;
                        ImageView imageClose = (ImageView)MediaHelper.findViewInChildren(view, id);
                        if (imageClose != null) {
                            id = R.id.linearLayout;
                            // linearLayout and textView must exist even though the binding does
                            // not keep them.
                            LinearLayout linearLayout = (LinearLayout)MediaHelper.findViewInChildren(view, id);
                            if (linearLayout != null) {
                                // The inflated root must be a ConstraintLayout or this cast fails.
                                ConstraintLayout mainSetAudioFragment = (ConstraintLayout)view;
                                id = R.id.textView;
                                TextView textView = (TextView)MediaHelper.findViewInChildren(view, id);
                                if (textView != null) {
                                    id = R.id.view2;
                                    View view2 = MediaHelper.findViewInChildren(view, id);
                                    if (view2 != null) {
                                        this.binding = new MainSetAudioFragmentBinding(mainSetAudioFragment, admobBanner, bottomSheetTabs, bottomSheetViewpager, imageClose, view2);
                                        new SettingsViewModel(this.getActivity().getApplication());
                                        // Pro users get no banner; the ad frame stays in the
                                        // layout either way.
                                        if (!App.Companion.isProVersion()) {
                                            new InterstitialHolder().loadBanner(this.getActivity(), this.binding.admobBanner);
                                        }

                                        // With two pages, a limit of 1 keeps both page fragments
                                        // alive while either is shown.
                                        this.binding.bottomSheetViewpager.setOffscreenPageLimit(1);
                                        // The child fragment manager ties the pages to this
                                        // fragment's lifecycle.
                                        SetAudioPagerAdapter adapter = new SetAudioPagerAdapter(this.getChildFragmentManager());
                                        // Each fragment is added with its title at the same index,
                                        // so AudioFX is page 0 and Equalizer is page 1; the two
                                        // lists must stay the same length.
                                        Fragment fragment = new AudioFxFragment();
                                        adapter.fragments.add(fragment);
                                        adapter.titles.add("AudioFX");
                                        Fragment extendGenre = new EqFragment();
                                        adapter.fragments.add(extendGenre);
                                        adapter.titles.add("Equalizer");
                                        this.binding.bottomSheetViewpager.setAdapter(adapter);
                                        // Builds the tabs from the adapter's page titles, so it
                                        // must follow setAdapter.
                                        this.binding.bottomSheetTabs.setupWithViewPager(this.binding.bottomSheetViewpager);
                                        this.binding.imageClose.setOnClickListener(v -> dismiss());
                                        return mainSetAudioFragment;
                                    }
                                } else {
                                    id = R.id.textView;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; the message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its views, so the binding is dropped to avoid holding them.
        this.binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Serves prebuilt page fragments and titles from two parallel lists; FragmentPagerAdapter
     * calls getItem only when a page's fragment is not already in the manager.
     */
    public final class SetAudioPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public SetAudioPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment)this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes titles is at least as long as fragments; a missing title throws
            // IndexOutOfBoundsException.
            return (CharSequence)this.titles.get(position);
        }
    }
}
