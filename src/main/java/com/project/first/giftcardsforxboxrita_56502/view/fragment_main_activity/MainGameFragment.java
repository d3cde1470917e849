/*
 * Runs the daily chest screen and a grid of action cards. Chest progress is kept in Preferences as
 * a current day (-1 after a reset, 8 when the opened chest is shown) and a last-claim timestamp.
 * openChest decides whether a claim is allowed and opens a dialog, onConfirmWithRating pays coins
 * and advances the day, and updateChestView redraws the nine sector images from that state. Card
 * taps arrive through accept and go either to the host's presenter or to another fragment. The
 * dialog manager is built in onViewCreated, so the chest handlers need the view to exist first.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.ads.AdNetwork;
import com.project.first.giftcardsforxboxrita_56502.model.ChestSector;
import com.project.first.giftcardsforxboxrita_56502.model.MainCardItem;
import com.project.first.giftcardsforxboxrita_56502.dialog.CustomDialogManager;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.callback.MainView;
import com.project.first.giftcardsforxboxrita_56502.view.callback.ValueConsumer;
import com.project.first.giftcardsforxboxrita_56502.view.activity.MainActivity;
import com.project.first.giftcardsforxboxrita_56502.view.adapter.MainGameCardRecyclerViewAdapter;

import java.util.List;

public class MainGameFragment extends Fragment implements CustomDialogManager.DialogActionListener, ValueConsumer<MainCardItem> {

    /**
     * Host activity seen as MainView, set in onAttach and left null when the host does not
     * implement it; presenter calls and point refreshes all go through it.
     */
    private MainView activityCallbacks;

    @BindView(R.id.imageViewChestOpened)
    ImageView imageViewChestOpened;

    @BindView(R.id.clChestContainer)
    ConstraintLayout clChestContainer;

    @BindView(R.id.textViewChestDailyBonus)
    TextView textViewChestDailyBonus;

    /**
     * The nine sector images in layout order, so index i lines up with entry i of
     * ChestSector.activeSectors() and closedSectors().
     */
    @BindViews({R.id.ivChestSector1, R.id.ivChestSector2, R.id.ivChestSector3, R.id.ivChestSector4, R.id.ivChestSector5, R.id.ivChestSector6, R.id.ivChestSector7, R.id.ivChestSector8, R.id.ivChestSector9})
    List<ImageView> imageViewList;

    @BindView(R.id.mainCardRecyclerView)
    RecyclerView mainCardRecyclerView;

    /**
     * Shared by both chest dialogs; confirming either one lands in onConfirmWithRating, which
     * tells them apart only by the stored day.
     */
    private CustomDialogManager dialogManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate (R.layout.fragment_main_game, null);

        // Fills the bound fields and wires the click handlers; setupRecyclerView needs
        // mainCardRecyclerView bound, so it must run after this.
        ButterKnife.bind (this, view);

        setupRecyclerView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach (context);
        if (getActivity () instanceof MainView) {
            activityCallbacks =(MainView)  getActivity ();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        dialogManager= new CustomDialogManager (getContext (), this);
    }

    @Override
    public void onResume() {
        super.onResume ();

        updateChestView();
        // Exit confirmation in MainActivity is on while this fragment is resumed and is switched
        // back off in onStop.
        MainActivity.exitConfirmEnabled =true;
    }

    @Override
    public void onStop() {
        super.onStop ();
        MainActivity.exitConfirmEnabled =false;
    }

    /**
     * Redraws the chest from the stored day. Day 8 hides the sector container and shows the opened
     * chest without touching sector images; otherwise each sector whose index is up to the day
     * gets its active image, e.g. day 2 sets sectors 0, 1 and 2 and leaves 3 to 8 as they were,
     * and day -1 sets none.
     */
    public void updateChestView(){

        List<ChestSector> list =ChestSector.activeSectors ();

        for (int i=0; i < imageViewList.size (); i++){

            if (Preferences.getCurrentDay () == 8) {
                clChestContainer.setVisibility (View.INVISIBLE);
                imageViewChestOpened.setVisibility (View.VISIBLE);
            }
            else if (Preferences.getCurrentDay () >= i){
                imageViewList.get (i).setImageResource (list.get (i).getImageRes ());
            }
        }
    }


    /**
     * Handles a tapped card by its action string: with a connection the offer and video actions go
     * to the presenter and an unmatched action does nothing, while without one only a toast is
     * shown.
     */
    @Override
    public void accept(MainCardItem item) {

        if (isNetworkAvailable ()) {

            switch (item.getAction ()) {

                case "FyberOffer":
                    activityCallbacks.getPresenter ().showFyberOffers ();
                    break;

                case "SuperSonic":
                    activityCallbacks.getPresenter ().showIronSourceOfferWall ();
                    break;

                case "AppLovin":
                    // The three video actions pass the same three networks, each listing the
                    // chosen one first.
                    activityCallbacks.getPresenter ().showAdsExcludingStartApp (true, new AdNetwork[]{AdNetwork.APPLOVIN, AdNetwork.ADCOLONY, AdNetwork.FYBER_VIDEO});
                    break;

                case "Adcolony":
                    activityCallbacks.getPresenter ().showAdsExcludingStartApp (true, new AdNetwork[]{AdNetwork.ADCOLONY, AdNetwork.APPLOVIN, AdNetwork.FYBER_VIDEO});
                    break;

                case "FyberVideo":
                    activityCallbacks.getPresenter ().showAdsExcludingStartApp (true, new AdNetwork[]{AdNetwork.FYBER_VIDEO, AdNetwork.APPLOVIN, AdNetwork.ADCOLONY});

                    break;

                case "MyOffers":
                    activityCallbacks.getPresenter ().showCardsWin ();
                    break;
            }

        } else
            Toast.makeText (getContext (), R.string.no_internet_connection, Toast.LENGTH_SHORT).show ();
        // This check sits outside the connection test, so the game screen opens with or without a
        // network; it is added to the back stack so Back returns here.
        if ((item.getAction ().equals ("gameScreen"))){
            requireActivity ().getSupportFragmentManager ().beginTransaction ().replace (R.id.fragmentContainer, new GameFragment ()).addToBackStack (null).commit ();
        }
    }

    private void setupRecyclerView() {
        // Three cards per row; the adapter reports taps back through accept.
        GridLayoutManager layoutManager = new GridLayoutManager (getContext (), 3);


        mainCardRecyclerView.setLayoutManager (layoutManager);

        MainGameCardRecyclerViewAdapter adapter = new MainGameCardRecyclerViewAdapter (this);
        mainCardRecyclerView.setAdapter (adapter);

    }

    /**
     * Tap on the chest container. A zero stamp means no claim has been recorded, so it is set to
     * now, which also keeps the two-day reset below from firing on that first tap.
     */
    @OnClick
    protected void openChest() {

        if (Preferences.getTimeDelay () == 0){
            Preferences.setTimeDelay (System.currentTimeMillis ());
        }

        // more than two days since the last claim: the chest starts over
        if ((Preferences.getTimeDelay () ) + 172800000L < System.currentTimeMillis ()){
            // Resetting to -1 also makes the daily-limit check below pass, so a lapsed chest can
            // be claimed at once, starting from sector 0.
            Preferences.setCurrentDay (-1);
            List<ChestSector> list = ChestSector.closedSectors ();

            for (int i = 0; i < imageViewList.size (); i++) {
                imageViewList.get (i).setImageResource (list.get (i).getImageRes ());
            }
        }

        // one claim per day
        if ((Preferences.getCurrentDay () != -1) && (Preferences.getTimeDelay () + 86400000L >= System.currentTimeMillis ()) ){
            // Reached only when a day is recorded and less than 86400000 ms have passed since the
            // stamp; a claim at 09:00 blocks taps until 09:00 the next day.
            Toast.makeText (requireActivity (), R.string.return_tomorrow, Toast.LENGTH_SHORT).show ();
        }else {
            // Shows the sector after the current day, e.g. day 2 shows activeSectors().get(3). The
            // coins, the day and the timestamp all change only in onConfirmWithRating.
            dialogManager.showPositiveDialog (R.drawable.img_coins_allert, R.string.title_daily_reward, R.string.msg_got_coins_8_parts,
                    R.string.btn_claim, ChestSector.activeSectors ().get (Preferences.getCurrentDay () + 1).getCoins (), 1);
        }

    }

    /**
     * Tap on the opened-chest image, which updateChestView shows at day 8 and showChestReward
     * shows before its dialog.
     */
    @OnClick
    protected void showOpenChest() {
        showChestReward ();
    }
    /**
     * Rewards button: swaps RewardFragment into the container and keeps this screen on the back
     * stack.
     */
    @OnClick
    protected void replaceFragment(){
        requireActivity ().getSupportFragmentManager ().beginTransaction ().replace (R.id.fragmentContainer, new RewardFragment ()).addToBackStack (null) .commit();
    }



    @Override
    public void onConfirm(AlertDialog dialog) {

    }

    /**
     * Confirmation of either chest dialog. A day of 8 or more means the opened chest was just
     * claimed: it pays 100 and the chest restarts at -1 with closed images. Any other day pays the
     * next sector, advances by one and restamps the claim time.
     */
    @Override
    public void onConfirmWithRating(AlertDialog dialog, int rating) {
        dialog.dismiss();

        // Ads are requested on every confirmation, before either branch pays out.
        activityCallbacks.getPresenter ().showAds(true, new AdNetwork[]{AdNetwork.START_APP, AdNetwork.APPLOVIN, AdNetwork.FYBER_VIDEO, AdNetwork.ADCOLONY});
        // Confirming at day 7 goes to the else branch and stores day 8, so the opened chest
        // appears; only a later confirmation of the final reward reaches this branch.
        if (Preferences.getCurrentDay () >= 8) {
            Preferences.setCoinsEarned(Preferences.getCoinsEarned() + 100);
            activityCallbacks.refreshPoints();
            Preferences.setCurrentDay (-1);
            List<ChestSector> list = ChestSector.closedSectors ();

            for (int i = 0; i < imageViewList.size (); i++) {
                imageViewList.get (i).setImageResource (list.get (i).getImageRes ());

            }
            // Undoes the day-8 view: hides the opened chest and shows the sector container again.
            imageViewChestOpened.setVisibility(View.INVISIBLE);
            clChestContainer.setVisibility(View.VISIBLE);

        } else {

            // The sector is read at day + 1 before the next line bumps the day; swapping the two
            // lines would pay the sector after. Example: day 2 pays activeSectors().get(3), stores
            // day 3 and redraws sectors 0 to 3.
            Preferences.setCoinsEarned(Preferences.getCoinsEarned() + ChestSector.activeSectors().get(Preferences.getCurrentDay() + 1).getCoins() );
            Preferences.setCurrentDay (Preferences.getCurrentDay () + 1);
            // The new stamp restarts both the one-day wait and the two-day reset window checked in
            // openChest.
            Preferences.setTimeDelay (System.currentTimeMillis ());
            updateChestView ();
            activityCallbacks.refreshPoints ();

        }
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();

    }
    /**
     * Final reward after day 8: a flat 100 coins. They are paid, and the chest reset to day -1,
     * only when this dialog is confirmed.
     */
    public void showChestReward() {

        // The views are swapped before the dialog opens, and cancelling only dismisses it, so the
        // opened chest stays shown until a confirmation restores the container.
        clChestContainer.setVisibility(View.GONE);
        imageViewChestOpened.setVisibility(View.VISIBLE);
        // -1 is passed where openChest passes a sector's coin count.
        dialogManager.showPositiveDialog (R.drawable.img_coins_allert, R.string.title_daily_reward, R.string.msg_got_coins_9_part, R.string.btn_claim,
                -1, 1);
    }


    /**
     * True only when a ConnectivityManager is available and its active network reports connected;
     * no manager or no active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) requireActivity ().getSystemService (Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = null;
        if (cm != null) {
            ni = cm.getActiveNetworkInfo ();
        }
        if (ni != null && ni.isConnected())
            return true;
        else
            return false;

    }
}
