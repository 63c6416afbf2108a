/*
 * Deferred task that applies a swatch's color int to the color picker in a fragment's view
 * binding, using the fragment's activity for the update.
 */
package app.ui.color;

import code.name.monkey.retromusic.fragments.player.color.ColorFragment;

import app.palette.ColorSwatch;

import app.ui.binding.FragmentColorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ColorApplyRunnable implements Runnable {
    public final ColorFragment fragment;
    public final ColorSwatch color;

    @Override
    public final void run() {
        ColorFragment fragment = this.fragment;
        ColorSwatch color = this.color;
        int i = ColorFragment.classInit;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(color, "$color");
        FragmentColorBinding binding = fragment.binding;
        // The binding must exist when the task runs. If it is null, this throws, and
        // requireActivity also throws if the fragment is no longer attached.
        Intrinsics.checkNotNull(binding);
        app.util.ViewColors.applyColor(binding.colorPicker, color.colorInt, fragment.requireActivity());
    }

    public ColorApplyRunnable(ColorFragment fragment, ColorSwatch color) {
        this.fragment = fragment;
        this.color = color;
    }
}
