/*
 * Runs a card game screen with a three-column card grid, a row of three life icons, and an mm:ss
 * countdown that takes the icons' place once lives run out. Each card reveal rolls a coin reward.
 * The life count, timer start time, remaining time and rating choices all live in Preferences, so
 * the screen can be left and reopened. onResume rebuilds the timer state from those values, and
 * startCountdown ticks it down once a second on the Handler. Each dialog confirmation that reaches
 * onConfirmWithRating, except the one marked 7, spends a life. At zero lives a limit dialog
 * appears, and its buttons can lead on to a rate-us dialog and then to the store page.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.ads.AdNetwork;
import com.project.first.giftcardsforxboxrita_56502.dialog.CustomDialogManager;
import com.project.first.giftcardsforxboxrita_56502.lottery.WeightedRoll;
import com.project.first.giftcardsforxboxrita_56502.notification.AlarmScheduler;
import com.project.first.giftcardsforxboxrita_56502.notification.PushType;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.callback.HandlerConsumer;
import com.project.first.giftcardsforxboxrita_56502.view.callback.MainView;
import com.project.first.giftcardsforxboxrita_56502.view.callback.TextViewConsumer;
import com.project.first.giftcardsforxboxrita_56502.view.adapter.GameCardRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Acts as the listener for its own one- and two-button dialogs, as the TextViewConsumer handed to
 * the card adapter, and as the HandlerConsumer called when a countdown ends.
 */
