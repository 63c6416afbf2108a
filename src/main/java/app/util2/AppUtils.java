/*
 * Static helpers shared across the app: theme colour lookup, accent tinting for Material and
 * platform widgets, in-app purchase signature checks, coroutine start-up helpers, Bundle reads and
 * writes, and regex-based ad unit lookup in a JSON config. Most tint methods return early when the
 * system theme preference is on. Otherwise they read the accent colour and pick a readable
 * foreground from its Rec. 601 luma, which gives a darkness value from 0 to 1 compared against
 * 0.4. The class holds no instance state. The colour getters go through getThemeAttrColor or
 * getThemeAttrColorOrDefault, and findEffectiveAdUnitId relies on hasRegexMatch for its pattern
 * tests.
 */
package app.util2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdFlag;
import app.ads.AdFlags;
import app.ads.TaskExecutor;
import app.adsclient.ClientConfig;
import app.adservices.AdServices;
import app.audio.MediaHelper;
import app.audio.ValueMapper;
import app.cast.ViewHelper;
import app.color.TextColors;
import app.coroutines.DispatchedTask;
import app.coroutines.LazyTask;
import app.coroutines.StandaloneTask;
import app.graphics.ColorMixer;
import app.theme.ThemeColors;
import app.ui.ThemePreferences;
import app.view.ViewCallback;

public class AppUtils implements ConfigProvider, ValueMapper, ViewCallback, ViewHelper {
    /**
     * Attribute id sets. A TypedArray obtained with one of them is indexed in the order listed, so
     * reordering an entry shifts every index read against that set.
     */
    public static final int[] GRID_LAYOUT_ATTRS = {
            R.attr.alignmentMode, R.attr.columnCount, R.attr.columnOrderPreserved,
            R.attr.orientation, R.attr.rowCount, R.attr.rowOrderPreserved,
            R.attr.useDefaultMargins
    };
    public static final int[] LAYOUT_ATTRS = {
            android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop, android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom, R.attr.layout_column,
            R.attr.layout_columnSpan, R.attr.layout_columnWeight, R.attr.layout_gravity,
            R.attr.layout_row, R.attr.layout_rowSpan, R.attr.layout_rowWeight
    };
    public static final int[] TOGGLE_ATTRS = {
            android.R.attr.enabled, android.R.attr.textSize,R.attr.colorBorder,
            R.attr.colorDisabled, R.attr.colorOff, R.attr.colorOn,
            R.attr.on, R.attr.textOff, R.attr.textOn
    };
    public static final TaskExecutor DEFAULT_EXECUTOR = new TaskExecutor(1);
    /**
     * AppUtils has no instance fields, so this instance and the other two behave identically and
     * differ only as separate object identities.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    public static final AppUtils SECONDARY_INSTANCE = new AppUtils();

    /**
     * Falls back to white when the theme does not define colorSurface.
     */
    public static final int getSurfaceColor(Context context) {
        return getThemeAttrColorOrDefault(context, R.attr.colorSurface, Color.WHITE);
    }

    public static final AppUtils TERTIARY_INSTANCE = new AppUtils();

    /**
     * Resolves one attribute against the theme of the fragment's context. requireContext throws if
     * the fragment is not attached, so call this only while it is attached.
     */
    public static final int getThemeAttrColor(Fragment fragment, int attr, int defaultColor) {
        Context context = fragment.requireContext();
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        // BLACK survives only when getColor throws, for example when the attribute resolves to a
        // value that cannot be read as a colour. An attribute the theme leaves unset yields
        // defaultColor instead.
        int color = Color.BLACK;
        try {
            color = array.getColor(0, defaultColor);
        } catch (Exception e) {}
        // The TypedArray goes back to its pool here and must not be read after this line.
        array.recycle();
        return color;
    }

