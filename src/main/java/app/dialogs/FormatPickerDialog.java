/*
 * Shows a bottom sheet that offers the five conversion formats other than the one passed in, and
 * reports the one the user taps to a listener. onCreateView inflates the layout, looks up the
 * close icon and the five option labels into fields, makes this fragment the click handler for all
 * six, then fills the labels from the "FORMAT_PHOTO" argument through populateOptions. onClick
 * routes by view id. The close icon only dismisses. An option label goes to MediaUtils, its text
 * is sent to the listener, and then the sheet is dismissed.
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

public class FormatPickerDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Label text is written by populateOptions and read back by onClick, so whatever a label shows
     * is exactly the value delivered to the listener.
     */
    private TextView optionOne;
    private TextView optionTwo;
    private TextView optionThree;
    private TextView optionFour;
    private TextView optionFive;
    private ImageView closeButton;
    /**
     * onClick calls this without a null check, so setOnFormatPickedListener must be called before
     * any option can be tapped.
     */
    private OnFormatPickedListener formatListener;
    private View rootView;
    /**
     * Must be non-null, because populateOptions calls equals on it directly.
     */
    private String selectedFormat;

    /**
     * Must run after findViews, since it dereferences the fields that method assigns; all six
     * views share this fragment's onClick.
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
     * Searches rootView, so onCreateView has to inflate the layout before calling this;
     * txtLocationTown is the id of the second option.
     */
    private void findViews() {
        this.closeButton = rootView.findViewById(R.id.imgCloseDialogFragment);
        this.optionOne = rootView.findViewById(R.id.txtLocationOne);
        this.optionTwo = rootView.findViewById(R.id.txtLocationTown);
        this.optionThree = rootView.findViewById(R.id.txtLocationThree);
        this.optionFour = rootView.findViewById(R.id.txtLocationFour);
        this.optionFive = rootView.findViewById(R.id.txtLocationFive);
    }

    /**
     * Fills the five labels with the six known formats minus the current one, always in the fixed
     * order MP4, AVI, FLV, MPG, WMV, MP3. Only the all-lowercase or all-uppercase spelling
     * matches, so "Mp4" matches nothing. Example: "avi" passes the first negated test, fails the
     * second, and falls to the AVI block, which writes MP4, FLV, MPG, WMV, MP3.
     */
    public void populateOptions(String format, TextView txtOne, TextView txtTwo, TextView txtThree, TextView txtFour, TextView txtFive) {
        if (!(format.equals("mp4") || format.equals("MP4"))) {
            if (!(format.equals("avi") || format.equals("AVI"))) {
                if (!(format.equals("flv") || format.equals("FLV"))) {
                    if (!(format.equals("mpg") || format.equals("MPG"))) {
                        if (format.equals("wmv") || format.equals("WMV")) {
                            txtOne.setText("MP4");
                            txtTwo.setText("AVI");
                            txtThree.setText("FLV");
                            txtFour.setText("MPG");
                            txtFive.setText("MP3");
                            return;
                        } else if (!(format.equals("mp3") || format.equals("MP3"))) {
                            return;
                        } else {
                            txtOne.setText("MP4");
                            txtTwo.setText("AVI");
                            txtThree.setText("FLV");
                            txtFour.setText("MPG");
                            txtFive.setText("WMV");
                            return;
                        }
                    }
                    // Reached only for mpg or MPG; each negated test falls out to the block that
                    // drops the format it rejected.
                    txtOne.setText("MP4");
                    txtTwo.setText("AVI");
                    txtThree.setText("FLV");
                    txtFour.setText("WMV");
                    txtFive.setText("MP3");
                    return;
                }
                txtOne.setText("MP4");
                txtTwo.setText("AVI");
                txtThree.setText("MPG");
                txtFour.setText("WMV");
                txtFive.setText("MP3");
                return;
            }
            txtOne.setText("MP4");
            txtTwo.setText("FLV");
            txtThree.setText("MPG");
            txtFour.setText("WMV");
            txtFive.setText("MP3");
            return;
        }
        txtOne.setText("AVI");
        txtTwo.setText("FLV");
        txtThree.setText("MPG");
        txtFour.setText("WMV");
        txtFive.setText("MP3");
    }

    public void setOnFormatPickedListener(OnFormatPickedListener listener) {
        this.formatListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each option case passes the tapped label first to MediaUtils.highlightFirstTabOfFive,
        // followed by the other four. It then reports that label's text and dismisses. The close
        // icon dismisses without notifying the listener.
        switch (v.getId()) {
            case R.id.imgCloseDialogFragment:
                dismiss();
                return;
            case R.id.txtLocationFive:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionFive, this.optionTwo, this.optionThree, this.optionFour, this.optionOne);
                this.formatListener.onFormatPicked(this.optionFive.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationFour:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionFour, this.optionTwo, this.optionThree, this.optionOne, this.optionFive);
                this.formatListener.onFormatPicked(this.optionFour.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationOne:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionOne, this.optionTwo, this.optionThree, this.optionFour, this.optionFive);
                this.formatListener.onFormatPicked(this.optionOne.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationThree:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionThree, this.optionOne, this.optionTwo, this.optionFour, this.optionFive);
                this.formatListener.onFormatPicked(this.optionThree.getText().toString());
                dismiss();
                return;
            case R.id.txtLocationTown:
                MediaUtils.highlightFirstTabOfFive(getContext(), this.optionTwo, this.optionOne, this.optionThree, this.optionFour, this.optionFive);
                this.formatListener.onFormatPicked(this.optionTwo.getText().toString());
                dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.bottom_dialog_formate, container, false);
        findViews();
        bindClickListeners();
        // The caller must put a string under "FORMAT_PHOTO" in the arguments, because
        // populateOptions uses it immediately.
        this.selectedFormat = getArguments().getString("FORMAT_PHOTO");
        populateOptions(this.selectedFormat, this.optionOne, this.optionTwo, this.optionThree, this.optionFour, this.optionFive);
        return this.rootView;
    }

    /**
     * Receives the tapped label's text in the uppercase form populateOptions writes, for example
     * "AVI".
     */
    public interface OnFormatPickedListener {
        void onFormatPicked(String format);
    }
}
