/*
 * Sets up the custom action bar, seeds first-run preferences and creates the AdManager presenter.
 * It adds MainGameFragment only on a fresh start, because a restored state already brings its
 * fragments back. Fragments reach the activity through MainView to get the presenter, refresh the
 * coin text and switch the bar between back and logo. The presenter is told to check for a reward
 * on resume and to reset on pause. The coin text is re-read from Preferences when the offer or
 * video activity returns.
 */
package com.project.first.giftcardsforxboxrita_56502.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.ads.AdManager;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.callback.MainView;
import com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity.MainGameFragment;

/**
 * The launcher screen: hosts the fragments in fragmentContainer, starting with MainGameFragment,
 * and shows the coin balance and a back control or the logo in its action bar.
 */
public class MainActivity extends AppCompatActivity implements MainView {

    /**
     * True while MainGameFragment is showing; back then asks before leaving the app.
     */
    public static boolean exitConfirmEnabled;

    /**
     * Created in onCreate after super.onCreate, so fragments restored during that call get null
     * from getPresenter until onCreate has finished.
     */
    private AdManager presenter;

    private TextView textViewCoins;
    private View buttonBack;
    private View imageViewLogo;
    private boolean backState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The theme must provide an action bar: getSupportActionBar returns null otherwise, and
        // the next call would fail.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.layout_action_bar);
        View bar = actionBar.getCustomView();
        textViewCoins = bar.findViewById(R.id.textViewCoins);
        imageViewLogo = bar.findViewById(R.id.imageViewLogo);
        buttonBack = bar.findViewById(R.id.buttonBack);
        // The bar's back control goes through onBackPressed, so it also brings up the exit dialog
        // while exitConfirmEnabled is set.
        buttonBack.setOnClickListener(view -> onBackPressed());

        // The first start gives the card game its three lives and starts the rate-us wait.
        if (!Preferences.isLogin()) {
            Preferences.setLogin(true);
            Preferences.setLivesCount(3);
            Preferences.setRateUsTimerStartTime(System.currentTimeMillis());
        }

        presenter = new AdManager(this);
        refreshPoints();
        updateBar();

        // On recreation the fragment manager has already restored the fragments, and replacing
        // them here would lose the user's place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new MainGameFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkReward();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also runs whenever AdManager's own activities come to the front, since starting
        // them pauses this one.
        presenter.resetState();
    }

    /**
     * 8 and 888 are the request codes AdManager starts the offer and video activities with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes refresh whatever the resultCode is, so a cancelled offer still re-reads the
        // balance.
        if (requestCode == 8 || requestCode == 888) {
            refreshPoints();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is static, so it is shared by every MainActivity instance and outlives
        // recreation, but starts as false again in a new process.
        if (exitConfirmEnabled) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_exit)
                    .setPositiveButton(R.string.button_exit, (dialog, which) -> finish())
                    .setNegativeButton(R.string.button_cancel, null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public AdManager getPresenter() {
        return presenter;
    }

    @Override
    public void refreshPoints() {
        textViewCoins.setText(String.valueOf(Preferences.getCoinsEarned()));
    }

    @Override
    public void showBackState() {
        backState = true;
        updateBar();
    }

    @Override
    public void showLogoState() {
        backState = false;
        updateBar();
    }

    /**
     * Fragments restored by super.onCreate attach before the bar exists; onCreate applies their
     * state once it has made the bar.
     */
    private void updateBar() {
        if (buttonBack == null)
            return;
        // Back and logo are shown one at a time: backState picks which is visible, and the other
        // is GONE so it takes no space.
        buttonBack.setVisibility(backState ? View.VISIBLE : View.GONE);
        imageViewLogo.setVisibility(backState ? View.GONE : View.VISIBLE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and a null active network both lead to false.
        NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
        return ni != null && ni.isConnected();
    }
}
