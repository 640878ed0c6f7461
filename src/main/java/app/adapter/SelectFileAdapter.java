/*
 * Lists VideoFileInfoPrimitive files so the user can pick one to convert. Each row shows the
 * file's name, its size formatted by MediaUtils, its getDate value formatted as a duration, and a
 * Glide thumbnail loaded straight from the file path. A tap first reports the position to the
 * PositionListener. Then, if the formatted duration is exactly "00:00", it shows a not-convertible
 * toast. Otherwise it starts ConvertVideoActivity with the file's path and size value as extras.
 */
package app.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.fileinfo.VideoFileInfoPrimitive;
import app.videoconvert.util.MediaUtils;
import app.videoconvert.util.PositionListener;

import com.bumptech.glide.Glide;
import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ui.ConvertVideoActivity;

import java.io.File;
import java.util.ArrayList;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileAdapter.SelectFileViewHolder> {
    /**
     * Both binding and the click handler read this list by adapter position, so it must stay in
     * step with what the adapter has been notified of.
     */
    private ArrayList<VideoFileInfoPrimitive> files;
    private Context context;
    private View currentView;
    private PositionListener listener;

    public SelectFileAdapter(ArrayList<VideoFileInfoPrimitive> files, Context context, PositionListener listener) {
        this.files = files;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFileAdapter.SelectFileViewHolder holder, final int position) {
        holder.nameView.setText(files.get(position).getName());
        holder.sizeView.setText(MediaUtils.formatFileSize(files.get(position).getSizeValue()));
        holder.durationView.setText(MediaUtils.formatDuration(files.get(position).getDate()));
        MediaUtils.getFileUri(new File(files.get(position).getUrl()), context);

        //dùng thư viện glide để load ảnh từ sdcard có
        Glide.with(context).load(new File(files.get(position).getUrl())).centerCrop().into(holder.thumbnailView);
    }

    @NonNull
    @Override
    public SelectFileAdapter.SelectFileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerview_select_file, viewGroup, false);


        return new SelectFileAdapter.SelectFileViewHolder(currentView);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    public class SelectFileViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView thumbnailView;
        private TextView sizeView;
        private TextView durationView;

        public SelectFileViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.imgAvatarMyVideo);
            nameView = itemView.findViewById(R.id.txtName);
            sizeView = itemView.findViewById(R.id.txtFilesize);
            durationView = itemView.findViewById(R.id.txtTimeVideoConvert);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears every tap, including taps that end in the not-convertible
                    // toast below.
                    listener.onPositionChanged(getAdapterPosition());

                    // Convertibility is decided on the formatted text, not the raw value: any
                    // getDate value that formatDuration renders as "00:00" is refused.
                    if (MediaUtils.formatDuration(files.get(getAdapterPosition()).getDate()).equals("00:00")) {
                        Toast.makeText(context, context.getResources().getString(R.string.not_convertible), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(context, ConvertVideoActivity.class);
                        // ConvertVideoActivity receives the path under this key; the KEY_TIME
                        // extra below carries getSizeValue, so the receiver must read it with that
                        // value's type.
                        intent.putExtra("KEY_INTENT_PATH_FOLDER", files.get(getAdapterPosition()).getUrl());
                        intent.putExtra("KEY_TIME", files.get(getAdapterPosition()).getSizeValue());
                        context.startActivity(intent);
                    }


                }

            });


        }

    }
}