    /**
     * Same lookup as getThemeAttrColor, but takes a Context directly, so it can run outside a
     * fragment.
     */
    public static final int getThemeAttrColorOrDefault(Context context, int attr, int defaultColor) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int color = Color.BLACK;
        try {
            color = array.getColor(0, defaultColor);
        } catch (Exception e) {}
        array.recycle();
        return color;
    }

    public static final int getFragmentSurfaceColor(Fragment fragment) {
        return getThemeAttrColor(fragment, R.attr.colorSurface, Color.WHITE);
    }
    public static final int getFragmentPrimaryTextColor(Fragment fragment) {
        // A fallback of 0 is fully transparent black, so callers get an invisible colour when the
        // theme lacks the attribute.
        return getThemeAttrColor(fragment, android.R.attr.textColorPrimary, 0);
    }


    @Override
    public void onViewBound(View view) {
    }

    @Override
    public void onReset() {

    }

    @Override
    public int passThrough(int resId) {
        return resId;
    }
    public static final int getFragmentSecondaryTextColor(Fragment fragment) {
        return getThemeAttrColor(fragment, android.R.attr.textColorSecondary, 0);
    }

    /**
     * Returns true only for a valid SHA1withRSA signature over signedData, or for one of the
     * listed test product ids when any input is empty. Key decoding problems are thrown, while
     * failures during verification return false.
     */
    public static boolean verifyPurchaseSignature(String productId, String base64PublicKey,
                                                  String signedData, String signature) {
        // If any of the three strings is empty or null, verification is skipped entirely.
        // productId is only read on this path, so a null productId throws NullPointerException
        // here.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {

            // Check if this is a test product
            if (productId.equals("android.test.purchased") ||
                    productId.equals("android.test.canceled") ||
                    productId.equals("android.test.refunded") ||
                    productId.equals("android.test.item_unavailable")) {
                return true;
            }

            Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key = null;
        try {
            // Unlike the verification step below, problems decoding or building the key propagate
            // to the caller. An invalid key spec is rethrown as IllegalArgumentException, and a
            // missing RSA provider as RuntimeException.
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            key = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        } catch (IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            throw e;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, so the signed payload must encode to the
            // same bytes it was signed with.
            sig.update(signedData.getBytes());

            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            if (!sig.verify(signatureBytes)) {
                Log.e("IABUtil/Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
        } catch (IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
        }
        // Reached only when one of the caught exceptions was logged, so every verification-stage
        // failure becomes false.
        return false;
    }


    /**
     * Runs block under the calling frame's context merged with context. It returns either the
     * block's result or the coroutine suspension marker, choosing the cheapest path that keeps the
     * requested dispatcher.
     */
    public static final Object runInContext(CoroutineContext context, Function2 block, Continuation frame) {
        // First, merge the contexts
        CoroutineContext baseContext = frame.getContext();
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(baseContext, context);

        // Fail fast if the job is no longer active
        Job job = newContext.get(Job.Key);
        if (job != null) {
            JobKt.ensureActive(job);
        }

        // Same context: run the block directly in this frame
        if (newContext == baseContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine<>(newContext, frame);
            return UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        }

        // Same dispatcher: run undispatched with the new thread context installed
        if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key),
                baseContext.get(ContinuationInterceptor.Key))) {
            UndispatchedCoroutine coroutine = new UndispatchedCoroutine<>(newContext, frame);
            // Installs the thread-local elements of newContext for the undispatched run. The
            // finally restores the previous values even if the block throws or suspends.
            Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);
            try {
                return UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
            } finally {
                ThreadContextKt.restoreThreadContext(newContext, oldValue);
            }
        }

        // Different dispatcher: dispatch the block and return its result or the suspension marker
        DispatchedTask blocking = new DispatchedTask<>(newContext, frame);
        MediaHelper.startCancellable(block, blocking, blocking);
        return blocking.awaitResult();
    }

    // Bit 0 of defaults selects the empty context; with no start mode given, either value of bit 1
    // takes the default one.
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start;
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = CoroutineStart.DEFAULT;
        }
        // Merges the scope's own context with the given one. With bit 0 set, only the scope's
        // context remains.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneTask coroutine;
        if (start.isLazy()) {
            coroutine = new LazyTask(newContext, block);
        } else {
            coroutine = new StandaloneTask(newContext, true);
        }
        // Starts the block in the chosen mode. The coroutine object itself is returned as the Job,
        // so callers can cancel or join it.
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Tints the box stroke and resting hint with the accent colour. The hint colour is a
     * single-colour state list, so it is the same in every state.
     */
    public static final void applyTextInputLayoutAccent(TextInputLayout layout) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        int accentColor = ThemeColors.Companion.accentColor(layout.getContext());
        ColorStateList colorStateList = ColorStateList.valueOf(accentColor);
        layout.setBoxStrokeColor(accentColor);
        layout.setDefaultHintTextColor(colorStateList);
        layout.setHintAnimationEnabled(true);
    }

    /**
     * Performs exactly the same steps as applyTextInputLayoutAccent, so the two methods can be
     * used interchangeably.
     */
    public static final void applyTextInputLayoutTint(TextInputLayout layout) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        int accentColor = ThemeColors.Companion.accentColor(layout.getContext());
        ColorStateList colorStateList = ColorStateList.valueOf(accentColor);
        layout.setBoxStrokeColor(accentColor);
        layout.setDefaultHintTextColor(colorStateList);
        layout.setHintAnimationEnabled(true);
    }

    public static final void applyButtonAccent(MaterialButton button) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        applyButtonColor(button, ThemeColors.Companion.accentColor(button.getContext()));
    }

    public static final void applyExtendedFabTint(ExtendedFloatingActionButton button) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        int color = ThemeColors.Companion.accentColor(button.getContext());
        // The second argument is true when the accent is light. For example, white gives darkness
        // 1 − 255/255 = 0, which is below 0.4, so true; pure red 0xFFFF0000 gives 1 − 0.299 =
        // 0.701, so false.
        int textColor = TextColors.primaryTextColor(button.getContext(),
                1 - (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255 < 0.4);
        ColorStateList colorState = ColorStateList.valueOf(color);
        ColorStateList textState = ColorStateList.valueOf(textColor);
        button.setBackgroundTintList(colorState);
        button.setTextColor(textState);
        button.setIconTint(textState);
    }

    public static final void applyFabTint(FloatingActionButton button) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        // Uses the same luma test as applyExtendedFabTint, but applies the result to the icon
        // image rather than to text.
        int color = ThemeColors.Companion.accentColor(button.getContext());
        int iconColor = TextColors.primaryTextColor(button.getContext(),
                1 - (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255 < 0.4);
        button.setBackgroundTintList(ColorStateList.valueOf(color));
        button.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    /**
     * Suited to outlined buttons: icon, stroke, text and ripple all take the accent colour, and
     * the background is left alone.
     */
    public static final void applyButtonStrokeTint(MaterialButton button) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        int color = ThemeColors.Companion.accentColor(button.getContext());
        ColorStateList colorStateList = ColorStateList.valueOf(color);

        button.setIconTint(colorStateList);
        button.setStrokeColor(colorStateList);
        button.setTextColor(colorStateList);
        button.setRippleColor(colorStateList);
    }

    public static final void applyButtonTextTint(Button button) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        button.setTextColor(getAccentColor(button.getContext()));
    }

    public static final void applyCheckBoxTint(CheckBox checkBox) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        int color = ThemeColors.Companion.accentColor(checkBox.getContext());
        checkBox.setButtonTintList(ColorStateList.valueOf(color));
    }

    /**
     * Has no system-theme check. Thumb, progress and track background all get the one colour, so
     * the track's filled and empty parts look the same.
     */
    public static final void applySeekBarTint(SeekBar seekBar, int color) {
        seekBar.setThumbTintList(ColorStateList.valueOf(color));
        seekBar.setProgressTintList(ColorStateList.valueOf(color));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Has no system-theme check, so callers apply the colour unconditionally. Text and icon share
     * one foreground picked by the same luma test used for the floating action buttons.
     */
    public static final void applyButtonColor(MaterialButton button, int color) {
        ColorStateList bgState = ColorStateList.valueOf(color);
        int textColor = TextColors.primaryTextColor(button.getContext(),
                1 - (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255 < 0.4);
        ColorStateList textState = ColorStateList.valueOf(textColor);
        button.setBackgroundTintList(bgState);
        button.setTextColor(textState);
        button.setIconTint(textState);
    }
    /**
     * Same as applyButtonStrokeTint, but with a caller-supplied colour and no system-theme check.
     */
    public static final void applyButtonColorAll(MaterialButton button, int color) {
        ColorStateList colorState = ColorStateList.valueOf(color);
        button.setIconTint(colorState);
        button.setStrokeColor(colorState);
        button.setTextColor(colorState);
        button.setRippleColor(colorState);
    }

    public static final int getBlendedSurfaceColor(Context context) {
        int accentColor = getAccentColor(context);
        int surfaceColor = getSurfaceColor(context);

        // The darkness of the surface colour decides the blend ratio. A white surface gives 0, so
        // the ratio is 0.9; a black surface gives 1, so the ratio is 0.92.
        double darkness = 1 - (0.299 * Color.red(surfaceColor) + 0.587 * Color.green(surfaceColor) + 0.114 * Color.blue(surfaceColor)) / 255;
        return ColorMixer.blend(accentColor, surfaceColor, darkness < 0.4 ? 0.9f : 0.92f);
    }

    public static final void applyRippleAndBackground(MaterialButton button) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        Context context = button.getContext();
        int accentColor = getAccentColor(context);
        int surfaceColor = getSurfaceColor(context);

        // Darkness below 0.4 means a light surface
        double darkness = 1 - (0.299 * Color.red(surfaceColor) + 0.587 * Color.green(surfaceColor) + 0.114 * Color.blue(surfaceColor)) / 255;
        // On dark surfaces the ratio rises to 0.95, compared with 0.92 in getBlendedSurfaceColor,
        // so the two methods differ only there.
        float blendRatio = darkness < 0.4 ? 0.90f : 0.95f;

        int blended = ColorMixer.blend(accentColor, surfaceColor, blendRatio);

        button.setRippleColor(ColorStateList.valueOf(blended));
        button.setBackgroundColor(blended);
        // Text readability is judged on the blended background rather than on the raw accent,
        // since the blend is what the user sees behind the text.
        button.setTextColor(TextColors.primaryTextColor(button.getContext(),
                1 - (Color.blue(blended) * 0.114 + (Color.green(blended) * 0.587 + Color.red(blended) * 0.299)) / 255 < 0.4));

        // The icon keeps the raw accent rather than the blend, so it stands out against the tinted
        // background.
        int accentColor2 = getAccentColor(button.getContext());
        button.setIconTint(ColorStateList.valueOf(accentColor2));
    }



    public static final void applySliderTint(Slider slider) {
        if (ThemePreferences.INSTANCE.isSystemThemeEnabled()) return;

        Context context = slider.getContext();
        int accentColor = getAccentColor(context);

        slider.setThumbTintList(ColorStateList.valueOf(accentColor));
        slider.setTrackActiveTintList(ColorStateList.valueOf(accentColor));

        // 0.1 × 255 = 25.5, which truncates to 25 (0x19). The clamp keeps the result within one
        // byte.
        int transparency = (int) (Math.min(255, Math.max(0, 0.1f * 255)));
        // Replaces the accent's alpha byte with the transparency value. For example, an accent of
        // 0xFF2196F3 becomes 0x192196F3 for the inactive track.
        int inactiveColor = (transparency << 24) | (accentColor & 0x00FFFFFF);

        slider.setTrackInactiveTintList(ColorStateList.valueOf(inactiveColor));
    }



    public static final int getAccentColor(Context context) {
        return ThemeColors.Companion.accentColor(context);
    }
    /**
     * requireContext throws if the fragment is detached, so this getter shares that precondition.
     */
    public static final int getFragmentAccentColor(Fragment fragment) {
        return ThemeColors.Companion.accentColor(fragment.requireContext());
    }


    public static final int getControlNormalColor(Context context) {
        return getThemeAttrColorOrDefault(context, android.R.attr.colorControlNormal, 0);
    }


    public static final int getFragmentControlNormalColor(Fragment fragment) {
        return getThemeAttrColor(fragment, android.R.attr.colorControlNormal, 0);
    }



    public static final int getFooterColor(Context context) {
        return getThemeAttrColorOrDefault(context, R.attr.defaultFooterColor, 0);
    }
    /**
     * Despite its name, this returns whether the theme's resolved primary text colour is light, as
     * judged by ColorResolver.isLight.
     */
    public static final boolean hasPrimaryTextColor(Context context) {
        return ColorResolver.isLight(ColorResolver.resolveColor(ColorResolver.INSTANCE, context, null, android.R.attr.textColorPrimary, null, 10));
    }
    public static Date convertTimestampToDate(long timestamp) {
        // Shift seconds counted from 1904 to the Unix epoch.
        long adjustedTimestamp = timestamp + -2082844800L;
        // Date expects milliseconds, hence the ×1000. For example, an input of 2082844800 seconds
        // becomes 0 ms, which is the Unix epoch.
        return new Date(adjustedTimestamp * 1000L);
    }

    /**
     * Returns the library value as is, with no conversion or caching.
     */
    @Override
    public Object getValue() {
        FlagSource source = FlagSources.SOURCE;
        return com.google.android.gms.internal.measurement.t_2.w.zza().a();
    }

    /**
     * Maps specific codes one to one: 0→1, 1→2 and 1000→1001. Every other code, including negative
     * ones, maps to 0.
     */
    public static int mapResponseCode(int responseCode) {
        switch (responseCode) {
            case 0:
                return 1;

            case 1:
                return 2;

            case 1000:
                return 1001;

            default:
                return 0;
        }
    }

    /**
     * A missing or null entry yields defaultValue. A stored value of any subclass of clazz passes,
     * but an unrelated type throws; for example, an Integer requested as Long.class throws
     * IllegalStateException.
     */
    public static Object getBundleValue (Bundle eventParams, String key, Class clazz, Object defaultValue){
        Object value = eventParams.get(key);
        if (value == null) {
            return defaultValue;
        } else if (!clazz.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
        } else {
            return value;
        }

    }
    /**
     * Alternates characters, starting with the first string. For example, "ace" and "bd" give
     * "abcde", while "ab" and "cd" give "acbd".
     */
    public static String interleaveStrings(String firstString, String secondString) {
        // The first string may be at most one character longer than the second
        int length = firstString.length() - secondString.length();

        // A first string more than one character longer would leave unpaired characters. A second
        // string longer than the first would have its tail dropped by the loop, which only runs
        // over the first string.
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder result = new StringBuilder(firstString.length() + secondString.length());

        for (int i = 0; i < firstString.length(); i++) {
            result.append(firstString.charAt(i));
            if (secondString.length() > i) {
                result.append(secondString.charAt(i));
            }
        }

        return result.toString();
    }
    /**
     * Looks up the array stored under version and returns the effective_ad_unit_id of the first
     * item that matches. It returns "" for a null config, a missing version, no matching item, or
     * a matching item without the field.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String version) {
        if (config == null) {
            return "";
        }
        JSONArray itemsArray = config.optJSONArray(version);
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject item = itemsArray.optJSONObject(i);
                if (item != null) {
                    JSONArray includingPatterns = item.optJSONArray("including");
                    JSONArray excludingPatterns = item.optJSONArray("excluding");
                    // An item without "including" never matches, because hasRegexMatch treats a
                    // null array as no match. An item without "excluding" excludes nothing.
                    if (hasRegexMatch(includingPatterns, adUnitId) && !hasRegexMatch(excludingPatterns, adUnitId)) {
                        return item.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }
    /**
     * Returns true as soon as any pattern matches, and false for null inputs or when no pattern
     * matches. Patterns are compiled again on every call.
     */
    public static boolean hasRegexMatch(JSONArray patterns, String value) {
        if (patterns == null || value == null) {
            return false;
        }
        for (int i = 0; i < patterns.length(); i++) {
            String pattern = patterns.optString(i);
            try {
                Pattern regexPattern;

                AdFlag flag = AdFlags.CASE_INSENSITIVE_MATCHING;
                // The flag is read again for each pattern, so a change in configuration takes
                // effect within the same loop.
                if ((Boolean) ClientConfig.INSTANCE.flags.read(flag)) {
                    regexPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                } else {
                    regexPattern = Pattern.compile(pattern);
                }

                // lookingAt anchors the match at the start but not at the end. For example,
                // pattern "abc" matches "abcdef" but not "xabc".
                if (regexPattern.matcher(value).lookingAt()) {
                    return true;
                }

            } catch (PatternSyntaxException e) {
                // A malformed pattern is reported and skipped, so the patterns after it are still
                // tried.
                AdServices.INSTANCE.errorReporter.report(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
            }
        }
        return false;
    }
    /**
     * Always stores under the key "value". Double and Long keep their types, and anything else is
     * stored as its string form; for example, Integer 5 becomes "5". A null value throws
     * NullPointerException at toString.
     */
    public static void putValueInBundle(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

}