public class GameFragment extends Fragment implements CustomDialogManager.DialogActionListener,
        CustomDialogManager.DualButtonListener, TextViewConsumer, HandlerConsumer {
    /**
     * Set in onAttach only when the activity implements MainView; used for ads, the points display
     * and switching the header state.
     */
    private MainView hostActivity;
    private GameCardRecyclerViewAdapter cardAdapter;
    private WeightedRoll coinRandomizer;
    private CustomDialogManager dialogManager;
    /**
     * Holds the live remainder of the running countdown in memory only; the stored back timer
     * changes only in onResume and refreshLifeIcons.
     */
    private long remainingMillis;
    /**
     * Created anew with each view and shared by the countdown loop and accept(Handler), so
     * clearing it stops any pending tick.
     */
    private Handler handler;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    @BindView(R.id.imageViewLifeFst)
    ImageView imageViewLifeFst;
    @BindView(R.id.imageViewLifeSnd)
    ImageView imageViewLifeSnd;
    @BindView(R.id.imageViewLifeThird)
    ImageView imageViewLifeThird;
    @BindView(R.id.textViewTimerFst)
    TextView textViewTimerFst;
    @BindView(R.id.textViewTimerSnd)
    TextView textViewTimerSnd;
    @BindView(R.id.textViewColon)
    TextView textViewColon;
    @BindView(R.id.textViewTimerThird)
    TextView textViewTimerThird;
    @BindView(R.id.textViewTimerForth)
    TextView textViewTimerForth;
    @BindView(R.id.lifeContainer)
    LinearLayout lifeContainer;
    @BindView(R.id.timerContainer)
    LinearLayout timerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must fill the @BindView fields before setupRecycler and setTimerVisible run,
        // because both touch those views.
        View rootView = inflater.inflate(R.layout.fragment_game, null);
        ButterKnife.bind(this, rootView);

        setupRecycler();
        setTimerVisible(false);

        handler = new Handler();
        dialogManager = new CustomDialogManager(getContext(), this);
        coinRandomizer = new WeightedRoll();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clamps a negative count to zero so refreshLifeIcons, which matches only 0 to 3, still
        // draws the empty state.
        if (Preferences.getLivesCount() <= 0) {
            Preferences.setLivesCount(0);
            Preferences.setHaveLive(false);
        }

        // Example: the stored start is T, the back timer is 1800000, and the screen resumes at
        // T+600000. The back timer becomes 1200000 and the countdown restarts at 20:00, with
        // startCountdown moving the start to now. After three full lives the start is 0, so this
        // test fails.
        if(System.currentTimeMillis() - Preferences.getOnTimerStartTime() < 1800000){
            setTimerVisible(true);
            lifeContainer.setVisibility(View.INVISIBLE);
            Preferences.setBackTimer(Preferences.getBackTimer() - (System.currentTimeMillis() - Preferences.getOnTimerStartTime()));

            startCountdown(this, Preferences.getBackTimer());
        } else if(Preferences.isTimerStarted() && System.currentTimeMillis() - Preferences.getOnTimerStartTime() > 15 * 1000){ //setted for 15 seconds
            Preferences.setTimerStarted(false);
            Preferences.setLivesCount(3);
            Preferences.setHaveLive(true);
            setTimerVisible(false);
            lifeContainer.setVisibility(View.VISIBLE);
        }

        refreshLifeIcons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MainView)
            hostActivity = (MainView) getActivity();

        // Marks the game as in focus and switches the host to its back-button state; onDetach
        // undoes both.
        Preferences.setGameOnFocus(true);
        hostActivity.showBackState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending ticks so the loop stops while the screen is stopped; onResume restarts it
        // from the stored times.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Preferences.setGameOnFocus(false);
        hostActivity.showLogoState();
    }

    private void setupRecycler() {
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        cardRecyclerView.setLayoutManager(manager);

        cardAdapter = new GameCardRecyclerViewAdapter(this);
        cardRecyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void accept(TextView coinTextView) {
        // The card's own text view shows the rolled amount, and the same amount goes into the
        // dialog and into the running coin total.
        int reward = coinRandomizer.roll();
        coinTextView.setText(String.valueOf(reward));
        dialogManager.showPositiveDialog(R.drawable.img_coins_allert,
                R.string.title_win,
                R.string.msg_you_won,
                R.string.button_ok,
                reward, 1);
        Preferences.setCoinsEarned(Preferences.getCoinsEarned() + reward);
    }

    @Override
    public void onConfirmWithRating(AlertDialog dialog, int which) {
        dialog.dismiss();
        // 7 marks the low-rating dialog; closing it costs no life
        if (which != 7) {
            // Shows an ad from the listed networks, refreshes the host's points and takes one life
            // from the stored count.
            hostActivity.getPresenter().showAds(
                    false,
                    new AdNetwork[]{AdNetwork.START_APP, AdNetwork.APPLOVIN, AdNetwork.FYBER_VIDEO, AdNetwork.ADCOLONY}
            );
            hostActivity.refreshPoints();

            Preferences.setLivesCount(Preferences.getLivesCount() - 1);

            if (Preferences.getLivesCount() <= 0) {
                Preferences.setLivesCount(0);
                Preferences.setHaveLive(false);

                // Redraws the cards after the stored have-life flag turns false.
                cardAdapter.notifyDataSetChanged();
                // Starts from the stored back timer, which is 1800000 after a full-lives refresh,
                // so 30:00.
                startCountdown(this, Preferences.getBackTimer());
                AlarmScheduler.scheduleNotification(requireContext(), PushType.GAME_PUSH);

                // Built with this fragment as listener, so its two buttons come back as onConfirm
                // and onCancel.
                new CustomDialogManager(getContext(), this)
                        .showTwoButtonDialog(R.drawable.img_limit_alert,
                                R.string.title_limit,
                                R.string.msg_game_limit,
                                R.string.button_more_coins,
                                R.string.button_ok,
                                false,
                                -1);
            }

            refreshLifeIcons();
        }
    }

    @Override
    public void onConfirm(AlertDialog dialog) {
        dialog.dismiss();

        // Leaves the game by swapping in MainGameFragment, which in turn runs onDetach here.
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, new MainGameFragment())
                .commit();
        hostActivity.showLogoState();

        // Shows rate-us at most once per call. If the user never answered, it waits a day from the
        // rate timer start; after "later", it waits the longer span in the next check. The two
        // checks exclude each other on the later flag.
        if (!Preferences.isRateNowClicked() && !Preferences.isRateLaterClicked()
                && System.currentTimeMillis() - Preferences.getRateUsTimerStartTime() >= 86400000) {
            new CustomDialogManager(getContext(), this)
                    .showRatingDialog(R.drawable.img_limit_alert,
                            R.string.title_rate_us,
                            R.string.msg_rate,
                            R.string.button_rate_now,
                            R.string.button_later,
                            this);
        }

        if (!Preferences.isRateNowClicked() && Preferences.isRateLaterClicked()
                && System.currentTimeMillis() - Preferences.getRateUsTimerStartTime() >= 604800000) { //604800000 will represent 7 days in milliseconds
            new CustomDialogManager(getContext(), this)
                    .showRatingDialog(R.drawable.img_limit_alert,
                            R.string.title_rate_us,
                            R.string.msg_rate,
                            R.string.button_rate_now,
                            R.string.button_later,
                            this);
        }
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
        // Runs the same rate-us checks as onConfirm but stays on the game screen.
        if (!Preferences.isRateNowClicked() && !Preferences.isRateLaterClicked()
                && System.currentTimeMillis() - Preferences.getRateUsTimerStartTime() >= 86400000) {
            new CustomDialogManager(getContext(), this)
                    .showRatingDialog(R.drawable.img_limit_alert,
                            R.string.title_rate_us,
                            R.string.msg_rate,
                            R.string.button_rate_now,
                            R.string.button_later,
                            this);
        }

        if (!Preferences.isRateNowClicked() && Preferences.isRateLaterClicked()
                && System.currentTimeMillis() - Preferences.getRateUsTimerStartTime() >= 604800000) { //604800000 will represent 7 days in milliseconds
            new CustomDialogManager(getContext(), this)
                    .showRatingDialog(R.drawable.img_limit_alert,
                            R.string.title_rate_us,
                            R.string.msg_rate,
                            R.string.button_rate_now,
                            R.string.button_later,
                            this);
        }
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        dialog.dismiss();
        // Marked before the branch, so neither rate-us check fires again whatever rating was
        // given.
        Preferences.setRateNowClicked(true);

        // A rating of 3 or less shows a sorry dialog tagged 7, whose confirmation costs no life; a
        // higher rating opens the store page.
        if (Preferences.getRating() <= 3.0f)
            new CustomDialogManager(getContext(), this)
                    .showPositiveDialog(
                            R.drawable.img_rocket_alert_balance,
                            R.string.title_sorry,
                            R.string.msg_sorry,
                            R.string.button_close,
                            -1, 7);
        else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Opens the page in its own task and keeps it off the back stack.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Falls back to a plain view intent without the extra flags; when no app can show
                // the page either, nothing opens.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    @Override
    public void onNegative(AlertDialog dialog) {
        dialog.dismiss();
        Preferences.setRateLaterClicked(true);
        // Restarts the clock that the seven-day rate-us check measures from.
        Preferences.setRateUsTimerStartTime(System.currentTimeMillis());
    }

    public void refreshLifeIcons() {
        // Counts outside 0 to 3 leave the icons untouched.
        if (Preferences.getLivesCount() == 3) {
            imageViewLifeFst.setImageResource(R.drawable.img_life);
            imageViewLifeSnd.setImageResource(R.drawable.img_life);
            imageViewLifeThird.setImageResource(R.drawable.img_life);
            // With full lives the digits blank out, the back timer resets to a full 1800000, and
            // the start becomes 0, so onResume's under-30-minutes test fails.
            setTimerText(textViewTimerFst, textViewTimerSnd, textViewTimerThird, textViewTimerForth, "  :  ");
            Preferences.setBackTimer(1800000L);
            Preferences.setOnTimerStartTime(0L);

        } else if (Preferences.getLivesCount() == 2) {
            imageViewLifeFst.setImageResource(R.drawable.img_life);
            imageViewLifeSnd.setImageResource(R.drawable.img_life);
            imageViewLifeThird.setImageResource(R.drawable.img_life_disable);
        } else if (Preferences.getLivesCount() == 1) {
            imageViewLifeFst.setImageResource(R.drawable.img_life);
            imageViewLifeSnd.setImageResource(R.drawable.img_life_disable);
            imageViewLifeThird.setImageResource(R.drawable.img_life_disable);
        } else if (Preferences.getLivesCount() == 0) {
            imageViewLifeFst.setImageResource(R.drawable.img_life_disable);
            imageViewLifeSnd.setImageResource(R.drawable.img_life_disable);
            imageViewLifeThird.setImageResource(R.drawable.img_life_disable);
        }
    }

    /**
     * Every call replaces any running loop and stores now as the start, so onResume's next elapsed
     * check measures from this point.
     */
    public void startCountdown(final HandlerConsumer consumer, long millis) {
        // A resume after a pause without a stop finds the last loop still ticking: drop it, so
        // only one loop takes time off.
        handler.removeCallbacksAndMessages(null);
        Preferences.setTimerStarted(true);
        Preferences.setOnTimerStartTime(System.currentTimeMillis());
        remainingMillis = millis;

        setTimerVisible(true);
        lifeContainer.setVisibility(View.INVISIBLE);
        
        // UTC makes a duration read as minutes and seconds; 1200000 formats as "20:00". The format
        // covers only spans under an hour.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentDateAndTime = sdf.format(new Date(remainingMillis));

        setTimerText(textViewTimerFst, textViewTimerSnd, textViewTimerThird, textViewTimerForth,
                currentDateAndTime);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace from 2500: the ticks show 00:01 at 1500 and 00:00 at 500, then at -500 the
                // loop ends.
                remainingMillis = remainingMillis - 1000;
                if (remainingMillis >= 1) {
                    SimpleDateFormat sdfInnerClass = new SimpleDateFormat("mm:ss");
                    sdfInnerClass.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String currentDateAndTimeInnerClass = sdfInnerClass.format(new Date(remainingMillis));

                    setTimerText(textViewTimerFst, textViewTimerSnd, textViewTimerThird, textViewTimerForth,
                            currentDateAndTimeInnerClass);
                    handler.postDelayed(this, 1000);
                } else {
                    // Ending restores three lives and the icon row, then hands the handler to the
                    // consumer.
                    Preferences.setLivesCount(3);
                    Preferences.setHaveLive(true);
                    Preferences.setTimerStarted(false);
                    setTimerVisible(false);
                    lifeContainer.setVisibility(View.VISIBLE);
                    // Here the consumer is this fragment, whose accept clears the handler and
                    // refreshes the icons, which also resets the stored timer.
                    consumer.accept(handler);
                }
            }
        }, 1000);
    }

    /**
     * Sets the four digits and the colon together; INVISIBLE keeps their layout space.
     */
    public void setTimerVisible(boolean state) {
        if (state) {
            textViewTimerFst.setVisibility(View.VISIBLE);
            textViewTimerSnd.setVisibility(View.VISIBLE);
            textViewColon.setVisibility(View.VISIBLE);
            textViewTimerThird.setVisibility(View.VISIBLE);
            textViewTimerForth.setVisibility(View.VISIBLE);
        }else {
            textViewTimerFst.setVisibility(View.INVISIBLE);
            textViewTimerSnd.setVisibility(View.INVISIBLE);
            textViewColon.setVisibility(View.INVISIBLE);
            textViewTimerThird.setVisibility(View.INVISIBLE);
            textViewTimerForth.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The string must be at least five characters in mm:ss form. Indexes 0, 1, 3 and 4 hold the
     * digits, and index 2, the colon, is skipped because it has its own view. For example, "29:05"
     * fills in 2, 9, 0 and 5.
     */
    public void setTimerText(TextView one, TextView two, TextView three, TextView four, String timeBack) {
        one.setText(timeBack.substring(0, 1));
        two.setText(timeBack.substring(1, 2));
        three.setText(timeBack.substring(3, 4));
        four.setText(timeBack.substring(4, 5));
    }


    /**
     * Called when the countdown ends; clearing first stops any tick that is still queued before
     * the icons redraw.
     */
    @Override
    public void accept(Handler handler) {
        handler.removeCallbacksAndMessages(null);

        refreshLifeIcons();
    }
}
