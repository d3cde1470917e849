/*
 * Shows reward cards in a two-column grid and lets the user spend stored coins on one. A tap
 * reaches accept, which checks the connection through MainActivity, stores the card's price in
 * rewardCost and opens either a purchase dialog or a not-enough-coins dialog. Confirming either
 * dialog reaches onConfirmWithRating, which compares the coins with rewardCost again. Enough coins
 * are deducted; too few send the user back to MainGameFragment. Attaching switches the host to its
 * back state and detaching switches it to its logo state.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.model.RewardCard;
import com.project.first.giftcardsforxboxrita_56502.dialog.CustomDialogManager;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.callback.MainView;
import com.project.first.giftcardsforxboxrita_56502.view.callback.ValueConsumer;
import com.project.first.giftcardsforxboxrita_56502.view.activity.MainActivity;
import com.project.first.giftcardsforxboxrita_56502.view.adapter.RewardCardRecyclerViewAdapter;

public class RewardFragment extends Fragment implements CustomDialogManager.DialogActionListener, ValueConsumer<RewardCard> {

    private MainView activityCallbacks;

    @BindView(R.id.rewardsRecyclerView)
    RecyclerView rewardsRecyclerView;

    private CustomDialogManager dialogManager;
    /**
     * Price of the last tapped card; it is read when a dialog is confirmed, so accept must set it
     * first.
     */
    private int rewardCost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate (R.layout.fragment_reward, null);

        ButterKnife.bind (this, view);

        setupRecyclerView();

        dialogManager= new CustomDialogManager (getContext (), this);
        return view;

    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager =new GridLayoutManager (getContext (), 2);
        rewardsRecyclerView.setLayoutManager(layoutManager);

        RewardCardRecyclerViewAdapter adapter = new RewardCardRecyclerViewAdapter (this);
        rewardsRecyclerView.setAdapter (adapter);
    }

    @Override
    public void accept(RewardCard card) {

        // The host must be MainActivity; the cast throws otherwise.
        if (((MainActivity) requireActivity ()).isNetworkAvailable ()) {

            // the cost is remembered for the dialog callback in both branches
            if (Preferences.getCoinsEarned () >= (rewardCost = card.getPriceForLevel (card.getId ()))) {
                // The dialog shows the card's coin value for its level, while rewardCost holds its
                // price; for example, 500 coins against a price of 300 opens this dialog.
                dialogManager.showTwoButtonDialog (R.drawable.img_cards_tutorial, R.string.title_get_gift_cards,
                        R.string.msg_we_will_send, R.string.button_get_now, R.string.button_cancel, true, card.getCoinsForLevel (card.getId ())

                );

            } else if (Preferences.getCoinsEarned () < card.getPriceForLevel (card.getId ())) {
                // The comparison above failed here, so the coins are below the price.
                dialogManager.showPositiveDialog (R.drawable.group_10, R.string.title_not_enough, R.string.msg_not_enough, R.string.button_more_coins, -1, 1);
            }
        } else Toast.makeText (getContext (), R.string.no_internet_connection, Toast.LENGTH_SHORT).show ();
    }


    @Override
    public void onConfirm(AlertDialog dialog) {

    }

    @Override
    public void onCancel(AlertDialog dialog) {
         dialog.dismiss();

    }

    @Override
    public void onConfirmWithRating(AlertDialog dialog, int rating) {
        dialog.dismiss ();

        // Re-checking lets one confirmation path serve both dialogs: 500 coins with rewardCost 300
        // leaves 200, while 100 coins with rewardCost 300 falls to the else branch.
        if (Preferences.getCoinsEarned () >= rewardCost) {
            Preferences.setCoinsEarned (Preferences.getCoinsEarned () - rewardCost);
            activityCallbacks.refreshPoints ();

        } else {
            // Replaces this screen without adding a back stack entry, then returns the host to its
            // logo state.
            requireActivity ().getSupportFragmentManager ().beginTransaction ().replace (R.id.fragmentContainer, new MainGameFragment ()).commit ();
            activityCallbacks.showLogoState();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach (context);
        if (getActivity () instanceof MainView) {
            activityCallbacks =(MainView)  getActivity ();
        }
        // Puts the host into its back state while this fragment is attached; onDetach reverses it.
        activityCallbacks.showBackState();
    }

    @Override
    public void onDetach() {
        super.onDetach ();
        activityCallbacks.showLogoState ();
    }
}
