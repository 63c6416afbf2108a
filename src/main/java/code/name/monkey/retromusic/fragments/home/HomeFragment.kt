/*
 * Wires the start screen's buttons: three open DetailListFragment through the nav controller with
 * a list type, shuffle plays every song, and the banner card opens the house ads screen. A banner
 * ad loads only when the app is not the pro version.
 */
package code.name.monkey.retromusic.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import ads.InterstitialHolder
import app.audio.MediaHelper
import app.home.HomeViews
import app.media.SongLoader
import app.prefs.PreferenceUtil
import app.ui.binding.HomeBinding
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.fragments.other.DetailListFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.audiosmaxs.musicplayerbass.R

/** The launcher's start screen. */
class HomeFragment : AbsMainActivityFragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = HomeViews(HomeBinding.bind(view))
        views.lastAddedButton.setOnClickListener { openDetailList(DetailListFragment.LAST_ADDED) }
        views.topPlayedButton.setOnClickListener { openDetailList(DetailListFragment.TOP_PLAYED) }
        views.historyButton.setOnClickListener { openDetailList(DetailListFragment.HISTORY) }
        views.shuffleButton.setOnClickListener {
            // All songs are loaded in the chosen sort order at the moment of the tap.
            MusicPlayerRemote.openAndShuffleQueue(SongLoader(requireContext()).getSongs(PreferenceUtil.sortOrder), true)
        }
        views.bannerCard.setOnClickListener {
            // setClassName with a context uses this app's package, so the named activity must live
            // in it.
            startActivity(Intent().setClassName(requireContext(), HOUSE_ADS_ACTIVITY))
        }
        if (!App.isProVersion()) {
            InterstitialHolder().loadBanner(requireActivity(), views.admobBanner)
        }
    }

    private fun openDetailList(type: Int) {
        val args = Bundle()
        // DetailListFragment reads this key and falls back to last added without it.
        args.putInt(DetailListFragment.EXTRA_TYPE, type)
        MediaHelper.findNavController(this).navigate(R.id.detailListFragment, args)
    }

    companion object {
        private const val HOUSE_ADS_ACTIVITY = "code.name.monkey.retromusic.audiosmaxs.component.houseads.ui.MainActivity"
    }
}
