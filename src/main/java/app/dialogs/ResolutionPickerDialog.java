/*
 * Shows a bottom sheet that offers the five video resolutions other than the current one, and
 * hands the tapped one to a listener. onCreateView inflates the layout, binds the close icon and
 * five option labels to fields, registers this fragment as their shared click handler, and fills
 * the labels from the "FORMAT_RESOLUTION" argument. onClick dismisses on the close icon. For an
 * option, it passes the label to MediaUtils, reports the label's text and then dismisses.
 */
package app.dialogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.videoconvert.util.MediaUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyverix.videoconverter.galaxy.R;

public class ResolutionPickerDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView optionOne;
    private TextView optionTwo;
    private TextView optionThree;
    private TextView optionFour;
    private TextView optionFive;
    private ImageView closeButton;
    /**
     * Called in onClick without a null check, so it must be set through
     * setOnResolutionPickedListener before an option is tapped.
     */
    private OnResolutionPickedListener resolutionListener;
    private View rootView;
    /**
     * Must be non-null, since populateOptions calls equals on it.
     */
    private String selectedResolution;

    /**
     * Depends on findViews having assigned the fields; every view routes to this fragment's
     * onClick.
     */
    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        optionFive.setOnClickListener(this);
    }

    /**
     * Looks up ids in rootView, so the layout must already be inflated.
     */
    private void findViews() {
        this.closeButton = rootView.findViewById(R.id.imgCloseDialogResolutionFragment);
        this.optionOne = rootView.findViewById(R.id.txtLocationOneResolution);
        this.optionTwo = rootView.findViewById(R.id.txtLocationTownResolution);
        this.optionThree = rootView.findViewById(R.id.txtLocationThreeResolution);
        this.optionFour = rootView.findViewById(R.id.txtLocationFourResolution);
        this.optionFive = rootView.findViewById(R.id.txtLocationFiveResolution);
    }

    /**
     * Offers the six resolutions from 240p to 1440p in ascending order, minus the current one.
     * Matching is exact and case-sensitive, so "720P" hits no branch. Example: "720p" yields 240p,
     * 360p, 480p, 1080p, 1440p. Because every test is strict equality, testing 720p before 480p
     * has no effect on the outcome.
     */
    public void populateOptions(String resolution, TextView txtOne, TextView txtTwo, TextView txtThree, TextView txtFour, TextView txtFive) {
        if (resolution.equals("240p")) {
            txtOne.setText("360p");
            txtTwo.setText("480p");
            txtThree.setText("720p");
            txtFour.setText("1080p");
            txtFive.setText("1440p");
            return;
        } else if (resolution.equals("360p")) {
            txtOne.setText("240p");
            txtTwo.setText("480p");
            txtThree.setText("720p");
            txtFour.setText("1080p");
            txtFive.setText("1440p");
            return;
        } else if (resolution.equals("720p")) {
            txtOne.setText("240p");
            txtTwo.setText("360p");
            txtThree.setText("480p");
            txtFour.setText("1080p");
            txtFive.setText("1440p");
            return;
        } else if (resolution.equals("480p")) {
            txtOne.setText("240p");
            txtTwo.setText("360p");
            txtThree.setText("720p");
            txtFour.setText("1080p");
            txtFive.setText("1440p");
            return;
        } else if (resolution.equals("1080p")) {
            txtOne.setText("240p");
            txtTwo.setText("360p");
            txtThree.setText("480p");
            txtFour.setText("720p");
            txtFive.setText("1440p");
            return;
        } else if (resolution.equals("1440p")) {
            txtOne.setText("240p");
            txtTwo.setText("360p");
            txtThree.setText("480p");
            txtFour.setText("720p");
            txtFive.setText("1080p");
            return;
        } else {
            // An unrecognised resolution leaves the labels with their layout text.
            return;
        }
    }

    public void setOnResolutionPickedListener(OnResolutionPickedListener listener) {
        this.resolutionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tapped label always goes first to highlightFirstTabOfFive, with the other four after
        // it; the close icon skips the listener.
        switch (v.getId()) {
            case R.id.imgCloseDialogResolutionFragment:
                dismiss();
                return;
            case R.id.txtLocationFiveResolution:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionFive, this.optionOne, this.optionTwo, this.optionThree, this.optionFour);
                this.resolutionListener.onResolutionPicked(this.optionFive.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationFourResolution:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionFour, this.optionOne, this.optionTwo, this.optionThree, this.optionFive);
                this.resolutionListener.onResolutionPicked(this.optionFour.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationOneResolution:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionOne, this.optionTwo, this.optionThree, this.optionFour, this.optionFive);
                this.resolutionListener.onResolutionPicked(this.optionOne.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationThreeResolution:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionThree, this.optionOne, this.optionTwo, this.optionFour, this.optionFive);
                this.resolutionListener.onResolutionPicked(this.optionThree.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationTownResolution:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionTwo, this.optionOne, this.optionThree, this.optionFour, this.optionFive);
                this.resolutionListener.onResolutionPicked(this.optionTwo.getText().toString());
                dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.bottom_dialog_resolution, container, false);
        findViews();
        bindClickListeners();
        // The arguments must carry a string under "FORMAT_RESOLUTION", because populateOptions
        // uses it right away.
        this.selectedResolution = getArguments().getString("FORMAT_RESOLUTION");
        populateOptions(this.selectedResolution, this.optionOne, this.optionTwo, this.optionThree, this.optionFour, this.optionFive);
        return this.rootView;
    }

    /**
     * Receives the tapped label's text, for example "1080p".
     */
    public interface OnResolutionPickedListener {
        void onResolutionPicked(String resolution);
    }
}
