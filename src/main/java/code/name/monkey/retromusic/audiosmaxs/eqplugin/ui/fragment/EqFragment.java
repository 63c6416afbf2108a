/*
 * Builds the ten-band equalizer screen. onCreateView inflates the layout and verifies every
 * required view, then gathers the ten seek bars and their frequency labels into arrays aligned by
 * band index. It loads each bar from settings.sliderValues and attaches per-band listeners that
 * receive this fragment and the band index. It then saves a Custom preset holding the current
 * values, builds thirteen built-in presets from string-array resources and passes them to
 * PresetRepository tasks. Finally it observes the activity-scoped EqViewModel state.
 * updateBandColors and setBandLabel work on the shared arrays by band index, so they depend on
 * onCreateView having filled them.
 */
package code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment;

import app.presets2.PresetAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsViewModel;

import com.audiosmaxs.musicplayerbass.R;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

import app.ui.binding.EqBinding;

import app.effects.EqState;

import java.util.ArrayList;
import java.util.Arrays;

import app.equalizer.listeners.ActionClickListener;
import app.equalizer.listeners.BandChangeFunction;
import app.equalizer.listeners.BandProgressFunction;
import app.equalizer.listeners.BandUpdateFunction;
import app.equalizer.listeners.EqSwitchListener;
import app.equalizer.listeners.ObserverHandler;
import app.equalizer.listeners.PresetSpinnerListener;

import app.model.EqPreset;

import app.repository.PresetRepository;

import app.audio.MediaHelper;

import viewmodels.EqViewModel;

