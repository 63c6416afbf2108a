package code.name.monkey.retromusic.views.insets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings2.InitialPadding;
import app.settings2.SettingsListener;

/** A RecyclerView whose bottom padding grows by the system bars, so its last rows stay above them. */
public class InsetsRecyclerView extends RecyclerView {

    public InsetsRecyclerView(Context context) {
        this(context, null);
    }

    public InsetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new SettingsListener(new InitialPadding(getPaddingBottom())));
    }
}
