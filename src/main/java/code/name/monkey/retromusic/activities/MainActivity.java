/*
 * Builds the main screen. After the theme is applied and the player service is bound, it inflates
 * the bottom-navigation layout, wraps its views in a BottomNavBinding and links the bar to the
 * navigation controller both ways. Tapping a tab navigates, and every change of destination,
 * including going back, checks the matching tab.
 */
package code.name.monkey.retromusic.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.audiosmaxs.musicplayerbass.R;

import app.ui.HostActivity;
import app.ui.binding.BottomNavBinding;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.views.BottomNavigationBarTinted;

/** The launcher: a navigation host over the bottom navigation bar (Home, Artists, Playlists, Settings) and the mini player. */
public class MainActivity extends HostActivity {

    public BottomNavBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicPlayerRemote.bindToService();
        // The findViewById calls below return null until this layout is set, so it must come
        // first.
        setContentView(R.layout.activity_bottom_nav);
        binding = new BottomNavBinding((CoordinatorLayout) findViewById(R.id.mainContent),
                (BottomNavigationBarTinted) findViewById(R.id.navigationView),
                (FrameLayout) findViewById(R.id.fragment_container),
                (FrameLayout) findViewById(R.id.mini_player_container));
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NavController navController = navHostFragment.getNavController();
        BottomNavigationBarTinted navigationBar = (BottomNavigationBarTinted) binding.navigationBar;
        // Each bottom item's id is its destination's id; a tab replaces whatever was opened above the start screen.
        navigationBar.setOnItemSelectedListener(item -> {
            // launchSingleTop stops a second copy of a tab that is already on top. popUpTo clears
            // back to the start screen and is inclusive only for the start tab. From Artists,
            // tapping Playlists leaves Home then Playlists on the stack. Tapping Home pops Home as
            // well and creates it anew, so only one Home remains.
            NavOptions options = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.getGraph().getStartDestination(), item.getItemId() == navController.getGraph().getStartDestination())
                    .build();
            navController.navigate(item.getItemId(), null, options);
            // Returning true marks the tapped item as selected.
            return true;
        });
        // The bar marks the tab of the screen shown, also when back returns to it.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            MenuItem item = navigationBar.getMenu().findItem(destination.getId());
            // A destination with no tab gives null and leaves the previous tab checked.
            if (item != null) item.setChecked(true);
        });
    }

    /** Goes back as the system back key would. */
    public void navigateBack() {
        // Runs any registered back callbacks first, and otherwise the activity's default back
        // handling.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
