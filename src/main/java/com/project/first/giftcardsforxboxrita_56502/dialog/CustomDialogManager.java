/*
 * Wraps one non-cancelable AlertDialog whose layout is inflated once, bound by ButterKnife and
 * reused by three show methods. Each show method sets which views are visible, fills the texts and
 * installs new click handlers, replacing those from any earlier call. Button clicks go to the
 * constructor's DialogActionListener, or to a per-call DualButtonListener for the rating dialog.
 * Star changes are written straight to Preferences.
 */
package com.project.first.giftcardsforxboxrita_56502.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.willy.ratingbar.RotationRatingBar;

public class CustomDialogManager
{

    private AlertDialog dialog;

    private Context context;

    @BindView(R.id.imageViewTitleDialog)
    ImageView imageViewTitle;

    @BindView(R.id.textViewTitleDialog)
    TextView textViewTitle;

    @BindView(R.id.textViewMsgDialog)
    TextView textViewMsg;

    @BindView(R.id.rotationRatingBarDialog)
    RotationRatingBar rotationRatingBar;

    @BindView(R.id.buttonPositiveDialog)
    Button buttonPositive;

    @BindView(R.id.buttonNegativeDialog)
    Button buttonNegative;

    /**
     * Each callback receives the dialog because no click handler dismisses it. The listener must
     * close it itself, and setCancelable(false) stops the back key from doing so.
     */
    public interface DialogActionListener{
        void onConfirm(AlertDialog dialog);
        void onConfirmWithRating(AlertDialog dialog, int rate);
        void onCancel(AlertDialog dialog);
    }

    public interface DualButtonListener {
        void onPositive(AlertDialog dialog);
        void onNegative(AlertDialog dialog);
    }

    private DialogActionListener listener;

    /**
     * ButterKnife.bind must run after inflation so the annotated view fields are set before any
     * show method uses them. A null listener is allowed; the clicks are then ignored.
     */
    public CustomDialogManager(Context context, DialogActionListener listener) {
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_dialog, null);
        this.dialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .setView(view)
                .setCancelable(false)
                .create();
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    /**
     * Shows a single-button dialog with the rating bar and negative button hidden. A click passes
     * the caller's rate through onConfirmWithRating, not onConfirm.
     */
    public void showPositiveDialog(int iconResId, int titleResId, int msgResId,
                                   int buttonTitleId, int msgNumber, int rate){
        rotationRatingBar.setVisibility(View.GONE);
        buttonNegative.setVisibility(View.GONE);
        imageViewTitle.setImageResource(iconResId);
        textViewTitle.setText(titleResId);
        // A msgNumber of -1 shows the message resource unchanged. Any other value replaces every
        // "XX" in it, so 5 turns "XX coins" into "5 coins".
        if(msgNumber == -1)
            textViewMsg.setText(msgResId);
        else
            textViewMsg.setText(context.getResources().getString(msgResId).replace("XX",
                    String.valueOf(msgNumber)));
        buttonPositive.setText(buttonTitleId);
        buttonPositive.setOnClickListener(view -> {
            if(listener != null)
                listener.onConfirmWithRating(dialog, rate);
        });

        dialog.show();
    }

    /**
     * Two-button variant with the rating bar hidden. isRating chooses which callback the positive
     * button fires.
     */
    public void showTwoButtonDialog(int iconResId, int titleResId, int msgResId,
                                    int buttonTitleId, int buttonTitleNegativeId, boolean isRating, int msgNumber){
        rotationRatingBar.setVisibility(View.GONE);
        buttonNegative.setVisibility(View.VISIBLE);
        imageViewTitle.setImageResource(iconResId);
        textViewTitle.setText(titleResId);
        if(msgNumber == -1)
            textViewMsg.setText(msgResId);
        else
            textViewMsg.setText(context.getResources().getString(msgResId).replace("XX",
                    String.valueOf(msgNumber)));
        buttonPositive.setText(buttonTitleId);
        buttonNegative.setText(buttonTitleNegativeId);
        buttonPositive.setOnClickListener(view -> {
            if(listener != null) {
                // With isRating set, the rate passed is always the constant 1, not a value read
                // from the bar.
                if(isRating)
                    listener.onConfirmWithRating(dialog,1);
                else
                    listener.onConfirm(dialog);
            }
        });
        buttonNegative.setOnClickListener(view -> {
            if(listener != null)
                listener.onCancel(dialog);
        });

        // The bar stays hidden in this dialog, but the listener still stores any rating change in
        // Preferences.
        rotationRatingBar.setOnRatingChangeListener((ratingBar, rating) -> Preferences.setRating(rating));

        dialog.show();
    }

    /**
     * Uses the per-call dualButtonListener instead of the constructor's listener, so that one gets
     * no callbacks from this dialog.
     */
    public void showRatingDialog(int iconResId, int titleResId, int msgResId,
                                    int buttonTitleId, int buttonTitleNegativeId, DualButtonListener dualButtonListener){
        rotationRatingBar.setVisibility(View.VISIBLE);
        buttonNegative.setVisibility(View.VISIBLE);
        imageViewTitle.setImageResource(iconResId);
        textViewTitle.setText(titleResId);
        textViewMsg.setText(msgResId);
        buttonPositive.setText(buttonTitleId);
        buttonNegative.setText(buttonTitleNegativeId);
        buttonPositive.setOnClickListener(view -> {
            if(dualButtonListener != null)
                dualButtonListener.onPositive(dialog);
        });
        buttonNegative.setOnClickListener(view -> {
            if(dualButtonListener != null)
                dualButtonListener.onNegative(dialog);
        });

        // Resets the bar to 4 on every show. This matches the 4.0 default that
        // Preferences.getRating returns.
        rotationRatingBar.setRating(4);
        rotationRatingBar.setOnRatingChangeListener((ratingBar, rating) -> Preferences.setRating(rating));

        dialog.show();
    }

}