public class EqFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * A raw list that receives the built-in presets in onCreateView and is then passed whole to
     * InsertPresetsTask.
     */
    public ArrayList presets = new ArrayList<>();

    public EqBinding binding;

    /**
     * Frequency labels in ascending order, from index 0 = 32 Hz to index 9 = 16 kHz, matched by
     * index to seekBars.
     */
    public TextView[] bandLabels;

    /**
     * One bar per band. Index i is loaded from settings.sliderValues[i] and is the index its band
     * listeners receive.
     */
    public VerticalSeekBar[] seekBars;

    public PresetRepository presetRepository;

    public PresetAdapter presetAdapter;

    public EqViewModel viewModel;

    public boolean isLoaded;

    public SettingsViewModel settings;

    /**
     * Sizes both band arrays, which the setup code fills at exactly indices 0 to 9. A larger value
     * would leave null entries that the setup loop then dereferences, and a smaller one makes the
     * fixed assignments throw ArrayIndexOutOfBoundsException.
     */
    public int bandCount = 10;
    public String presetName, presetTitle;
    public boolean isCustomEnabled = false;

    public int maxProgress = 14;
    public boolean isEqEnabled = false;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_eq_lay, container, false);
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Same single-exit pattern: a failed lookup breaks to the throw after the block, and the
        // successful path returns root from inside it.
        missingId:
        {
            id = R.id.EqSeekBar0;
            VerticalSeekBar seekBar0 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar0 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar1;
            VerticalSeekBar seekBar1 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar1 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar2;
            VerticalSeekBar seekBar2 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar2 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar3;
            VerticalSeekBar seekBar3 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar3 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar4;
            VerticalSeekBar seekBar4 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar4 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar5;
            VerticalSeekBar seekBar5 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar5 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar6;
            VerticalSeekBar seekBar6 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar6 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar7;
            VerticalSeekBar seekBar7 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar7 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar8;
            VerticalSeekBar seekBar8 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar8 == null) {
                break missingId;
            }
            id = R.id.EqSeekBar9;
            VerticalSeekBar seekBar9 = (VerticalSeekBar) MediaHelper.findViewInChildren(view, id);
            if (seekBar9 == null) {
                break missingId;
            }
            id = R.id.btn_delete_home;
            ImageView deleteButton = (ImageView) MediaHelper.findViewInChildren(view, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.btn_save;
            ImageView saveButton = (ImageView) MediaHelper.findViewInChildren(view, id);
            if (saveButton == null) {
                break missingId;
            }
            // eq_Layout, and later text_eq_lay, are only checked for presence and are not passed
            // to the binding.
            id = R.id.eq_Layout;
            if ((LinearLayout) MediaHelper.findViewInChildren(view, id) == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) MediaHelper.findViewInChildren(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.spinner_preset;
            Spinner presetSpinner = (Spinner) MediaHelper.findViewInChildren(view, id);
            if (presetSpinner == null) {
                break missingId;
            }
            id = R.id.switch_eq;
            LabeledSwitch eqSwitch = (LabeledSwitch) MediaHelper.findViewInChildren(view, id);
            if (eqSwitch == null) {
                break missingId;
            }
            id = R.id.text_125;
            TextView text125 = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text125 == null) {
                break missingId;
            }
            id = R.id.text_16k;
            TextView text16k = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text16k == null) {
                break missingId;
            }
            id = R.id.text_1k;
            TextView text1k = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text1k == null) {
                break missingId;
            }
            id = R.id.text_250;
            TextView text250 = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text250 == null) {
                break missingId;
            }
            id = R.id.text_2k;
            TextView text2k = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text2k == null) {
                break missingId;
            }
            id = R.id.text_32;
            TextView text32 = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text32 == null) {
                break missingId;
            }
            id = R.id.text_4k;
            TextView text4k = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text4k == null) {
                break missingId;
            }
            id = R.id.text_500;
            TextView text500 = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text500 == null) {
                break missingId;
            }
            id = R.id.text_64;
            TextView text64 = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text64 == null) {
                break missingId;
            }
            id = R.id.text_8k;
            TextView text8k = (TextView) MediaHelper.findViewInChildren(view, id);
            if (text8k == null) {
                break missingId;
            }
            id = R.id.text_eq_lay;
            if ((LinearLayout) MediaHelper.findViewInChildren(view, id) == null) {
                break missingId;
            }
            id = R.id.view;
            View innerView = MediaHelper.findViewInChildren(view, id);
            if (innerView == null) {
                break missingId;
            }
            // Arguments are positional and must follow the EqBinding constructor. The ten seek
            // bars come first, then the buttons, frame, spinner and switch. The labels follow in
            // the order they were looked up, which is not frequency order.
            binding = new EqBinding(root, seekBar0, seekBar1, seekBar2, seekBar3, seekBar4,
                    seekBar5, seekBar6, seekBar7, seekBar8, seekBar9, deleteButton, saveButton,
                    frameLayout, presetSpinner, eqSwitch, text125, text16k, text1k, text250,
                    text2k, text32, text4k, text500, text64, text8k, innerView);
            settings = new SettingsViewModel(getActivity().getApplication());
            presetRepository = new PresetRepository(getActivity().getApplication());
            // The provider is scoped to the activity, so this EqViewModel is shared with anything
            // else that asks the same activity for it, and it outlives this fragment's view.
            viewModel = new ViewModelProvider(getActivity()).get(EqViewModel.class);

            // Filled in frequency order rather than the binding's argument order, so bandLabels[i]
            // always names the band of seekBars[i].
            bandLabels = new TextView[bandCount];

            bandLabels[0] = binding.label32;
            bandLabels[1] = binding.label64;
            bandLabels[2] = binding.label125;
            bandLabels[3] = binding.label250;
            bandLabels[4] = binding.label500;
            bandLabels[5] = binding.label1k;
            bandLabels[6] = binding.label2k;
            bandLabels[7] = binding.label4k;
            bandLabels[8] = binding.label8k;
            bandLabels[9] = binding.label16k;

            seekBars = new VerticalSeekBar[bandCount];

            seekBars[0] = binding.EqSeekBar0;
            seekBars[1] = binding.EqSeekBar1;
            seekBars[2] = binding.EqSeekBar2;
            seekBars[3] = binding.EqSeekBar3;
            seekBars[4] = binding.EqSeekBar4;
            seekBars[5] = binding.EqSeekBar5;
            seekBars[6] = binding.EqSeekBar6;
            seekBars[7] = binding.EqSeekBar7;
            seekBars[8] = binding.EqSeekBar8;
            seekBars[9] = binding.EqSeekBar9;

            MediaHelper.animateBounce(binding.saveButton);

            // For each band i, the loop loads the stored level, sets the scale to 100 and fades
            // the bar in over one second. It then applies the on or off look and attaches the
            // change, press and release listeners bound to i.
            for (int i = 0; i < seekBars.length; i++) {
                // settings.sliderValues must hold at least ten entries, or this throws
                // ArrayIndexOutOfBoundsException at the first missing index.
                seekBars[i].setProgress(settings.sliderValues[i]);
                seekBars[i].setMaxValue(100);
                View fadeIn = seekBars[i];
                AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
                fadeInAnimation.setDuration(1000);
                fadeIn.startAnimation(fadeInAnimation);
                // Both the switch state and click-to-set follow the static
                // SettingsViewModel.eqSwitchOn, so click-to-set is enabled only while that flag is
                // true.
                binding.eqSwitch.setOn(SettingsViewModel.eqSwitchOn);
                seekBars[i].setClickToSetProgress(SettingsViewModel.eqSwitchOn);
                // Runs after both band arrays are fully filled, which updateBandColors needs
                // because it indexes both of them.
                updateBandColors(SettingsViewModel.eqSwitchOn, i);

                // The spinner, the switch and the save button are shared by all bands, so each
                // pass replaces the listener set on the previous pass. The instances from the last
                // pass, i = 9, are the ones left attached.
                binding.presetSpinner.setOnItemSelectedListener(
                        new PresetSpinnerListener(EqFragment.this));

                // A fresh EqState is built on each pass, but only the one given to the last
                // EqSwitchListener stays reachable through the switch.
                EqState state = new EqState();

                binding.eqSwitch.setOnToggledListener(
                        new EqSwitchListener(EqFragment.this, state));

                // Each of the three per-band listeners carries i, so each reports changes for its
                // own band only.
                seekBars[i].setOnProgressChangeListener(new BandChangeFunction(EqFragment.this, i));

                seekBars[i].setOnPressListener(new BandUpdateFunction(EqFragment.this, i));

                seekBars[i].setOnReleaseListener(new BandProgressFunction(EqFragment.this, i));

                binding.saveButton.setOnClickListener(new ActionClickListener(EqFragment.this, 0));

            }
            presetAdapter = new PresetAdapter(getActivity());

            // A preset whose first field is 1, named Custom, carrying the ten current slider
            // values from settings.sliderValues[0] to [9] in band order.
            EqPreset defaultPreset = new EqPreset(

                    1,
                    R.drawable.home_icon17_normal,
                    "Custom",
                    settings.sliderValues[0],
                    settings.sliderValues[1],
                    settings.sliderValues[2],
                    settings.sliderValues[3],
                    settings.sliderValues[4],
                    settings.sliderValues[5],
                    settings.sliderValues[6],
                    settings.sliderValues[7],
                    settings.sliderValues[8],
                    settings.sliderValues[9]

            );

            // Runs on every onCreateView, so the Custom preset is handed to the repository each
            // time the view is created.
            new PresetRepository.InsertPresetTask(presetRepository.presetDao).execute(defaultPreset);

            Context mContext = getActivity();

            ArrayList<EqPreset> eqPresetItems = new ArrayList<>();

            // Each array describes one built-in preset. Items 0 and 2 to 11 must parse as
            // integers, and item 1 is the display name. An array with fewer than twelve items, or
            // a non-numeric entry, throws in the loop below.
            String[] flatPresetName = mContext.getResources().getStringArray(R.array.Flat);
            String[] acousticPresetName = mContext.getResources().getStringArray(R.array.Acoustic);
            String[] classicPresetName = mContext.getResources().getStringArray(R.array.Classic);
            String[] dancePresetName = mContext.getResources().getStringArray(R.array.Dance);
            String[] dangPresetName = mContext.getResources().getStringArray(R.array.Dangdut);
            String[] deepPresetName = mContext.getResources().getStringArray(R.array.Deep);
            String[] electronicPresetName = mContext.getResources().getStringArray(R.array.Electronic);
            String[] hiphopPresetName = mContext.getResources().getStringArray(R.array.HipHop);
            String[] jazzPresetName = mContext.getResources().getStringArray(R.array.Jazz);
            String[] latinPresetName = mContext.getResources().getStringArray(R.array.Latin);
            String[] popPresetName = mContext.getResources().getStringArray(R.array.Pop);
            String[] rnbPresetName = mContext.getResources().getStringArray(R.array.RnB);
            String[] rockPresetName = mContext.getResources().getStringArray(R.array.Rock);

            // The order of these additions sets the preset order, and it must match presetIcons
            // entry for entry.
            ArrayList<String[]> presetKeys = new ArrayList<>();

            presetKeys.add(flatPresetName);
            presetKeys.add(acousticPresetName);
            presetKeys.add(classicPresetName);
            presetKeys.add(dancePresetName);
            presetKeys.add(dangPresetName);
            presetKeys.add(deepPresetName);
            presetKeys.add(electronicPresetName);
            presetKeys.add(hiphopPresetName);
            presetKeys.add(jazzPresetName);
            presetKeys.add(latinPresetName);
            presetKeys.add(popPresetName);
            presetKeys.add(rnbPresetName);
            presetKeys.add(rockPresetName);

            // Indexed with the same i as presetKeys, so it needs at least as many entries:
            // thirteen here.
            ArrayList<Integer> presetIcons = new ArrayList<>();

            presetIcons.add(R.drawable.home_icon9_flat);
            presetIcons.add(R.drawable.eq_ic_acoustic);
            presetIcons.add(R.drawable.home_icon7_classical);
            presetIcons.add(R.drawable.home_icon8_dance);
            presetIcons.add(R.drawable.home_icon12_hip_hop);
            presetIcons.add(R.drawable.eq_ic_deep);
            presetIcons.add(R.drawable.eq_ic_lectronic);
            presetIcons.add(R.drawable.home_icon12_hip_hop);
            presetIcons.add(R.drawable.home_icon13_jazz);
            presetIcons.add(R.drawable.eq_ic_latin);
            presetIcons.add(R.drawable.eq_ic_treble_boost);
            presetIcons.add(R.drawable.home_icon9_flat);
            presetIcons.add(R.drawable.home_icon15_rock);

            // Each pass turns one string array into an EqPreset. Item 0 becomes the first
            // constructor argument, item 1 the name, and items 2 to 11 the ten band values from 32
            // Hz up. For example, pass i = 0 reads the Flat array and pairs it with
            // presetIcons.get(0).
            for (int i = 0; i < presetKeys.size(); i++) {
                EqPreset preset = new EqPreset(
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(0)),
                        presetIcons.get(i),
                        Arrays.asList((String[]) presetKeys.get(i)).get(1),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(2)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(3)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(4)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(5)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(6)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(7)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(8)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(9)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(10)),
                        Integer.parseInt(Arrays.asList((String[]) presetKeys.get(i)).get(11))
                );
                eqPresetItems.add(preset);
            }

            // The built-ins are appended to the field, which is then handed whole to
            // InsertPresetsTask.
            presets.addAll(eqPresetItems);

            new PresetRepository.InsertPresetsTask(presetRepository.presetDao).execute(presets);

            binding.presetSpinner.setAdapter(presetAdapter);

            // Tied to the view's lifecycle, so this observer goes with the view.
            viewModel.state.observe(getViewLifecycleOwner(), new ObserverHandler(EqFragment.this, 0));
            return root;
        }
        // Reached only through a break, so id names the lookup that failed and becomes the
        // resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Switches band index between two looks. The active look uses the progress gradient colours
     * with a bold black label; the inactive look uses a gray-to-white bar with a plain gray label.
     * index must be 0 to 9, and both arrays must already be filled by onCreateView.
     */
    public final void updateBandColors(boolean enable, int index) {
        if (enable == true) {

            seekBars[index].setBarProgressStartColor(getResources().getColor(R.color.progressStar));
            seekBars[index].setBarProgressEndColor(getResources().getColor(R.color.progressEnd));
            bandLabels[index].setTextColor(getResources().getColor(R.color.black));
            bandLabels[index].setTypeface(Typeface.DEFAULT_BOLD);

        } else {
            seekBars[index].setBarProgressStartColor(getResources().getColor(R.color.gray));
            seekBars[index].setBarProgressEndColor(getResources().getColor(R.color.white));
            bandLabels[index].setTextColor(getResources().getColor(R.color.gray));
            bandLabels[index].setTypeface(Typeface.DEFAULT);

        }
    }

    /**
     * Writes the short frequency text for band i onto its label. The list follows the bandLabels
     * order, so i = 5 puts "1k" on the 1 kHz label. Any i outside 0 to 9 throws
     * IndexOutOfBoundsException.
     */
    public static void setBandLabel(EqFragment eqFragment, int i) {
        ArrayList<String> frequencies = new ArrayList<>();

        frequencies.add("32"); //32Hz
        frequencies.add("64"); //64Hz
        frequencies.add("125"); //125Hz
        frequencies.add("250"); //250Hz
        frequencies.add("500"); //500Hz
        frequencies.add("1k"); //1kHz
        frequencies.add("2k"); //2kHz
        frequencies.add("4k"); //4kHz
        frequencies.add("8k"); //8kHz
        frequencies.add("16k"); //16kHz
        // The empty-string prefix only makes the argument a String expression for setText.
        eqFragment.bandLabels[i].setText("" + frequencies.get(i));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone. Any code that reaches binding after this sees
        // null until the next onCreateView assigns it again.
        binding = null;
    }

}
